/*
 * Static setters that write each injected field of a BaseListFragment. They sit in the same
 * package because those fields are package-private. Each setter only assigns its field and does no
 * checks.
 */
package nl.eldevio.tom.ui.list;

import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.list.mpv.ListPresenter;

public final class BaseListFragment_MembersInjector {
    public static void injectTranslationsRepository(BaseListFragment instance, TranslationsRepository translationsRepository) {
        instance.translationsRepository = translationsRepository;
    }

    public static void injectPresenter(BaseListFragment instance, ListPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectStationListAdapter(BaseListFragment instance, StationListAdapter stationListAdapter) {
        instance.stationListAdapter = stationListAdapter;
    }
}

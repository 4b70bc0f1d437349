/*
 * Tells the injector how to obtain the list screen's view, adapter, presenter and interactor: the
 * view is the one passed to the constructor, the adapter is created from a translations
 * repository, and the presenter and interactor interfaces are bound to implementations the
 * injector builds.
 */
package nl.eldevio.tom.ui.list.di;

import dagger.Module;
import dagger.Provides;

import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.list.StationListAdapter;
import nl.eldevio.tom.ui.list.StationListAdapterImpl;
import nl.eldevio.tom.ui.list.mpv.ListPresenter;
import nl.eldevio.tom.ui.list.mpv.ListView;
import nl.eldevio.tom.ui.list.mpv.StationListInteractor;
import nl.eldevio.tom.ui.list.mvp.ListPresenterImpl;
import nl.eldevio.tom.ui.list.mvp.StationListInteractorImpl;

@Module
public class ListModule {

    /**
     * Returned as is by provideView(); a null here is rejected only when the view is first
     * requested.
     */
    private final ListView view;

    public ListModule(ListView view) {
        this.view = view;
    }

    @Provides
    public ListView provideView() {
        return view;
    }

    @Provides
    public StationListAdapter providesStationListAdapter(TranslationsRepository translationsRepository) {
        return new StationListAdapterImpl(translationsRepository);
    }

    @Provides
    public ListPresenter providePresenter(ListPresenterImpl impl) {
        return impl;
    }

    @Provides
    public StationListInteractor providesMapInteractor(StationListInteractorImpl impl) {
        return impl;
    }

}

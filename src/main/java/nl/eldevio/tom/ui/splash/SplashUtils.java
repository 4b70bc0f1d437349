/*
 * Decides whether the splash screen must show the no-internet error, based on connectivity and on
 * whether a stored translation is usable.
 */
package nl.eldevio.tom.ui.splash;

import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.splash.mvp.SplashView;

public class SplashUtils {

    /**
     * Check internet connectivity and whether translations are available
     *
     * @return true if the internet error was shown
     */
    public static boolean checkInternetAndTranslations(boolean internetConnection, SplashView view,
                                                       TranslationsRepository translationsRepository) {
        if (view != null) {
            String value = translationsRepository.get("TOM_LocationHeadLabel");
            // Continues when online, or when offline but the lookup returns a non-empty string not
            // starting with "TOM_". Offline with a null, empty or "TOM_"-prefixed value shows the
            // error and returns true; a null view returns false without any lookup.
            if (internetConnection || (value != null && !value.isEmpty() && !value.startsWith("TOM_"))) {
                return false;
            } else {
                view.showInternetError();
                return true;
            }
        }
        return false;
    }
}

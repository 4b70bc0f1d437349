/*
 * Binds the SplashPresenter interface to SplashPresenterImpl by returning the passed
 * implementation unchanged, with no wrapping or copying.
 */
package nl.eldevio.tom.ui.splash.di;

import nl.eldevio.tom.ui.splash.mvp.SplashPresenter;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenterImpl;
import nl.eldevio.tom.ui.splash.mvp.SplashView;

public class SplashModule {
    public SplashModule(SplashView view) {
    }

    public SplashPresenter providePresenter(SplashPresenterImpl presenter) {
        return presenter;
    }

}

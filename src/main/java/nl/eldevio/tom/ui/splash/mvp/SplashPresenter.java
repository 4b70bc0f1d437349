/*
 * Presenter contract for the splash screen: it takes connectivity state, a view and a destroy
 * signal.
 */
package nl.eldevio.tom.ui.splash.mvp;

public interface SplashPresenter {

    void updateData(boolean isConnected);

    void setView(SplashView view);

    void onDestroy();

}

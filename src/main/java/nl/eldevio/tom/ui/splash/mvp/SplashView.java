/*
 * Callbacks a splash screen exposes for showing an internet error or moving on to the next screen.
 */
package nl.eldevio.tom.ui.splash.mvp;

public interface SplashView {
    void showInternetError();

    void navigateToNext();
}

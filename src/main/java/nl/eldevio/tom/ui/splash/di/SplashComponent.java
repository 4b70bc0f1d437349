/*
 * Declares the single entry point that fills a splash activity's injected fields.
 */
package nl.eldevio.tom.ui.splash.di;

import nl.eldevio.tom.ui.splash.BaseSplashScreenActivity;

public interface SplashComponent {

  void inject(BaseSplashScreenActivity baseSplashScreenActivity);

}

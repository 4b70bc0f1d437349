/*
 * Sets a presenter's MainView through its setView method after the presenter has been constructed.
 */
package nl.eldevio.tom.ui.main.mvp;

@SuppressWarnings("unchecked")
public final class MainActivityPresenterImpl_MembersInjector {
  public static void injectSetView(MainActivityPresenterImpl instance, MainView view) {
    instance.setView(view);
  }
}

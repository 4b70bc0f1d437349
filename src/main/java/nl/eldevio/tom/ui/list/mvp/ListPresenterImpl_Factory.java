/*
 * Builds ListPresenterImpl objects in two steps. The interactor goes in through the constructor,
 * and the view is then set through ListPresenterImpl_MembersInjector.
 */
package nl.eldevio.tom.ui.list.mvp;

import javax.inject.Provider;

import nl.eldevio.tom.ui.list.mpv.ListView;
import nl.eldevio.tom.ui.list.mpv.StationListInteractor;

public final class ListPresenterImpl_Factory implements Provider {
  /**
   * Both providers are queried anew on each get call, so no instance is cached here.
   */
  private final Provider<StationListInteractor> stationListInteractorProvider;
  private final Provider<ListView> viewProvider;

  public ListPresenterImpl_Factory(
      Provider<StationListInteractor> stationListInteractorProvider,
      Provider<ListView> viewProvider) {
    this.stationListInteractorProvider = stationListInteractorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  @SuppressWarnings("unchecked")
  public ListPresenterImpl get() {
    // The view is assigned only after the constructor returns, so the presenter's constructor
    // always sees a null view.
    ListPresenterImpl instance = newInstance(stationListInteractorProvider.get());
    ListPresenterImpl_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static ListPresenterImpl_Factory create(
      Provider<StationListInteractor> stationListInteractorProvider,
      Provider<ListView> viewProvider) {
    return new ListPresenterImpl_Factory(stationListInteractorProvider, viewProvider);
  }

  /**
   * Builds a presenter with its interactor only; the view stays unset unless injectView is called
   * afterwards.
   */
  public static ListPresenterImpl newInstance(StationListInteractor stationListInteractor) {
    return new ListPresenterImpl(stationListInteractor);
  }
}

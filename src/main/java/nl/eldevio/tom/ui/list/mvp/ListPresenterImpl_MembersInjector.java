/*
 * Assigns the view field of an existing ListPresenterImpl directly.
 */
package nl.eldevio.tom.ui.list.mvp;

import nl.eldevio.tom.ui.list.mpv.ListView;

public final class ListPresenterImpl_MembersInjector {
  public static void injectView(ListPresenterImpl instance, ListView view) {
    instance.view = view;
  }
}

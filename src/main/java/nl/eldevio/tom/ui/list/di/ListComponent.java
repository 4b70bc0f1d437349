/*
 * Declares a component that depends on AppComponent, uses ListModule, and injects BaseListFragment
 * members.
 */
package nl.eldevio.tom.ui.list.di;

import dagger.Component;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.list.BaseListFragment;

@Component(dependencies = {AppComponent.class}, modules = {ListModule.class})
public interface ListComponent {
    void inject(BaseListFragment baseListFragment);
}

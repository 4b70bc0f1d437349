/*
 * Binds MainActivity's toolbar, view pager and tab bar fields to views found inside the given
 * source view, and clears those fields again on unbind.
 */
package nl.eldevio.tom.ui.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.BaseToolbarView;
import nl.eldevio.tom.custom.TabBarView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all three.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", BaseToolbarView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.base_viewpager, "field 'viewpager'", ViewPager.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.base_tabbar, "field 'tabBar'", TabBarView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpager = null;
    target.tabBar = null;
  }
}

/*
 * Binds BaseListFragment's tab bar and recycler view from the inflated view. Construction fails if
 * either id is missing or has the wrong type, and unbind clears both fields.
 */
package nl.eldevio.tom.ui.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.TextualTabBarView;

public class BaseListFragment_ViewBinding implements Unbinder {
    private BaseListFragment target;

    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        this.target = target;
        target.topTabBar = (TextualTabBarView) Utils.findRequiredViewAsType(source, R.id.list_tabbar, "field 'topTabBar'", TextualTabBarView.class);
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.stations_list_recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind throws, because the first call already cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topTabBar = null;
        target.recyclerView = null;
    }
}

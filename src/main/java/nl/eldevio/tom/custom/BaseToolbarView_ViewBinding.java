/*
 * Fills the three bound fields of a BaseToolbarView from a source view and nulls them again on
 * unbind.
 */
package nl.eldevio.tom.custom;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;

public class BaseToolbarView_ViewBinding implements Unbinder {
  private BaseToolbarView target;

  public BaseToolbarView_ViewBinding(BaseToolbarView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, using the
    // field description in the message.
    target.root = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'root'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.navbar_text, "field 'title'", TextView.class);
    target.searchBtn = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
  }

  @Override
  public void unbind() {
    BaseToolbarView target = this.target;
    // The first unbind clears target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.searchBtn = null;
  }
}

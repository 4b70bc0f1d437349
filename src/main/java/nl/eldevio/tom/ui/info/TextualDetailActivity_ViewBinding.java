/*
 * Binds TextualDetailActivity's three view fields by id in the constructor. findRequiredViewAsType
 * throws if a view is absent or of another type, so a successful constructor leaves every field
 * set. unbind clears the fields and drops the target.
 */
package nl.eldevio.tom.ui.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.ToolbarView;

public class TextualDetailActivity_ViewBinding implements Unbinder {
  private TextualDetailActivity target;

  public TextualDetailActivity_ViewBinding(TextualDetailActivity target, View source) {
    this.target = target;

    // The string names the field in the error message when the lookup fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.about_tom_section_title, "field 'titleView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.about_tom_section_body, "field 'bodyView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", ToolbarView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the views are still cleared.
    TextualDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.bodyView = null;
    target.toolbar = null;
  }
}

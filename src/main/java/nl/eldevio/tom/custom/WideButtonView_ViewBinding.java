/*
 * Binds and releases the four child views of WideButtonView. The constructor looks each one up by
 * id in the source view and assigns it to the target's field, failing when a view is missing or of
 * another type; unbind clears those fields.
 */
package nl.eldevio.tom.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.textviews.CustomTextView;

public class WideButtonView_ViewBinding implements Unbinder {
  private WideButtonView target;

  public WideButtonView_ViewBinding(WideButtonView target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.wide_button_root, "field 'root'", RelativeLayout.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.wide_button_text, "field 'buttonText'", CustomTextView.class);
    target.buttonIconRight = Utils.findRequiredViewAsType(source, R.id.wide_button_icon, "field 'buttonIconRight'", ImageView.class);
    target.buttonIconLeft = Utils.findRequiredViewAsType(source, R.id.wide_button_icon_left, "field 'buttonIconLeft'", ImageView.class);
  }

  @Override
  public void unbind() {
    WideButtonView target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.buttonText = null;
    target.buttonIconRight = null;
    target.buttonIconLeft = null;
  }
}

/*
 * Looks up the fragment's three bound views in the inflated layout and assigns them to its
 * package-visible fields; unbind clears them again.
 */
package nl.eldevio.tom.ui.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;

public class BaseAboutFragment_ViewBinding implements Unbinder {
  private BaseAboutFragment target;

  @UiThread
  public BaseAboutFragment_ViewBinding(BaseAboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // expected class, so a layout mismatch fails at bind time.
    target.aboutLogo = Utils.findRequiredViewAsType(source, R.id.about_logo, "field 'aboutLogo'", ImageView.class);
    target.textualViewHolder = Utils.findRequiredViewAsType(source, R.id.about_textual_view_holder, "field 'textualViewHolder'", LinearLayout.class);
    target.bottomButtonHolder = Utils.findRequiredViewAsType(source, R.id.about_bottom_button_holder, "field 'bottomButtonHolder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAboutFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding onto views of a layout that has been torn
    // down.
    target.aboutLogo = null;
    target.textualViewHolder = null;
    target.bottomButtonHolder = null;
  }
}

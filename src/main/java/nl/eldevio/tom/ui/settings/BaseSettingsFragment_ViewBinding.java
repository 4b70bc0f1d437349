/*
 * Looks up the header image and the options container in an inflated view and stores them in the
 * fragment. Lookup fails if either id is absent or has the wrong type. unbind clears both fields
 * again.
 */
package nl.eldevio.tom.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;

public class BaseSettingsFragment_ViewBinding implements Unbinder {
  private BaseSettingsFragment target;

  public BaseSettingsFragment_ViewBinding(BaseSettingsFragment target, View source) {
    this.target = target;

    target.settingsImageView = Utils.findRequiredViewAsType(source, R.id.settings_image, "field 'settingsImageView'", ImageView.class);
    target.settingOptions = Utils.findRequiredViewAsType(source, R.id.settings_options, "field 'settingOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseSettingsFragment target = this.target;
    // target is set to null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsImageView = null;
    target.settingOptions = null;
  }
}

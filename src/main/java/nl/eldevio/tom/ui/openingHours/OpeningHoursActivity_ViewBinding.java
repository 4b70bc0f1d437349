/*
 * Looks up five views in the activity's layout by resource id and stores each one in the matching
 * field of the target activity. unbind sets those fields back to null. The constructor must run
 * after the layout has been inflated into source. unbind clears its own reference to the target
 * first, so a second call fails straight away.
 */
package nl.eldevio.tom.ui.openingHours;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.custom.WideButtonView;

public class OpeningHoursActivity_ViewBinding implements Unbinder {
  private OpeningHoursActivity target;

  public OpeningHoursActivity_ViewBinding(OpeningHoursActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view cannot be cast
    // to the class; the quoted field name goes into that error message.
    target.openingHoursTitle = Utils.findRequiredViewAsType(source, R.id.opening_hours_title, "field 'openingHoursTitle'", TextView.class);
    target.sendBtn = Utils.findRequiredViewAsType(source, R.id.opening_hours_send_btn, "field 'sendBtn'", WideButtonView.class);
    target.openingHoursAddBtnText = Utils.findRequiredViewAsType(source, R.id.opening_hours_add_text, "field 'openingHoursAddBtnText'", TextView.class);
    target.openingHoursAddButton = Utils.findRequiredViewAsType(source, R.id.opening_hours_add_btn, "field 'openingHoursAddButton'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'toolbar'", ToolbarView.class);
  }

  @Override
  public void unbind() {
    OpeningHoursActivity target = this.target;
    // Once the first unbind has nulled target, a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openingHoursTitle = null;
    target.sendBtn = null;
    target.openingHoursAddBtnText = null;
    target.openingHoursAddButton = null;
    target.toolbar = null;
  }
}

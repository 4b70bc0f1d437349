/*
 * Connects StationDetailActivity's view fields to the views in a laid-out hierarchy and later
 * releases them, following Butter Knife's Unbinder contract. The constructor looks up each view in
 * the given source by its resource id and writes it straight into a field of the activity. The
 * source must therefore already contain every id before this object is built. unbind detaches
 * those references exactly once, and between the two calls the binding object keeps only the
 * target.
 */
package nl.eldevio.tom.ui.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.custom.textviews.CustomTextView;

public class StationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; it is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private StationDetailActivity target;

  /**
   * Every lookup is required. If an id is missing from source, or the view found is not of the
   * requested class, Butter Knife throws an IllegalStateException whose message uses the quoted
   * field description. The constructor then stops partway, and the fields after that lookup stay
   * unset.
   */
  public StationDetailActivity_ViewBinding(StationDetailActivity target, View source) {
    this.target = target;

    // The order of these lookups has no effect, because each one reads source on its own and
    // writes a single field.
    target.topHolder = Utils.findRequiredViewAsType(source, R.id.detail_view_top, "field 'topHolder'", LinearLayout.class);
    target.additionalTopHolder = Utils.findRequiredViewAsType(source, R.id.detail_additional_top_holder, "field 'additionalTopHolder'", LinearLayout.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.detail_view_header, "field 'headerView'", RelativeLayout.class);
    target.logoView = Utils.findRequiredViewAsType(source, R.id.detail_view_logo, "field 'logoView'", ImageView.class);
    target.brandView = Utils.findRequiredViewAsType(source, R.id.detail_view_brand, "field 'brandView'", CustomTextView.class);
    target.stationNameView = Utils.findRequiredViewAsType(source, R.id.detail_view_name_station, "field 'stationNameView'", CustomTextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.detail_view_adress_view, "field 'addressView'", RelativeLayout.class);
    target.additionalAddressWrapper = Utils.findRequiredViewAsType(source, R.id.detail_view_additional_address_wrapper, "field 'additionalAddressWrapper'", FrameLayout.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.detail_view_address, "field 'addressTextView'", CustomTextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.detail_view_info, "field 'infoView'", CustomTextView.class);
    target.independentView = Utils.findRequiredViewAsType(source, R.id.detail_view_independent, "field 'independentView'", RelativeLayout.class);
    target.indepedentTextView = Utils.findRequiredViewAsType(source, R.id.detail_view_independent_text, "field 'indepedentTextView'", CustomTextView.class);
    target.bottomHolder = Utils.findRequiredViewAsType(source, R.id.detail_bottom, "field 'bottomHolder'", LinearLayout.class);
    target.additionalBottomHolder = Utils.findRequiredViewAsType(source, R.id.detail_bottom_holder, "field 'additionalBottomHolder'", FrameLayout.class);
    target.businessHoursHolder = Utils.findRequiredViewAsType(source, R.id.detail_opening_hours_holder, "field 'businessHoursHolder'", LinearLayout.class);
    // businessHours, businessHoursTodayHolder, businessHoursDetailBtn and businessHoursAddBtn are
    // fetched as plain View with no cast, so any view type under those ids is accepted.
    target.businessHours = Utils.findRequiredView(source, R.id.detail_view_opening_hours, "field 'businessHours'");
    target.businessHoursDetailIcon = Utils.findRequiredViewAsType(source, R.id.detail_view_opening_detail_icon, "field 'businessHoursDetailIcon'", ImageView.class);
    target.businessHoursTodayHolder = Utils.findRequiredView(source, R.id.detail_view_business_hours_today, "field 'businessHoursTodayHolder'");
    target.businessHoursTodayDayText = Utils.findRequiredViewAsType(source, R.id.business_hours_day, "field 'businessHoursTodayDayText'", TextView.class);
    target.businessHoursTodayHoursText = Utils.findRequiredViewAsType(source, R.id.business_hours_text, "field 'businessHoursTodayHoursText'", TextView.class);
    target.businessHoursDetailBtn = Utils.findRequiredView(source, R.id.detail_view_opening_detail_btn, "field 'businessHoursDetailBtn'");
    target.businessHoursTitle = Utils.findRequiredViewAsType(source, R.id.detail_view_opening_hours_title, "field 'businessHoursTitle'", TextView.class);
    target.businessHoursAddBtn = Utils.findRequiredView(source, R.id.detail_opening_hours_btn, "field 'businessHoursAddBtn'");
    target.businessHoursAddBtnText = Utils.findRequiredViewAsType(source, R.id.detail_opening_hours_btn_text, "field 'businessHoursAddBtnText'", TextView.class);
    target.travelTimeTextView = Utils.findRequiredViewAsType(source, R.id.detail_traveltime_text, "field 'travelTimeTextView'", CustomTextView.class);
    target.fuelcostTextView = Utils.findRequiredViewAsType(source, R.id.detail_fuelcost_text, "field 'fuelcostTextView'", CustomTextView.class);
    target.layoutHolder = Utils.findRequiredViewAsType(source, R.id.detail_layout_holder, "field 'layoutHolder'", LinearLayout.class);
    target.bottomButtonsHolder = Utils.findRequiredViewAsType(source, R.id.detail_bottom_buttons_holder, "field 'bottomButtonsHolder'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.detail_toolbar, "field 'toolbar'", ToolbarView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes unbind one-shot: any later call finds null and
    // throws IllegalStateException.
    StationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so the hierarchy is
    // not kept alive through the activity. Code that reads these fields after unbind sees null.
    target.topHolder = null;
    target.additionalTopHolder = null;
    target.headerView = null;
    target.logoView = null;
    target.brandView = null;
    target.stationNameView = null;
    target.addressView = null;
    target.additionalAddressWrapper = null;
    target.addressTextView = null;
    target.infoView = null;
    target.independentView = null;
    target.indepedentTextView = null;
    target.bottomHolder = null;
    target.additionalBottomHolder = null;
    target.businessHoursHolder = null;
    target.businessHours = null;
    target.businessHoursDetailIcon = null;
    target.businessHoursTodayHolder = null;
    target.businessHoursTodayDayText = null;
    target.businessHoursTodayHoursText = null;
    target.businessHoursDetailBtn = null;
    target.businessHoursTitle = null;
    target.businessHoursAddBtn = null;
    target.businessHoursAddBtnText = null;
    target.travelTimeTextView = null;
    target.fuelcostTextView = null;
    target.layoutHolder = null;
    target.bottomButtonsHolder = null;
    target.toolbar = null;
  }
}

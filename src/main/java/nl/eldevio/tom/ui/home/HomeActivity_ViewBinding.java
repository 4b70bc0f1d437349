/*
 * Connects HomeActivity's annotated fields and click handlers to views found under a given root
 * view. The constructor looks up fourteen views by id, each checked for type. It puts debounced
 * listeners on four clickable rows and the start button, and these forward to the activity's
 * handlers. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind nulls every bound field and listener, and a second call throws.
 */
package nl.eldevio.tom.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.DigitalFlipClock;
import nl.eldevio.tom.custom.ToolbarView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three fields below serve the
   * same purpose.
   */
  private View view2131296518;

  private View view2131296680;

  private View view2131296688;

  private View view2131296684;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text used in the failure message when the id is missing or the
    // view has another type.
    target.averageClock = Utils.findRequiredViewAsType(source, R.id.price_row_average_dfc, "field 'averageClock'", DigitalFlipClock.class);
    target.averageTitle = Utils.findRequiredViewAsType(source, R.id.price_row_average_title, "field 'averageTitle'", TextView.class);
    target.averageDescription = Utils.findRequiredViewAsType(source, R.id.price_row_average_description, "field 'averageDescription'", TextView.class);
    target.stationsClock = Utils.findRequiredViewAsType(source, R.id.price_row_stations_dfc, "field 'stationsClock'", DigitalFlipClock.class);
    target.stationsTitle = Utils.findRequiredViewAsType(source, R.id.price_row_stations_title, "field 'stationsTitle'", TextView.class);
    target.stationsDescription = Utils.findRequiredViewAsType(source, R.id.price_row_stations_description, "field 'stationsDescription'", TextView.class);
    target.profitClock = Utils.findRequiredViewAsType(source, R.id.price_row_profit_dfc, "field 'profitClock'", DigitalFlipClock.class);
    target.profitTitle = Utils.findRequiredViewAsType(source, R.id.price_row_profit_title, "field 'profitTitle'", TextView.class);
    target.profitDescription = Utils.findRequiredViewAsType(source, R.id.price_row_profit_description, "field 'profitDescription'", TextView.class);
    target.lossClock = Utils.findRequiredViewAsType(source, R.id.price_row_loss_dfc, "field 'lossClock'", DigitalFlipClock.class);
    target.lossTitle = Utils.findRequiredViewAsType(source, R.id.price_row_loss_title, "field 'lossTitle'", TextView.class);
    target.lossDescription = Utils.findRequiredViewAsType(source, R.id.price_row_loss_description, "field 'lossDescription'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.home_toolbar, "field 'toolbar'", ToolbarView.class);
    target.lastUpdated = Utils.findRequiredViewAsType(source, R.id.price_last_updated, "field 'lastUpdated'", TextView.class);
    // One local variable is reused for each clickable view, and each view is also saved in its own
    // field before its listener is set.
    view = Utils.findRequiredView(source, R.id.home_start_btn, "method 'onStartClicked'");
    view2131296518 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_row_average_root, "method 'onAverageClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAverageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_row_profit_root, "method 'onProfitClicked'");
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_row_loss_root, "method 'onLossClicked'");
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLossClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.averageClock = null;
    target.averageTitle = null;
    target.averageDescription = null;
    target.stationsClock = null;
    target.stationsTitle = null;
    target.stationsDescription = null;
    target.profitClock = null;
    target.profitTitle = null;
    target.profitDescription = null;
    target.lossClock = null;
    target.lossTitle = null;
    target.lossDescription = null;
    target.toolbar = null;
    target.lastUpdated = null;

    // Removing the listeners stops the views from holding references to the activity through them.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}

/*
 * Fills the hooks of StationDetailActivity: a price block at the top, a station-type line, a
 * fuel-cost label and three bottom buttons. All texts are looked up by key in
 * translationsRepository. The top block's colour and wording come from the view model's price:
 * zero shows only a no-price title, a positive price is shown as a loss in red, and a negative
 * price as savings in green. The remaining block hooks return null. The map button returns the
 * station id to the caller via setResult, while the route and report buttons hand off to
 * NavigationController.
 */
package nl.eldevio.tom.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;

import java.util.ArrayList;
import java.util.List;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.WideButtonView;
import nl.eldevio.tom.navigationcontroller.NavigationController;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;
import nl.eldevio.tom.utils.StringUtils;
import nl.eldevio.tom.utils.Utils;

public class JipStationDetailActivity extends StationDetailActivity {

    /**
     * The two factories differ only in the extra key: this one stores a station id,
     * getCallingIntentForDetail stores a location id.
     */
    public static Intent getCallingIntent(Context context, String stationId) {
        Intent intent = new Intent(context, JipStationDetailActivity.class);
        intent.putExtra("StationDetailActivity.extra_station_id", stationId);
        return intent;
    }

    public static Intent getCallingIntentForDetail(Context context, String locationId) {
        Intent intent = new Intent(context, JipStationDetailActivity.class);
        intent.putExtra("StationDetailActivity.extra_location_id", locationId);
        return intent;
    }

    /**
     * These fields are assigned by JipStationDetailActivity_ViewBinding, which sits in the same
     * package and needs them to stay package-visible.
     */
    @BindColor(R.color.red)
    int negativeColor;
    @BindColor(R.color.green)
    int positiveColor;
    @BindColor(R.color.gray)
    int noInfoColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setFuelCost(String fuelcostString, double kmPerLiter) {
        // A null or empty cost leaves the label at its previous visibility. %.0f rounds the km per
        // litre to a whole number, so 45.6 prints as 46. No space separates the last label from
        // that number.
        if (fuelcostString != null && !fuelcostString.isEmpty()) {
            //fuelcost
            fuelcostTextView.setText(String.format(Utils.getLocale(), "%s %s %s%.0f",
                    translationsRepository.get("TOM_DetailFuelCostLabel"), fuelcostString,
                    translationsRepository.get("TOM_DetailCostForUsage"), kmPerLiter));

            fuelcostTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View provideAdditionalTopBlock(StationDetailViewModel viewModel) {
        // Inflated with additionalTopHolder for layout parameters but not attached to it; the view
        // is returned instead.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_detail_prices, additionalTopHolder, false);

        // Tapping anywhere on the block opens a textual detail screen built from these two
        // translation keys.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationController.launchTextualDetail(JipStationDetailActivity.this,
                        "TOM_AppDetailTitle", "TOM_AppDetailContent");
            }
        });

        boolean isNoInfo;

        double price = viewModel.price();

        // The comparison with zero is exact, so any nonzero price, even 0.001, counts as having
        // data.
        isNoInfo = price == 0;

        String text;
        int color;

        if (isNoInfo) {
            color = noInfoColor;
            text = "TOM_NoPrice";
        }
        else {
            // A positive price is a loss and a negative one is savings. For example, -3.5 gives
            // the savings text in green, and Math.abs shows the value as 3.5.
            if (price > 0) {
                color = negativeColor;
                text = "TOM_Loss";
            }
            else {
                color = positiveColor;
                text = "TOM_Savings";
            }
        }

        //top blocks
        TextView topTitle = view.findViewById(R.id.detail_prices_top_title);
        // A colon is appended only when a price is shown, for example the TOM_Loss text followed
        // by ':'. The no-price text stays bare.
        topTitle.setText(isNoInfo ? translationsRepository.get(text) : String.format("%s:", translationsRepository.get(text)));
        topTitle.setTextColor(color);

        TextView topView = view.findViewById(R.id.detail_prices_top_value);
        topView.setText(StringUtils.getFormattedPrice(Math.abs(price)));
        topView.setTextColor(color);
        // In the no-info case every view except the top title is hidden, though each one still
        // gets its text set first.
        if (isNoInfo) {
            topView.setVisibility(View.GONE);
        }

        TextView topDesc = view.findViewById(R.id.detail_prices_top_description);
        topDesc.setText(translationsRepository.get("TOM_PerTank"));
        if (isNoInfo) {
            topDesc.setVisibility(View.GONE);
        }

        //bottom blocks
        TextView bottomTitle = view.findViewById(R.id.detail_prices_bottom_title);
        bottomTitle.setText(String.format("%s:", translationsRepository.get("TOM_DetailMeasuredLabel")));
        if (isNoInfo) {
            bottomTitle.setVisibility(View.GONE);
        }

        TextView bottomView = view.findViewById(R.id.detail_prices_bottom_value);
        // Unlike the top value, the fluctuation is passed without Math.abs, so its sign reaches
        // the formatter.
        bottomView.setText(StringUtils.getFormattedPrice(viewModel.fluctuation()));
        if (isNoInfo) {
            bottomView.setVisibility(View.GONE);
        }

        TextView bottomDesc = view.findViewById(R.id.detail_prices_bottom_description);
        bottomDesc.setText(translationsRepository.get("TOM_PerTank"));
        if (isNoInfo) {
            bottomDesc.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    protected View provideAdditionalBottomBlock(StationDetailViewModel viewModel) {
        return null;
    }

    @Override
    protected String providedStationTypeInfo(StationDetailViewModel viewModel) {
        // Joins two labels with ", ": for example the highway label then the unmanned label.
        StringBuilder builder = new StringBuilder();
        if (viewModel.isHighway()) {
            builder.append(translationsRepository.get("TOM_DetailHighwayLabel"));
        }
        else {
            builder.append(translationsRepository.get("TOM_DetailNotHighwayLabel"));
        }

        builder.append(", ");

        if (viewModel.isManned()) {
            builder.append(translationsRepository.get("TOM_DetailMannedLabel"));
        }
        else {
            builder.append(translationsRepository.get("TOM_DetailUnmannedLabel"));
        }

        return builder.toString();
    }

    @Override
    protected View provideAdditionalAddressInfo(StationDetailViewModel viewModel) {
        return null;
    }

    @Override
    protected List<View> provideAdditionalStationDetails(StationDetailViewModel viewModel) {
        return null;
    }

    @Override
    protected List<WideButtonView> provideBottomButtons() {
        // Three buttons are added in this order: map, route, report.
        List<WideButtonView> views = new ArrayList<>();

        WideButtonView buttonView = new WideButtonView(this, null, R.attr.WideButton_Plain);
        buttonView.setText(translationsRepository.get("TOM_DetailMapButton"));

        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // viewModel is read when the button is clicked, not when it is built, so the click
                // sees whatever value the screen holds at that moment.
                if (viewModel != null) {
                    Intent data = new Intent();
                    // The station id goes back under the MainActivity extra key with RESULT_OK,
                    // and this screen then closes.
                    data.putExtra("MainActivity.extra_station_id", viewModel.id());
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        views.add(buttonView);

        buttonView = new WideButtonView(this, null, R.attr.WideButton_Plain);
        buttonView.setText(translationsRepository.get("TOM_DetailRouteButton"));
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The coordinates are taken from viewModel at click time.
                NavigationController.initiateRoute(JipStationDetailActivity.this, viewModel.latitude(), viewModel.longitude());
            }
        });
        views.add(buttonView);

        buttonView = new WideButtonView(this, null, R.attr.WideButton_Plain);
        buttonView.setText(translationsRepository.get("TOM_DetailIncorrectButton"));
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //report incorrect station data
                if (viewModel != null) {
                    // Opens the feedback form for the current station's id.
                    NavigationController.launchFeedbackForm(JipStationDetailActivity.this, viewModel.id());
                }
            }
        });
        views.add(buttonView);

        return views;
    }
}

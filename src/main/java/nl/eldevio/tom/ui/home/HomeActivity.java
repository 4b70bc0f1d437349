/*
 * Home screen that shows the national average price, the number of updated stations, and savings
 * and loss amounts on flip-clock displays, followed by the time of the last update. Dagger fills
 * the presenter, translations and analytics, and onCreate binds the views and sets every clock to
 * zero. onResume subscribes to the presenter. Each view model it emits is stored and drawn by
 * initViews with translated labels. The stored model also drives the profit and loss row clicks,
 * which open the map at the matching station.
 */
package nl.eldevio.tom.ui.home;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.DigitalFlipClock;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.navigationcontroller.NavigationController;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.home.di.DaggerHomeActivityComponent;
import nl.eldevio.tom.ui.home.di.HomeModule;
import nl.eldevio.tom.ui.home.mvp.HomePresenter;
import nl.eldevio.tom.ui.home.mvp.HomeView;
import nl.eldevio.tom.utils.Utils;

import rx.Subscription;
import rx.functions.Action1;

public class HomeActivity extends BaseActivity implements HomeView {

    @Inject
    HomePresenter presenter;
    @Inject
    TranslationsRepository translationsRepository;
    @Inject
    Analytics analytics;
    @BindView(R.id.home_toolbar)
    ToolbarView toolbar;
    @BindView(R.id.price_row_average_dfc)
    DigitalFlipClock averageClock;
    @BindView(R.id.price_row_stations_dfc)
    DigitalFlipClock stationsClock;
    @BindView(R.id.price_row_profit_dfc)
    DigitalFlipClock profitClock;
    @BindView(R.id.price_row_loss_dfc)
    DigitalFlipClock lossClock;
    @BindView(R.id.price_row_average_description)
    TextView averageDescription;
    @BindView(R.id.price_row_average_title)
    TextView averageTitle;
    @BindView(R.id.price_row_stations_title)
    TextView stationsTitle;
    @BindView(R.id.price_row_stations_description)
    TextView stationsDescription;
    @BindView(R.id.price_row_profit_title)
    TextView profitTitle;
    @BindView(R.id.price_row_profit_description)
    TextView profitDescription;
    @BindView(R.id.price_row_loss_title)
    TextView lossTitle;
    @BindView(R.id.price_row_loss_description)
    TextView lossDescription;
    @BindView(R.id.price_last_updated)
    TextView lastUpdated;
    /**
     * Set in onResume; onDestroy unsubscribes it if it is still active.
     */
    private Subscription productStatisticsSubscription;
    /**
     * Latest model from the presenter. It stays null until the first emission, and the row click
     * handlers check for that before navigating.
     */
    private ProductStatisticsViewModel productStatistics;
    /**
     * Read once in onCreate; used by the clock formatting, the description strings and the date
     * pattern.
     */
    private Locale locale;

    @Override
    public void initDependencies(AppComponent appComponent) {
        // Builds a per-screen component on top of the app component. HomeModule is given this
        // activity, and inject fills the three @Inject fields.
        DaggerHomeActivityComponent.builder().appComponent(appComponent).homeModule(new HomeModule(this))
                .build().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView so the bound views exist, and must precede resetClocks, which
        // writes to them.
        ButterKnife.bind(this);

        locale = Utils.getLocale();

        toolbar.setOnBackButtonVisibility(View.GONE);

        // The clocks show zero values until the first statistics arrive.
        resetClocks();
    }

    @Override
    public void onStart() {
        super.onStart();

        analytics.sendScreenToGa(this, "home");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The presenter delivers each view model to this callback, which stores and renders it.
        productStatisticsSubscription = presenter
                .onSubscribe(new Action1<ProductStatisticsViewModel>() {
                    @Override
                    public void call(ProductStatisticsViewModel productStatisticsViewModel) {
                        setProductStatistics(productStatisticsViewModel);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (productStatisticsSubscription != null && !productStatisticsSubscription.isUnsubscribed()) {
            productStatisticsSubscription.unsubscribe();
        }
    }

    /**
     * Needs productStatistics to be non-null and the views to be bound; setProductStatistics
     * ensures the first before calling.
     */
    private void initViews() {
        averageTitle.setText(translationsRepository.get("TOM_HomeAverageLabel"));
        String averageDescriptionValue = String
                .format(locale, "%s %s", productStatistics.product(),
                        translationsRepository.get("TOM_HomeAverageDescription"));
        averageDescription.setText(averageDescriptionValue);
        setAverageClock(productStatistics.nationalPrice());

        stationsDescription.setText(translationsRepository.get("TOM_NumberOfStationsUpdatedLabel"));
        setStationsClock(productStatistics.stationsChanged());

        profitTitle.setText(translationsRepository.get("TOM_SavingsTitleLabel"));
        // With fuelAmount "50" this gives "(50 <fuel amount label>) <profit description>".
        String profitDescriptionValue = String
                .format(locale, "(%s %s) %s", productStatistics.fuelAmount(),
                        translationsRepository.get("TOM_SettingsFuelAmountLabel"),
                        translationsRepository.get("TOM_HomeProfitDescriptionLabel"));
        profitDescription.setText(profitDescriptionValue);
        setProfitClock(productStatistics.minStationPrice());

        lossTitle.setText(translationsRepository.get("TOM_LossTitleLabel"));
        String lossDescriptionValue = String
                .format(locale, "(%s %s) %s", productStatistics.fuelAmount(),
                        translationsRepository.get("TOM_SettingsFuelAmountLabel"),
                        translationsRepository.get("TOM_HomeLossDescriptionLabel"));
        lossDescription.setText(lossDescriptionValue);
        setLossClock(productStatistics.maxStationPrice());

        long millis = productStatistics.lastUpdated();
        boolean isToday = DateUtils.isToday(millis);
        // An update made today shows only the time, for example "14:05" after the today label. Any
        // other day adds weekday, day and month, and the today label becomes empty.
        String dateFormat = isToday ? "HH:mm" : "EEE d MMM, HH:mm";
        String today = isToday ? translationsRepository.get("TOM_Today") : "";
        String date = new SimpleDateFormat(dateFormat, locale).format(millis);
        lastUpdated.setText(String.format("%s %s %s", translationsRepository.get("TOM_LastUpdated"), today, date));
    }

    /**
     * Public so the presenter callback can deliver models. A null model replaces the stored one
     * but leaves the views showing what they last had.
     */
    public void setProductStatistics(ProductStatisticsViewModel productStatistics) {
        this.productStatistics = productStatistics;
        if (productStatistics != null) {
            String stationsChanged = productStatistics.stationsChanged() + "";
        }

        if (this.productStatistics != null) {
            initViews();
        }
    }

    private void resetClocks() {
        setAverageClock(0);
        setStationsClock(0);
        setProfitClock(0);
        setLossClock(0);
    }

    @OnClick(R.id.home_start_btn)
    public void onStartClicked() {
        NavigationController.launchMain(this);
    }

    @OnClick(R.id.price_row_average_root)
    public void onAverageClicked() {
        NavigationController.launchTextualDetail(this, "TOM_AppDetailTitle", "TOM_AppDetailContent");
    }

    @OnClick(R.id.price_row_profit_root)
    public void onProfitClicked() {
        // The id is null when the statistics had no cheapest station, and then the click does
        // nothing.
        if (productStatistics != null && productStatistics.minStationId() != null) {
            NavigationController.launchMapWithStation(this, productStatistics.minStationId());
        }
    }

    @OnClick(R.id.price_row_loss_root)
    public void onLossClicked() {
        if (productStatistics != null && productStatistics.maxStationId() != null) {
            NavigationController.launchMapWithStation(this, productStatistics.maxStationId());
        }
    }

    private void setAverageClock(double value) {
        // Three decimals, for example 1.8594 becomes "1.859", with the decimal separator taken
        // from the locale.
        String averagePriceText = String.format(locale, "%1.3f", value);
        averageClock.setText(averagePriceText);
    }

    private void setStationsClock(double value) {
        // Rounds to a whole number right-aligned in four characters, so 37.0 becomes "  37".
        String stationsText = String.format(locale, "%4.0f", value);
        stationsClock.setText(stationsText);
    }

    private void setProfitClock(double value) {
        // Two decimals and then right-aligned in a width of five: 2.5 becomes "2.50" and then "
        // 2.50". Values of 100 or more exceed the width and are not cut.
        String profitValue = String.format(locale, "%.2f", value);
        profitValue = String.format(locale, "%5s", profitValue);
        profitClock.setText(profitValue);
    }

    private void setLossClock(double value) {
        String lossValue = String.format(locale, "%.2f", value);
        lossValue = String.format(locale, "%5s", lossValue);
        lossClock.setText(lossValue);
    }
}

/*
 * Shows one station's details. onCreate inflates and binds the layout and passes the intent's
 * station and location ids to the injected presenter. onStart subscribes to the presenter's stream
 * of StationDetailViewModel, and each emission is stored in viewModel and drawn by initViews,
 * which calls the subclass provide hooks to fill optional slots. The first emission with nonzero
 * coordinates also opens a directions subscription; its results show travel time and start a fuel
 * cost request. The opening hours card expands and collapses with a height animation that shares
 * heightBusinesssHoursView between both directions, and onDestroy ends both subscriptions.
 */
package nl.eldevio.tom.ui.details;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.custom.WideButtonView;
import nl.eldevio.tom.custom.textviews.CustomTextView;
import nl.eldevio.tom.data.models.DirectionsModel;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.navigationcontroller.NavigationController;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.details.di.DaggerDetailInfoComponent;
import nl.eldevio.tom.ui.details.di.DetailInfoModule;
import nl.eldevio.tom.ui.details.models.BusinessHoursViewModel;
import nl.eldevio.tom.ui.details.models.StationDetailViewModel;
import nl.eldevio.tom.ui.details.mvp.StationDetailPresenter;
import nl.eldevio.tom.ui.details.mvp.StationDetailView;
import nl.eldevio.tom.utils.Strings;
import nl.eldevio.tom.utils.Utils;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Subclasses must implement the five provide hooks. provideBottomButtons is the only button source
 * and can be overridden to change the button row.
 */
public abstract class StationDetailActivity extends BaseActivity implements StationDetailView {
    /**
     * Every bound view below is assigned by ButterKnife.bind in onCreate from the ids in
     * activity_detail_view, so none can be used before that call.
     */
    @BindView(R.id.detail_bottom)
    LinearLayout bottomHolder;
    @BindView(R.id.detail_additional_top_holder)
    LinearLayout additionalTopHolder;
    @BindView(R.id.detail_view_opening_hours)
    View businessHours;
    @BindView(R.id.detail_opening_hours_btn)
    View businessHoursAddBtn;
    @BindView(R.id.detail_opening_hours_btn_text)
    TextView businessHoursAddBtnText;
    @BindView(R.id.detail_bottom_holder)
    FrameLayout additionalBottomHolder;
    @BindView(R.id.detail_view_opening_detail_icon)
    ImageView businessHoursDetailIcon;
    @BindView(R.id.detail_view_opening_detail_btn)
    View businessHoursDetailBtn;
    @BindView(R.id.detail_opening_hours_holder)
    LinearLayout businessHoursHolder;
    @BindView(R.id.business_hours_day)
    TextView businessHoursTodayDayText;
    @BindView(R.id.business_hours_text)
    TextView businessHoursTodayHoursText;
    @BindView(R.id.detail_view_business_hours_today)
    View businessHoursTodayHolder;
    @BindView(R.id.detail_view_opening_hours_title)
    TextView businessHoursTitle;
    @BindView(R.id.detail_bottom_buttons_holder)
    LinearLayout bottomButtonsHolder;
    @BindView(R.id.detail_view_header)
    RelativeLayout headerView;
    @BindView(R.id.detail_view_logo)
    ImageView logoView;
    @BindView(R.id.detail_view_brand)
    CustomTextView brandView;
    @BindView(R.id.detail_view_adress_view)
    RelativeLayout addressView;
    @BindView(R.id.detail_view_address)
    CustomTextView addressTextView;
    @BindView(R.id.detail_view_additional_address_wrapper)
    FrameLayout additionalAddressWrapper;
    @BindView(R.id.detail_view_info)
    CustomTextView infoView;
    @BindView(R.id.detail_view_independent)
    RelativeLayout independentView;
    @BindView(R.id.detail_view_independent_text)
    CustomTextView indepedentTextView;
    @BindView(R.id.detail_traveltime_text)
    CustomTextView travelTimeTextView;
    @BindView(R.id.detail_fuelcost_text)
    CustomTextView fuelcostTextView;
    @BindView(R.id.detail_view_top)
    LinearLayout topHolder;
    @BindView(R.id.detail_layout_holder)
    LinearLayout layoutHolder;
    @BindView(R.id.detail_view_name_station)
    CustomTextView stationNameView;
    @BindView(R.id.detail_toolbar)
    ToolbarView toolbar;

    /**
     * These three fields are assigned through the DetailInfo component in initDependencies, and
     * onCreate already relies on presenter being set.
     */
    @Inject
    TranslationsRepository translationsRepository;
    @Inject
    StationDetailPresenter presenter;
    @Inject
    Analytics analytics;

    /**
     * Collapsed height of the opening hours card, recorded when it expands. The collapse animation
     * shrinks the card back to this value.
     */
    int heightBusinesssHoursView = 0;

    /**
     * Latest model from the presenter. It is null until the first emission, which is why initViews
     * and the click handlers check it.
     */
    protected StationDetailViewModel viewModel;
    /**
     * Subscription to the presenter's model stream. subscribeStation replaces it only when it is
     * absent or already unsubscribed, so repeated onStart calls do not add a second listener.
     */
    protected Subscription viewModelSubscription;
    /**
     * Opened once, for the first model with usable coordinates. Later emissions reuse it while it
     * is still subscribed.
     */
    private Subscription directionSubscribtion;
    /**
     * Views the subclass added to bottomHolder on the previous redraw. They are tracked so that
     * only these can be removed, leaving the layout's own children of bottomHolder in place.
     */
    private final List<View> additionalDetailViews = new ArrayList<>();

    @Override
    public void initDependencies(AppComponent appComponent) {
        // Builds the screen's component with this activity passed to DetailInfoModule, then
        // injects translationsRepository, presenter and analytics into this instance.
        DaggerDetailInfoComponent.builder()
                .appComponent(appComponent)
                .detailInfoModule(new DetailInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Hook for extra content under the address. A null result leaves the wrapper empty after it is
     * cleared.
     */
    protected abstract View provideAdditionalAddressInfo(StationDetailViewModel viewModel);

    /**
     * Hook for the station type line. A null or empty result keeps infoView unchanged, because the
     * value is first passed through nullToEmpty.
     */
    protected abstract String providedStationTypeInfo(StationDetailViewModel viewModel);

    /**
     * Hook for an extra block at the top. When it is non-null, initViews puts a horizontal divider
     * before it.
     */
    protected abstract View provideAdditionalTopBlock(StationDetailViewModel viewModel);

    /**
     * Hook for a block in the bottom holder. A null result leaves that holder empty.
     */
    protected abstract View provideAdditionalBottomBlock(StationDetailViewModel viewModel);

    /**
     * Hook for extra detail rows appended to bottomHolder. A null or empty list adds nothing, and
     * the rows from the previous redraw are removed either way.
     */
    protected abstract List<View> provideAdditionalStationDetails(StationDetailViewModel viewModel);

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen reports the screen again.
        // subscribeStation keeps a subscription that is still active.
        analytics.sendScreenToGa(this, "station-details");
        subscribeStation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_view);
        // The bind must come after setContentView, because the bound views only exist once the
        // layout is inflated.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("StationDetailActivity.extra_station_id")) {
            // Both ids are handed to the presenter before presenter.onCreate, so they are in place
            // for that call. Missing extras leave them unset.
            presenter.setStationId(intent.getStringExtra("StationDetailActivity.extra_station_id"));
        }

        if (intent != null && intent.hasExtra("StationDetailActivity.extra_location_id")) {
            presenter.setLocationId(intent.getStringExtra("StationDetailActivity.extra_location_id"));
        }

        presenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The outgoing bundle is given to the presenter to write into. Android later passes the
        // same bundle back as savedInstanceState, which reaches presenter.onCreate.
        presenter.onPause(outState);
    }

    @Override
    protected void onDestroy() {
        // Ends the model stream and, if it was ever opened, the directions stream, so that neither
        // callback reaches the activity after it is destroyed.
        viewModelSubscription.unsubscribe();
        if (directionSubscribtion != null) {
            directionSubscribtion.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Called for every view model emission, so it must tolerate repeated runs. Holders that are
     * cleared first (address, top, bottom block, buttons, hours rows) and the extra detail views,
     * taken out before they are added again, do not stack up duplicate views.
     */
    protected void initViews() {
        // Nothing can be drawn without a model, so the method stops here until the first emission
        // arrives.
        if (viewModel == null) {
            return;
        }

        brandView.setText(viewModel.brandName());

        if (!viewModel.stationName().isEmpty()) {
            stationNameView.setText(viewModel.stationName());
            stationNameView.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_brand_placeholder);

        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(viewModel.logoUrl())
                .apply(options);

        // The listener returns false in both callbacks. This lets Glide go on with its default
        // handling: on success the drawable goes into the view with the crossfade, and on failure
        // Glide handles the target as usual.
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        builder.into(logoView);
        addressTextView.setText(viewModel.formattedAddress());

        // Null from the hook becomes an empty string here, so a subclass can return either null or
        // an empty string to mean no info.
        String stationInfo = Strings.nullToEmpty(providedStationTypeInfo(viewModel));
        boolean showStationInfo = !stationInfo.isEmpty();
        if (showStationInfo) {
            infoView.setText(stationInfo);
            infoView.setVisibility(View.VISIBLE);

        }
        View additionalAddressView = provideAdditionalAddressInfo(viewModel);
        // The wrapper is cleared before any add so that a redraw does not show the view from the
        // previous emission as well.
        additionalAddressWrapper.removeAllViews();
        if (additionalAddressView != null) {
            additionalAddressWrapper.addView(additionalAddressView);
        }

        if (viewModel.independent()) {
            indepedentTextView.setText(translationsRepository.get("TOM_DetailIndependentButton"));
            independentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showIndependentDialog();
                }
            });
            independentView.setVisibility(View.VISIBLE);
        }

        View topView = provideAdditionalTopBlock(viewModel);
        additionalTopHolder.removeAllViews();
        if (topView != null) {
            // The divider is inflated with topHolder only to get layout params and is not attached
            // to it. The divider is added only together with a top view, so it never stands alone.
            additionalTopHolder.addView(LayoutInflater.from(this).inflate(R.layout.view_divider_horizontal, topHolder, false));
            additionalTopHolder.addView(topView);
        }

        View bottomView = provideAdditionalBottomBlock(viewModel);
        additionalBottomHolder.removeAllViews();
        if (bottomView != null) {
            additionalBottomHolder.addView(bottomView);
        }

        List<BusinessHoursViewModel> businessHours = viewModel.businessHoursList();
        // The hours card is built only when there is at least one row. For a null or empty list,
        // initBusinessHours is not called.
        if (businessHours != null && !businessHours.isEmpty()) {
            initBusinessHours(businessHours, viewModel.businessHoursToday());
        }

        List<View> additionalViews = provideAdditionalStationDetails(viewModel);
        // Only the tracked views are removed from bottomHolder. The new list then replaces the
        // tracked list, so each redraw swaps the old rows for the new ones.
        for (View v : additionalDetailViews) {
            bottomHolder.removeView(v);
        }
        additionalDetailViews.clear();
        if (additionalViews != null && !additionalViews.isEmpty()) {
            for (View v : additionalViews) {
                bottomHolder.addView(v);
            }
            additionalDetailViews.addAll(additionalViews);
        }

        // The buttons are created again on every emission, so the holder is emptied first to avoid
        // showing two rows of buttons.
        bottomButtonsHolder.removeAllViews();
        for (View button : provideBottomButtons()) {
            bottomButtonsHolder.addView(button);
        }

        businessHoursAddBtnText.setText(translationsRepository.get("TOM_DetailSendOpeningTimes"));
        businessHoursAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewModel is read at click time, so the button opens the hours screen for the
                // most recent model, not the one current when the listener was set.
                if (viewModel != null) {
                    NavigationController.launchOpeningHours(StationDetailActivity.this, viewModel.id());
                }
            }
        });

        toolbar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void subscribeStation() {
        // A new subscription is made only when none exists or the old one has ended. This lets
        // onStart call the method again and again without stacking listeners.
        if (viewModelSubscription == null || viewModelSubscription.isUnsubscribed()) {
            viewModelSubscription = presenter.onSubscribe(new Action1<StationDetailViewModel>() {
                @Override
                public void call(StationDetailViewModel stationDetailViewModel) {
                    viewModel = stationDetailViewModel;
                    initViews();

                    // Both coordinates must be nonzero. For example, latitude 52.1 with longitude
                    // 0 skips the request, and so does latitude 0 with any longitude. Once a
                    // directions subscription is active, later models do not start another.
                    if ((directionSubscribtion == null || directionSubscribtion.isUnsubscribed()) && viewModel.longitude() != 0d && viewModel.latitude() != 0d) {
                        directionSubscribtion = presenter.onStationLocationSubscribe(new LatLng(stationDetailViewModel.latitude(), stationDetailViewModel.longitude()), new Action1<DirectionsModel>() {
                            @Override
                            public void call(DirectionsModel directionsModel) {
                                setDistanceViews(directionsModel);
                            }
                        });
                    }
                }
            });
        }
    }

    public void setDistanceViews(DirectionsModel directionsModel) {
        // Builds "<label> <duration>" with the app's locale, from the translated label and the
        // model's formatted duration.
        travelTimeTextView.setText(String.format(Utils.getLocale(), "%s %s", translationsRepository.get("TOM_DetailTravelTimeLabel"), directionsModel.getFormatedDuration()));
        travelTimeTextView.setVisibility(View.VISIBLE);
        // The lookup key is made from the product id. For example, product id 3 reads
        // "TOM_MileageFuelType_3", and that translation is passed to the presenter along with the
        // distance in meters.
        String mileage = translationsRepository.get("TOM_MileageFuelType_" + directionsModel.getProductId());
        presenter.getFuelCost(directionsModel.getDistanceMeters(), mileage);
    }

    /**
     * Called on each redraw that has hours. It sets the toggle listener again, fills the today
     * row, rebuilds the full week list, and makes the card visible.
     */
    private void initBusinessHours(List<BusinessHoursViewModel> hoursList, BusinessHoursViewModel businessHoursToday) {
        businessHoursTitle.setText(translationsRepository.get("TOM_DetailOpeningTimesLabel"));
       businessHoursDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A GONE week list means the card is collapsed, so this branch expands it and the
                // else branch collapses it.
                if (businessHoursHolder.getVisibility() == View.GONE) {
                    // The icon is set to 90 degrees and then turned 180 more, ending at 270. The
                    // collapse turns it another 180.
                    businessHoursDetailIcon.setRotation(90f);
                    businessHoursHolder.setVisibility(View.VISIBLE);
                    businessHoursTodayHolder.setVisibility(View.GONE);
                    businessHoursDetailIcon.animate()
                            .rotationBy(180f)
                            .setDuration(300);
                    // The current, collapsed height is stored so that the expansion can start from
                    // it and the collapse can return to it.
                    heightBusinesssHoursView = businessHours.getHeight() * 1;
                    // Measures with the view's exact width and an unspecified height. This gives
                    // the full height the card needs now that the week list is visible.
                    businessHours.measure(View.MeasureSpec.makeMeasureSpec(businessHours.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    // This is the growth still needed. For example, if the collapsed height is 120
                    // and the measured height is 420, targetHeight is 300.
                    final int targetHeight = businessHours.getMeasuredHeight() - heightBusinesssHoursView;

                    if (businessHours.getHeight() == 0) {
                        businessHours.getLayoutParams().height = 1;
                    }

                    businessHours.setVisibility(View.VISIBLE);
                    Animation a = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            // Each frame grows the card from the collapsed height. With the
                            // numbers above, a frame at 0.5 gives 120 + 150 = 270. On the last
                            // frame the height becomes WRAP_CONTENT, so later content changes can
                            // resize the card.
                            businessHours.getLayoutParams().height = interpolatedTime == 1
                                    ? ViewGroup.LayoutParams.WRAP_CONTENT
                                    : (int) (targetHeight * interpolatedTime) + heightBusinesssHoursView;
                            businessHours.requestLayout();

                        }

                        @Override
                        public boolean willChangeBounds() {
                            // Returns true to tell the animation framework that this animation
                            // changes the view's bounds and not only how it is drawn.
                            return true;
                        }
                    };

                    a.setDuration(300);
                    businessHours.startAnimation(a);

                } else {
                    businessHoursDetailIcon.animate()
                            .rotationBy(180f)
                            .setDuration(300);

                    // Shrinks from the current height by the amount it grew. For example, from 420
                    // with 120 stored, targetHeight is 300, so a frame at 0.5 gives 420 - 150 =
                    // 270.
                    final int initialHeight = businessHours.getHeight();
                    final int targetHeight = businessHours.getHeight() - heightBusinesssHoursView;

                    Animation a = new Animation() {
                        @Override
                        protected void applyTransformation(float interpolatedTime, Transformation t) {
                            Integer.toString(businessHours.getMeasuredHeight());
                            Integer.toString(businessHoursHolder.getHeight());
                            // On the last frame the card is set to the stored collapsed height,
                            // the week list is hidden and the today row is shown again. This
                            // restores the state the next expansion checks for.
                            if (interpolatedTime == 1) {
                                businessHours.getLayoutParams().height = heightBusinesssHoursView;
                                businessHoursHolder.setVisibility(View.GONE);
                                businessHoursTodayHolder.setVisibility(View.VISIBLE);
                            } else {
                                businessHours.getLayoutParams().height = initialHeight - (int) (targetHeight * interpolatedTime);
                                businessHours.requestLayout();
                            }
                        }

                        @Override
                        public boolean willChangeBounds() {
                            return true;
                        }
                    };

                    a.setDuration(300);
                    businessHours.startAnimation(a);
                }
            }
        });
        businessHoursTodayDayText.setText(translationsRepository.get(businessHoursToday.day()));
        businessHoursTodayHoursText.setText(translationsRepository.get(businessHoursToday.hours()));

        // The week rows are rebuilt on every call, so the old rows are removed first to avoid
        // duplicate days.
        businessHoursHolder.removeAllViews();

        for (BusinessHoursViewModel bhvm : hoursList) {
            View v = LayoutInflater
                    .from(this)
                    .inflate(R.layout.view_business_hours_row, businessHoursHolder, false);


            TextView day = v.findViewById(R.id.business_hours_day);
            TextView hours = v.findViewById(R.id.business_hours_text);

            // Both the day and the hours values are used as translation keys, not shown as they
            // are.
            day.setText(translationsRepository.get(bhvm.day()));
            hours.setText(translationsRepository.get(bhvm.hours()));
            businessHoursHolder.addView(v);

        }
        businessHours.setVisibility(View.VISIBLE);

    }

    private void showIndependentDialog() {
        final Dialog dialog = new Dialog(this);
        // The dialog is built without a title bar, and its content comes entirely from
        // dialog_layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A color value of 0 is fully transparent, so only the layout's own background is shown.
        // The window attributes are then set to dim what is behind the dialog by 0.7.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        lp.dimAmount = 0.7f;
        dialog.getWindow().setAttributes(lp);
        ((TextView) dialog.findViewById(R.id.dialog_title)).setText(translationsRepository.get("TOM_IndependentAlertTitle"));
        ((TextView) dialog.findViewById(R.id.dialog_description)).setText(translationsRepository.get("TOM_IndependentAlertMessage"));
        WideButtonView closeButton = dialog.findViewById(R.id.dialog_btn);
        closeButton.setText(translationsRepository.get("TOM_IndependentAlertButton"));

        final ImageView dialogLogoView = dialog.findViewById(R.id.dialog_logo);
        // The brand logo is loaded into the dialog only when a model exists. Otherwise the dialog
        // image is left as the layout defines it.
        if (viewModel != null) {

            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.ic_brand_placeholder);

            RequestBuilder<Drawable> builder = Glide.with(this)
                    .load(viewModel.logoUrl())
                    .apply(options);

            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
            builder.into(dialogLogoView);
        }

        // One listener is shared by the wide button and the close icon, so both simply dismiss the
        // dialog.
        View.OnClickListener onClose = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        };

        closeButton.setOnClickListener(onClose);
        dialog.findViewById(R.id.dialog_close_btn).setOnClickListener(onClose);
        dialog.show();
    }

    /**
     * Returns three buttons in display order: map, route and incorrect info. initViews adds them
     * to the button holder in this same order.
     */
    protected List<WideButtonView> provideBottomButtons() {
        List<WideButtonView> result = new ArrayList<>();

        WideButtonView buttonOpenMaps = new WideButtonView(this, null, R.attr.WideButton_Accent);
        buttonOpenMaps.setText(translationsRepository.get("TOM_DetailMapButton"));
        buttonOpenMaps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    Intent i = new Intent();
                    // The station id is returned under the MainActivity key with RESULT_OK, and
                    // the activity then finishes. An activity that started this one for a result
                    // receives the id.
                    i.putExtra("MainActivity.extra_station_id", viewModel.id());

                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
        result.add(buttonOpenMaps);

        WideButtonView buttonOpenRoute = new WideButtonView(this, null, R.attr.WideButton_Accent);
        buttonOpenRoute.setText(translationsRepository.get("TOM_DetailRouteButton"));
        buttonOpenRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(StationDetailActivity.this, "Navigate to route", Toast.LENGTH_SHORT).show();
            }
        });
        result.add(buttonOpenRoute);

        // This button uses the plain style, unlike the two accent buttons above it, and opens the
        // feedback form for the current station.
        WideButtonView buttonIncorrectInfo = new WideButtonView(this, null, R.attr.WideButton_Plain);
        buttonIncorrectInfo.setText(translationsRepository.get("TOM_DetailIncorrectButton"));
        buttonIncorrectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel != null) {
                    NavigationController.launchFeedbackForm(StationDetailActivity.this, viewModel.id());
                }
            }
        });
        result.add(buttonIncorrectInfo);

        return result;
    }
}

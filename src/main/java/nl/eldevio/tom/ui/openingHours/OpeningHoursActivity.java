/*
 * Lets the user report a station's opening hours as one or more rows, each pairing a set of
 * weekday buttons with a from time and an until time. Rows are inflated into the picker layout and
 * tracked in datePickerLayoutMap. activeDays holds every day claimed by any row, and
 * activeDaysPerLayout is a scratch list filled one row at a time during validation. Send turns the
 * rows into an OpeningDaysDataModel for the presenter, or shows an alert if a row lacks days or
 * times. The presenter answers through onOpeningHoursSent, which shows a success or a failure
 * dialog.
 */
package nl.eldevio.tom.ui.openingHours;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.DayButtonView;
import nl.eldevio.tom.custom.OnSwipeTouchListener;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.custom.WideButtonView;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.details.models.OpeningDaysDataModel;
import nl.eldevio.tom.ui.details.models.OpeningHoursDataModel;
import nl.eldevio.tom.ui.openingHours.di.DaggerOpeningHoursComponent;
import nl.eldevio.tom.ui.openingHours.di.OpeningHoursModule;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenter;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursView;

public class OpeningHoursActivity extends BaseActivity implements OpeningHoursView {
    /**
     * Filled by OpeningHoursActivity_MembersInjector through initDependencies; the injector
     * assigns these fields directly, so they cannot be private.
     */
    TranslationsRepository translationRepository;
    Analytics analytics;
    OpeningHoursPresenter presenter;
    @BindView(R.id.detail_toolbar) ToolbarView toolbar;
    @BindView(R.id.opening_hours_title)
    TextView openingHoursTitle;
    @BindView(R.id.opening_hours_add_text) TextView openingHoursAddBtnText;
    @BindView(R.id.opening_hours_add_btn) ImageView openingHoursAddButton;
    @BindView(R.id.opening_hours_send_btn) WideButtonView sendBtn;

    /**
     * Day numbers 0 to 6 claimed by any row; passed to every DayButtonView through setActiveDays
     * and kept in step with the per-row day lists in datePickerLayoutMap.
     */
    private List<Integer> activeDays;
    /**
     * setBtnDays appends one row's days here; every reader must clear it before the next row, or
     * days from earlier rows would leak into later ones.
     */
    private List<Integer> activeDaysPerLayout = new ArrayList<Integer>();
    /**
     * Maps each row view to its model; insertion order is kept, so the first key is the first row
     * added, which removeDatePickerLayout refuses to remove, and submission lists rows in the
     * order they were added.
     */
    private Map<View, OpeningHoursDataModel> datePickerLayoutMap;

    /**
     * The station id travels under the same extra key that onCreate reads back.
     */
    public static Intent getCallingIntent(Context context, String stationId) {
        Intent intent = new Intent(context, OpeningHoursActivity.class);
        intent.putExtra("extra_station_id", stationId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opening_hours);
        // Binding must come before populateView, which sets text and listeners on the bound
        // fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // The presenter must already be injected at this point; without the extra, the presenter
        // is never given a station id.
        if (intent != null) {
            if (intent.hasExtra("extra_station_id")) {
                presenter.setStationId(intent.getStringExtra("extra_station_id"));
            }
        }
        initView();
        populateView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen name "report-hours" through analytics every time the activity starts.
        analytics.sendScreenToGa(OpeningHoursActivity.this, "report-hours");
    }

    private void initView() {
        ScrollView scrollView = findViewById(R.id.opening_hours_scrollview);
        scrollView.requestDisallowInterceptTouchEvent(true);
        // The map and the day list must exist before addDatePickerView reads them; with no rows,
        // areAllPickersFilled returns true and activeDays is empty, so the first row is always
        // added.
        datePickerLayoutMap = new LinkedHashMap<>();
        activeDays = new ArrayList<>();
        addDatePickerView();
    }

    private void populateView() {
        toolbar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        openingHoursTitle.setText(translationRepository.get("TOM_OpeningTimesTitle"));
        openingHoursAddBtnText.setText(translationRepository.get("TOM_OpeningTimesNewRange"));
        openingHoursAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDatePickerView();
            }
        });
        sendBtn.setText(translationRepository.get("TOM_OpeningTimesSendButton"));
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null model means some row lacks a day or a time, so nothing is sent and an
                // alert is shown instead.
                OpeningDaysDataModel dataModel = prepareDateData();
                if (dataModel == null) {
                    showErrorDialog(translationRepository.get("TOM_OpeningHoursEmptyAlertTitle"), translationRepository.get("TOM_OpeningHoursEmptyAlertMessage"), translationRepository.get("TOM_OpeningHoursEmptyAlertButton"));
                 } else {
                    presenter.sendOpeningHours(dataModel);
                }
            }
        });
    }

    @Override
    public void initDependencies(AppComponent appComponent) {
        // Builds the screen's component from the app-wide graph and a module holding this view,
        // then injects this activity's fields.
        DaggerOpeningHoursComponent.builder()
                .appComponent(appComponent)
                .openingHoursModule(new OpeningHoursModule(this))
                .build()
                .inject(this);
    }

    /**
     * Walks the rows in insertion order and builds one OpeningHoursDataModel per row from the
     * current state of its day buttons and its two time texts. The first incomplete row makes the
     * whole result null: with two rows where the second has no until time, the result is null even
     * though the first row is complete. Days come out in Monday-to-Sunday order because setBtnDays
     * checks the buttons in that order, so selecting Wednesday and then Monday gives [0, 2].
     */
    private OpeningDaysDataModel prepareDateData() {
        List<OpeningHoursDataModel> openingHoursDataModels = new ArrayList<>();

        for (View datePickerLayout: datePickerLayoutMap.keySet()) {
            setBtnDays(datePickerLayout);

            RelativeLayout rlPickerFrom = datePickerLayout.findViewById(R.id.layout_time_picker_from);
            RelativeLayout rlPickerUntil = datePickerLayout.findViewById(R.id.layout_time_picker_until);
            TextView hourPickerFromTime = rlPickerFrom.findViewById(R.id.date_picker_time);
            TextView hourPickerUntilTime = rlPickerUntil.findViewById(R.id.date_picker_time);
            String timePickerFrom = hourPickerFromTime.getText().toString();
            String timePickerTill = hourPickerUntilTime.getText().toString();

            if (timePickerTill.isEmpty() || timePickerFrom.isEmpty() || activeDaysPerLayout.isEmpty()) {
                // Cleared before returning so a later validation does not start with this row's
                // days.
                activeDaysPerLayout.clear();
                return null;
            }

            // Copied because the scratch list is cleared right after this and reused for the next
            // row.
            OpeningHoursDataModel openingHoursDataModel = new OpeningHoursDataModel(new ArrayList<>(activeDaysPerLayout), timePickerFrom, timePickerTill);
            openingHoursDataModels.add(openingHoursDataModel);
            activeDaysPerLayout.clear();
        }

        OpeningDaysDataModel openingDaysDataModel = new OpeningDaysDataModel();
        openingDaysDataModel.setOpeningHours(openingHoursDataModels);

        return openingDaysDataModel;
    }

    /**
     * Appends the day numbers of this row's active buttons to activeDaysPerLayout without clearing
     * it first; callers do the clearing.
     */
    private void setBtnDays(View datePickerLayout) {
        DayButtonView monday = datePickerLayout.findViewById(R.id.btn_monday);
        DayButtonView tuesday = datePickerLayout.findViewById(R.id.btn_tuesday);
        DayButtonView wednesday = datePickerLayout.findViewById(R.id.btn_wednesday);
        DayButtonView thursday = datePickerLayout.findViewById(R.id.btn_thursday);
        DayButtonView friday = datePickerLayout.findViewById(R.id.btn_friday);
        DayButtonView saturday = datePickerLayout.findViewById(R.id.btn_saturday);
        DayButtonView sunday = datePickerLayout.findViewById(R.id.btn_sunday);

        addDayIfActive(monday);
        addDayIfActive(tuesday);
        addDayIfActive(wednesday);
        addDayIfActive(thursday);
        addDayIfActive(friday);
        addDayIfActive(saturday);
        addDayIfActive(sunday);
    }

    private void addDayIfActive(DayButtonView day) {
        if (day.isWeekDayActive()) {
            activeDaysPerLayout.add(day.getWeekDayNumber());
        }
    }

    /**
     * Adds a row only when every existing row is complete and fewer than seven days are claimed in
     * total. With Monday to Friday claimed, a row is added. With all seven claimed, nothing
     * happens and no alert appears. With an incomplete row, the error alert is shown instead.
     */
    private void addDatePickerView() {
        LinearLayout datePickerLayout;
        LayoutInflater inflater;
        if (areAllPickersFilled() && activeDays.size() < 7) {
            inflater = (LayoutInflater) this.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            View datePickerView = inflater.inflate(R.layout.layout_date_picker,
                    null);
            datePickerLayout = findViewById(R.id.opening_hours_picker_layout);
            Animation slideFromLeft = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
            // The slide-in begins 50 ms after it is started and runs for 300 ms.
            slideFromLeft.setStartOffset(50);
            slideFromLeft.setDuration(300);
            datePickerView.startAnimation(slideFromLeft);
            datePickerLayout.addView(datePickerView);
            setDatePicker(datePickerView);
        } else if (!areAllPickersFilled()) {
            showErrorDialog(translationRepository.get("TOM_OpeningTimesErrorTitle"), translationRepository.get("TOM_OpeningTimesErrorMessage"), translationRepository.get("TOM_OpeningTimesErrorButton"));
        }
    }

    /**
     * Returns true when every row has at least one active day button and both time texts are
     * non-empty; with no rows it returns true. The scratch list is cleared after each row and
     * again after the loop, which covers the early break.
     */
    private boolean areAllPickersFilled() {
        boolean areFilled = true;
        for (View datePickerLayout: datePickerLayoutMap.keySet()) {
            setBtnDays(datePickerLayout);

            RelativeLayout rlPickerFrom = datePickerLayout.findViewById(R.id.layout_time_picker_from);
            RelativeLayout rlPickerUntil = datePickerLayout.findViewById(R.id.layout_time_picker_until);
            TextView hourPickerFromTime = rlPickerFrom.findViewById(R.id.date_picker_time);
            TextView hourPickerUntilTime = rlPickerUntil.findViewById(R.id.date_picker_time);
            String timePickerFrom = hourPickerFromTime.getText().toString();
            String timePickerTill = hourPickerUntilTime.getText().toString();

            if (timePickerTill.isEmpty() || timePickerFrom.isEmpty() || activeDaysPerLayout.isEmpty()) {
                areFilled = false;
                break;
            }
            activeDaysPerLayout.clear();
        }
        activeDaysPerLayout.clear();
        return areFilled;
    }

    /**
     * Labels the seven buttons Monday=0 through Sunday=6, then wires day toggles, taps on the time
     * areas and right swipes. It registers the row in datePickerLayoutMap last, with an empty day
     * list and null times. The listeners read the map only when they fire, so registering last is
     * enough.
     */
    private void setDatePicker(final View datePickerLayout) {
        final DayButtonView monday = datePickerLayout.findViewById(R.id.btn_monday);
        final DayButtonView tuesday = datePickerLayout.findViewById(R.id.btn_tuesday);
        final DayButtonView wednesday = datePickerLayout.findViewById(R.id.btn_wednesday);
        final DayButtonView thursday = datePickerLayout.findViewById(R.id.btn_thursday);
        final DayButtonView friday = datePickerLayout.findViewById(R.id.btn_friday);
        final DayButtonView saturday = datePickerLayout.findViewById(R.id.btn_saturday);
        final DayButtonView sunday = datePickerLayout.findViewById(R.id.btn_sunday);

        monday.setWeekDay(getString(R.string.monday_short), 0);
        tuesday.setWeekDay(getString(R.string.tuesday_short), 1);
        wednesday.setWeekDay(getString(R.string.wednesday_short), 2);
        thursday.setWeekDay(getString(R.string.thursday_short), 3);
        friday.setWeekDay(getString(R.string.friday_short), 4);
        saturday.setWeekDay(getString(R.string.saturday_short), 5);
        sunday.setWeekDay(getString(R.string.sunday_short), 6);

        setDayButtonListener(datePickerLayout, monday);
        setDayButtonListener(datePickerLayout, tuesday);
        setDayButtonListener(datePickerLayout, wednesday);
        setDayButtonListener(datePickerLayout, thursday);
        setDayButtonListener(datePickerLayout, friday);
        setDayButtonListener(datePickerLayout, saturday);
        setDayButtonListener(datePickerLayout, sunday);

        final RelativeLayout rlPickerFrom = datePickerLayout.findViewById(R.id.layout_time_picker_from);
        final RelativeLayout rlPickerUntil = datePickerLayout.findViewById(R.id.layout_time_picker_until);
        TextView hourPickerFromText = rlPickerFrom.findViewById(R.id.date_picker_text);
        TextView hourPickerUntilText = rlPickerUntil.findViewById(R.id.date_picker_text);
        final TextView hourPickerFromTime = rlPickerFrom.findViewById(R.id.date_picker_time);
        final TextView hourPickerUntilTime = rlPickerUntil.findViewById(R.id.date_picker_time);

        hourPickerFromText.setText(translationRepository.get("TOM_OpeningTimesFromLabel"));
        // Tapping either time area opens a time picker for that field; a right swipe on it removes
        // the whole row.
        rlPickerFrom.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onClick() {
                prepareTimePickerDialog(hourPickerFromTime);
            }
            public void onSwipeRight() {
                removeDatePickerLayout(datePickerLayout);
            }
        });
        hourPickerUntilText.setText(translationRepository.get("TOM_OpeningTimesTillLabel"));
        rlPickerUntil.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onClick() {
                prepareTimePickerDialog(hourPickerUntilTime);
            }
            public void onSwipeRight() {
                removeDatePickerLayout(datePickerLayout);
            }
        });

        datePickerLayout.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onSwipeRight() {
                removeDatePickerLayout(datePickerLayout);
            }
        });

        // Only this model's day list is updated later, by the day toggles; removal uses it to
        // release the row's days from activeDays.
        datePickerLayoutMap.put(datePickerLayout, new OpeningHoursDataModel(new ArrayList<Integer>(), null, null));
    }

    /**
     * Slides a row out. When the animation ends, it releases the row's days from activeDays, drops
     * the row from the map and hides it. The comparison with the map's first key is by identity,
     * and that first row is never removed.
     */
    private void removeDatePickerLayout(final View view) {
        if (view == datePickerLayoutMap.keySet().iterator().next()) {
            return;
        }

        Animation slideOutRight = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);
        slideOutRight.setStartOffset(50);
        slideOutRight.setDuration(300);
        slideOutRight.setFillAfter(true);
        slideOutRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }
            @Override
            public void onAnimationRepeat(Animation arg0) {
            }
            @Override
            public void onAnimationEnd(Animation arg0) {
                // A row that was already removed has no entry, so a second swipe whose animation
                // ends later does nothing more. Example: the row claims [2, 4] and activeDays is
                // [0, 2, 4]; afterwards activeDays is [0].
                if (datePickerLayoutMap.get(view) != null) {
                    for (Integer day : datePickerLayoutMap.get(view).getDays()) {
                        activeDays.remove(activeDays.indexOf(day));
                    }
                    datePickerLayoutMap.remove(view);
                    view.setVisibility(View.GONE);
                }
            }
        });
        view.startAnimation(slideOutRight);
    }

    /**
     * Gives the button the shared activeDays list and toggles its day. An unclaimed day is added
     * to both activeDays and this row's model; a claimed day is removed from both. The button
     * receives the updated list after each change.
     */
    private void setDayButtonListener(final View datePickerLayout, final DayButtonView dayButtonView) {
        dayButtonView.setActiveDays(activeDays);
        dayButtonView.setDayButtonListener(new DayButtonView.DayButtonListener() {
            @Override
            public void onStateChanged(int dayNumber) {
                if (!activeDays.contains(dayNumber)) {
                    activeDays.add(dayNumber);
                    datePickerLayoutMap.get(datePickerLayout).getDays().add(dayNumber);
                } else {
                    // Both removals look up the index first because dayNumber is an int, and
                    // remove(dayNumber) would pick the by-index overload. Example: with activeDays
                    // [4, 6] and day 6, indexOf gives 1, which removes the 6.
                    datePickerLayoutMap.get(datePickerLayout).getDays().remove(datePickerLayoutMap.get(datePickerLayout).getDays().indexOf(dayNumber));
                    activeDays.remove(activeDays.indexOf(dayNumber));
                }
                dayButtonView.setActiveDays(activeDays);
            }
            @Override
            public void onSwiped() {
                // Relies on the button's grandparent being the row view used as the map key.
                removeDatePickerLayout((ViewGroup) dayButtonView.getParent().getParent());
            }
        });
    }

    /**
     * The dialog opens at the current time in 24-hour mode and writes the chosen time zero-padded,
     * so 9 and 5 become "09:05". Validation and submission read that text.
     */
    private void prepareTimePickerDialog(final TextView timeView) {
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        TimePickerDialog dialog = new TimePickerDialog(OpeningHoursActivity.this, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                timeView.setText(String.format("%02d:%02d", hourOfDay, minute));
            }
        }, hour, minute, true);
        dialog.setTitle("");
        dialog.show();
    }

    /**
     * Shows a single-button alert whose button only dismisses it; it serves both the
     * incomplete-row case and the empty-submission case.
     */
    private void showErrorDialog(String title, String message, String buttonText) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    public void onOpeningHoursSent(final Boolean response) {
        String title;
        String content;
        String buttonText;
        if (response) {
            title = translationRepository.get("TOM_FeedBackSuccesAlertTitle");
            content = translationRepository.get("TOM_FeedBackSuccesAlertMessage");
            buttonText = translationRepository.get("TOM_FeedBackSuccesAlertButton");
        } else {
            title = translationRepository.get("TOM_FeedBackErrorAlertTitle");
            content = translationRepository.get("TOM_FeedBackErrorAlertMessage");
            buttonText = translationRepository.get("TOM_FeedBackErrorAlertButton");
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(buttonText)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (response) {
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}

/*
 * A round day toggle that inflates its layout and turns taps on its text into on and off states
 * with matching circle backgrounds, reporting each change to the listener with the day number. A
 * day can be switched on only when its number is not in the active days list, but an active day
 * can always be switched off. A right swipe is reported as onSwiped. The listener is called
 * without a null check, so setDayButtonListener must come before any touch, and setWeekDay sets
 * the label and number, which stays 0 until then.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.jip.benzineapp.R;

public class DayButtonView extends FrameLayout {

    private TextView dayTextView;
    private int dayNumber;
    /**
     * Changes only through taps; setActiveDays does not update it or the background.
     */
    private boolean active = false;
    /**
     * Day numbers to check against when switching on; isChangable looks only at this list, not at
     * this button's own state.
     */
    private List<Integer> activeDays = new ArrayList<>();
    private DayButtonListener listener;

    public DayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public DayButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    public void setDayButtonListener(DayButtonListener listener) {
        this.listener = listener;
    }

    private void init(Context context) {

        inflate(context, R.layout.view_button_day, this);
        dayTextView = findViewById(R.id.day_text);


        // The touch listener and the click listener below run the same toggle code.
        dayTextView.setOnTouchListener(new OnSwipeTouchListener(context) {
            @Override
            public void onSwipeRight() {
                listener.onSwiped();
            }

            @Override
            public void onClick() {
                // For example, with dayNumber 3 and activeDays [1, 3], an inactive button stays
                // off, while an active one still switches off and reports 3.
                if (!active && isChangable()) {
                    dayTextView.setBackground(getResources().getDrawable(R.drawable.shape_circle_active));
                    active = true;
                    listener.onStateChanged(dayNumber);
                } else if (active) {
                    dayTextView.setBackground(getResources().getDrawable(R.drawable.shape_circle_inactive));
                    active = false;
                    listener.onStateChanged(dayNumber);
                }
            }
        });

        dayTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!active && isChangable()) {
                    dayTextView.setBackground(getResources().getDrawable(R.drawable.shape_circle_active));
                    active = true;
                    listener.onStateChanged(dayNumber);
                } else if (active) {
                    dayTextView.setBackground(getResources().getDrawable(R.drawable.shape_circle_inactive));
                    active = false;
                    listener.onStateChanged(dayNumber);
                }
            }
        });
    }

    public boolean isChangable() {
        // dayNumber is boxed, and contains compares by equals, so equal numbers match; a list set
        // to null makes this throw.
        return !activeDays.contains(dayNumber);
    }

    public void setWeekDay(String weekDayTitle, int dayNumber) {
        dayTextView.setText(weekDayTitle);
        this.dayNumber = dayNumber;
    }

    public boolean isWeekDayActive() {
        return active;
    }

    public int getWeekDayNumber() {
        return dayNumber;
    }

    /**
     * The caller's list is kept, not copied, so later changes to it affect isChangable.
     */
    public void setActiveDays(List<Integer> activeDays) {
        this.activeDays = activeDays;
    }

    public interface DayButtonListener {
        void onStateChanged(int dayNumber);

        void onSwiped();
    }
}

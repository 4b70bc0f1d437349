package nl.eldevio.tom.ui;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import nl.eldevio.tom.TestSupport;

/** Helpers for the screen tests of this package tree: dialogs, taps and swipes. */
public final class ScreenSupport {
    private ScreenSupport() {
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the dialog shown last, or none when it is gone. */
    public static List<String> dialogTexts() {
        Dialog dialog = dialog();
        return dialog == null || !dialog.isShowing() ? Collections.emptyList()
                : TestSupport.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Clicks the clickable view holding the visible text under root. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        TestSupport.idle(10);
    }

    public static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger down and up on the view, as a tap. */
    public static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        TestSupport.idle(10);
    }

    /** A quick fling to the right across the view. */
    public static void swipeRight(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 5 + 80 * i, 5, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 325, 5, 0));
        TestSupport.idle(10);
    }
}

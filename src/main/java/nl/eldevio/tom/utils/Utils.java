/*
 * Holds one shared Dutch locale and two keyboard helpers that both go through the input method
 * service. hideKeyboard needs an activity for its focus and its window, while showKeyboard focuses
 * the given view first.
 */
package nl.eldevio.tom.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Locale;

/**
 * General helpers: the app's locale (Dutch number and date formats) and the soft keyboard.
 */
public class Utils {
    private static final Locale LOCALE = new Locale("nl", "NL");

    public static Locale getLocale() {
        return LOCALE;
    }

    public static void hideKeyboard(Activity activity) {
        // When nothing has focus, the decor view's window token is used instead, so the keyboard
        // can still be closed.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(Context context, View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}

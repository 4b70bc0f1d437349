/*
 * Text view that registers one long-lived observer on the inbox's observable unread count in
 * onAttachedToWindow and removes it in onDetachedFromWindow. The two must stay balanced:
 * observeForever ignores lifecycles, so a missed removal keeps the view referenced by the SDK.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import re.notifica.Notificare;

/**
 * Shows the number of unread inbox items while it is attached; hidden when there are none.
 */
public class NotificareUnreadCounterView extends AppCompatTextView {
    /**
     * A single field instance, so the observer removed on detach is the same one added on attach.
     * A null count sets the text to "null" and hides the view.
     */
    private final Observer<Integer> unreadCountObserver = new Observer<Integer>() {
        @Override
        public void onChanged(Integer count) {
            setText(String.valueOf(count));
            setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        }
    };

    public NotificareUnreadCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stays hidden until the first count arrives.
        setVisibility(View.GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Layout previews skip the SDK calls entirely.
        if (!isInEditMode()) {
            Notificare.shared().getInboxManager().getObservableUnreadCount().observeForever(unreadCountObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!isInEditMode()) {
            Notificare.shared().getInboxManager().getObservableUnreadCount().removeObserver(unreadCountObserver);
        }
        // The observer is removed before the superclass detach runs.
        super.onDetachedFromWindow();
    }
}

/*
 * EditText that uses the regular typeface and clamps selection positions to the length of its
 * text.
 */
package nl.eldevio.tom.custom.edittexts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import nl.eldevio.tom.utils.TypefaceUtil;

public class EditTextRegular extends EditText {

    public EditTextRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextRegular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setTypeface(TypefaceUtil.REGULAR);
    }

    @Override
    public void setSelection(int start) {
        // Only the upper bound is clamped: with text "abc" (length 3), setSelection(5) selects
        // position 3, while negative values pass through unchanged.
        super.setSelection(start > length() ? length() : start);
    }

    @Override
    public void setSelection(int start, int stop) {
        super.setSelection(start > length() ? length() : start, stop > length() ? length() : stop);
    }
}

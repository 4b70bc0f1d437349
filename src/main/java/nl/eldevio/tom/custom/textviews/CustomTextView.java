/*
 * TextView whose typeface is one of TypefaceUtil's static faces, chosen by the ctvFontStyle
 * attribute when inflated from XML or by setFontStyle at runtime. WideButtonView calls
 * setFontStyle with its own wbFontStyle value, so both attributes share one number-to-face
 * mapping.
 */
package nl.eldevio.tom.custom.textviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import nl.eldevio.tom.R;
import nl.eldevio.tom.utils.TypefaceUtil;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        init(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without attributes the regular face is used. Otherwise the ctvFontStyle attribute selects the
     * style through setFontStyle.
     */
    private void init(Context context, AttributeSet attrs) {
        //Set fonts in edit mode
        if (isInEditMode()) {
            // In the layout editor the faces are loaded here before any of them is applied.
            TypefaceUtil.setTypeFaces(context);
        }
        if (attrs == null) {
            setTypeface(TypefaceUtil.REGULAR);
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTextView, 0, 0);
        try {
            int textStyle = a.getInt(R.styleable.CustomTextView_ctvFontStyle, 0);
            setFontStyle(textStyle);
        } finally {
            a.recycle();
        }
    }

    /**
     * The default label sits with case 0, so 0, 1 and every value other than 2, 3 and 4 give the
     * regular face; 2 gives light, 3 bold and 4 black.
     */
    public void setFontStyle(int textStyle) {
        switch (textStyle) {
            default:
            case 0:
                setTypeface(TypefaceUtil.REGULAR);
                break;
            case 2:
                setTypeface(TypefaceUtil.LIGHT);
                break;
            case 3:
                setTypeface(TypefaceUtil.BOLD);
                break;
            case 4:
                setTypeface(TypefaceUtil.BLACK);
                break;
        }
    }
}

/*
 * Renders a string as a row of flip-clock tiles built from child views. The constructor reads
 * colors, sizes and flags from XML attributes into fields. If a text is given,
 * initializeDigitLayouts turns each character into a CustomTextView. Digits and spaces are grouped
 * into tile wrappers split by thin dividers, any other character closes the current wrapper and is
 * added alone in the separator color, and an optional smaller last character sits in its own
 * corner tile. setText clears all children and repeats that build from the stored fields.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.textviews.CustomTextView;

public class DigitalFlipClock extends LinearLayout {

    private Context context;

    private int separatorColor;
    private int numberColor;
    private int textLeftColor;
    private String format;
    private float textSize;
    private float numberSpace;
    private int paddingInside;

    private boolean decimalCents;
    private String compoundTextLeft;
    private float individualSpace;

    private int customFont;

    public DigitalFlipClock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Attributes are read only here. Changing a field later affects only the views built by a
        // following setText.
        TypedArray styleAttributes = context.obtainStyledAttributes(attrs, nl.eldevio.tom.R.styleable.DigitalFlipClock);
        try {

            DisplayMetrics dim = getResources().getDisplayMetrics();

            // Colors fall back in a chain: the number color defaults to black, the separator to
            // the number color, and the left text to the separator color. Setting only the number
            // color therefore tints everything.
            numberColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcNumberColor, ContextCompat.getColor(context, android.R.color.black));
            separatorColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcSeparatorColor, numberColor);
            textLeftColor = styleAttributes.getColor(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcTextLeftColor, separatorColor);

            format = styleAttributes.getString(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcText);

            // Sizes are returned in pixels. The text size default is 16dp converted with the
            // screen density, e.g. 48px at a density of 3. Padding and spacing default to zero.
            textSize = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dim));
            numberSpace = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcNumberPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dim));
            paddingInside = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcTilePadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dim));

            decimalCents = styleAttributes.getBoolean(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcSmallLastChar, false);
            compoundTextLeft = styleAttributes.getString(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcTextLeft);
            individualSpace = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcTileSpace, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dim));

            customFont = styleAttributes.getInt(nl.eldevio.tom.R.styleable.DigitalFlipClock_dfcFontStyle, 0);
        } finally {
            // Recycling in finally releases the TypedArray even if one of the reads throws.
            styleAttributes.recycle();
        }

        // With no text or an empty text, no children are built and the view stays empty until
        // setText.
        if(format != null && !format.isEmpty()) {
            initializeDigitLayouts(format);
        }
    }

    private void initializeDigitLayouts(String text) {
        // A positive tile space gives each digit its own wrapper, spaced by that right margin,
        // instead of letting runs of digits share one wrapper.
        final boolean individualDisplay = individualSpace > 0;

        final LayoutParams paramsDigit = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        LayoutParams paramsWrapper = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The margin is on the right only. The last character's params are replaced below, so the
        // row ends without trailing space.
        paramsWrapper.setMargins(0, 0, (int) individualSpace, 0);

        LinearLayout wrapper = new LinearLayout(context);
        wrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_top));

        // A one-pixel-wide, full-height line placed between digits inside a wrapper.
        LayoutParams paramsDivider = new LayoutParams(
                1,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Optional prefix label, added before all digits at 70% of the digit text size, e.g. 33px
        // for a 48px digit.
        if(compoundTextLeft != null) {
            CustomTextView textViewLeft = new CustomTextView(context);

            LayoutParams paramsTextLeft = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            textViewLeft.setFontStyle(customFont);
            textViewLeft.setText(compoundTextLeft);
            textViewLeft.setTextColor(textLeftColor);
            textViewLeft.setGravity(Gravity.CENTER);
            textViewLeft.setIncludeFontPadding(true);
            textViewLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textSize * 0.7f));
            textViewLeft.setPadding((int) numberSpace, 0, (int) numberSpace, 0);
            addView(textViewLeft, paramsTextLeft);
        }

        // Index of the final character. It is used both to drop the trailing margin and to pick
        // the small last-character tile.
        int lastChar = text.length() - 1;
        for(int i = 0; i < text.length(); i++) {
            CustomTextView numberView = new CustomTextView(context);

            numberView.setTextColor(numberColor);
            numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            numberView.setText(String.valueOf(text.charAt(i)));
            numberView.setGravity(Gravity.CENTER);
            numberView.setIncludeFontPadding(true);
            numberView.setFontStyle(customFont);
            numberView.setPadding((int) numberSpace, paddingInside, (int) numberSpace, paddingInside);

            if(i == lastChar) {
                paramsWrapper = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                paramsWrapper.setMargins(0, 0, 0, 0);
            }

            // With dfcSmallLastChar set, the last character always takes this branch, even when it
            // is not a digit. Example for "1.23": '1' forms a wrapper, '.' closes it and is added
            // in the separator color, '2' starts a new wrapper, and '3' is appended after a
            // divider as a 70% tile.
            if(decimalCents && i == lastChar) {
                if(wrapper.getChildCount() > 0) {
                    View divider = new View(context);
                    divider.setBackground(ContextCompat.getDrawable(context, R.drawable.dfc_divider));
                    wrapper.addView(divider, paramsDivider);
                }

                LinearLayout wrapperRight = new LinearLayout(context);
                // In individual mode the enclosing wrapper loses its gradient and the small tile
                // sits at the top left. Otherwise it is centered and pushed down by 7.5% of the
                // text size.
                if(individualDisplay) {
                    wrapper.setBackground(null);
                    wrapperRight.setGravity(Gravity.TOP | Gravity.LEFT);
                } else {
                    wrapperRight.setPadding(0, (int) (textSize * 0.075f), 0, 0);
                    wrapperRight.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                }

                // The width equals a full tile: textSize plus twice the tile padding, e.g. 48 +
                // 2*4 = 56px.
                LayoutParams paramsWrapperRight = new LayoutParams(
                        (int) (textSize + (paddingInside * 2)),
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                LayoutParams paramsRightDigit = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                // Text size, minimum width and paddings all scale by 0.7 from a full digit, so the
                // tile keeps its proportions.
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (textSize * 0.7f));
                numberView.setMinWidth((int) (textSize * 0.7f));
                numberView.setPadding((int) (0.7f * (numberSpace + paddingInside)), (int) (0.7f * paddingInside), (int) (0.7f * (numberSpace + paddingInside)), (int) (0.7f * paddingInside));
                wrapperRight.addView(numberView, paramsRightDigit);
                numberView.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_top_left));
                wrapper.addView(wrapperRight, paramsWrapperRight);

                addView(wrapper, paramsWrapper);
            } else if(Character.isDigit(text.charAt(i)) || Character.isSpaceChar(text.charAt(i))) {

                // For digits and spaces, the first view in a wrapper gets the left-edge gradient
                // and each later one is preceded by a divider.
                if(wrapper.getChildCount() > 0) {
                    View divider = new View(context);
                    divider.setBackground(ContextCompat.getDrawable(context, R.drawable.dfc_divider));
                    wrapper.addView(divider, paramsDivider);
                } else {
                    numberView.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_left));
                }

                // This horizontal padding combines the number padding and the tile padding,
                // overriding the padding set above. A minimum width of textSize keeps narrow
                // glyphs as wide as the others.
                numberView.setPadding((int)(numberSpace + paddingInside), paddingInside, (int)(numberSpace + paddingInside), paddingInside);
                numberView.setMinWidth((int) textSize);
                wrapper.addView(numberView, paramsDigit);

                // In individual mode the wrapper is flushed to the row after every digit.
                // Otherwise it is flushed only at the end of the text or at the next other
                // character.
                if(individualDisplay || i == lastChar) {
                    addView(wrapper, paramsWrapper);

                    wrapper = new LinearLayout(context);
                    wrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_top));
                }
            } else {
                // Any other character first flushes the current wrapper, even one with no
                // children. It is then added straight to the row in the separator color, and a
                // fresh wrapper is started.
                addView(wrapper, paramsWrapper);

                numberView.setTextColor(separatorColor);

                addView(numberView, paramsWrapper);

                wrapper = new LinearLayout(context);
                wrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_top));
            }
        }
    }

    /**
     * Rebuilds all children from text using the current field values. text must be non-null, since
     * its length is read; an empty text leaves only the prefix label, if one is set.
     */
    public void setText(String text) {
        removeAllViews();

        initializeDigitLayouts(text);
    }

    /**
     * Only the stored color changes. Existing digit views keep their color until the next setText
     * rebuilds them.
     */
    public void setTextColor(int color) {
        numberColor = color;

        invalidate();
    }
}

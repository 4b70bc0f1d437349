/*
 * Builds a wide button from an inflated layout that holds a background container, a text view and
 * a left and a right icon, all set up from XML attributes. The constructor inflates the layout and
 * binds the four child views. It then reads every wb attribute, falling back to app colors and
 * dimensions, and applies them. After construction, setText, setButtonColor and setButton change
 * the same bound views. setButton reuses the left icon tint kept from the attributes, and every
 * background change goes through setBackgroundWithoutResettingPadding so the container keeps its
 * own padding.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.textviews.CustomTextView;
import nl.eldevio.tom.utils.ViewUtils;

public class WideButtonView extends FrameLayout {

    ///////////////////////////////////////////////////////////////////////////
    // Binding
    ///////////////////////////////////////////////////////////////////////////

    @BindView(R.id.wide_button_root) RelativeLayout root;
    @BindView(R.id.wide_button_text) CustomTextView buttonText;
    @BindView(R.id.wide_button_icon) ImageView buttonIconRight;
    @BindView(R.id.wide_button_icon_left) ImageView buttonIconLeft;

    ///////////////////////////////////////////////////////////////////////////
    // Inputs
    ///////////////////////////////////////////////////////////////////////////
    Context context;
    /**
     * Left icon tint read from wbIconLeftTint, or colorPrimary when that attribute is absent. It
     * is kept as a field because setButton tints icons set after construction with it.
     */
    int drawableLeftColor;

    ///////////////////////////////////////////////////////////////////////////
    // Constructors
    ///////////////////////////////////////////////////////////////////////////

    public WideButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WideButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // The layout must be inflated into this view before binding, because binding looks up the
        // four child views by id inside it and fails when a required one is missing.
        inflate(context, R.layout.view_wide_button, this);
        ButterKnife.bind(this, this);

        // Each attribute is read through its generated WideButtonView styleable index.
        TypedArray a = context.obtainStyledAttributes(attrs, nl.eldevio.tom.R.styleable.WideButtonView, defStyleAttr, 0);
        try {
            // Fallbacks when an attribute is absent: background tint and both icon tints use
            // colorPrimary, text color uses colorSecondary, text size uses font_normal, icon
            // padding is 0 and font style is 0, which is the regular face in
            // CustomTextView.setFontStyle.
            int backgroundColorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            int backgroundColor = a.getColor(nl.eldevio.tom.R.styleable.WideButtonView_wbBackgroundTint, backgroundColorPrimary);

            int fontStyle = a.getInt(nl.eldevio.tom.R.styleable.WideButtonView_wbFontStyle, 0);
            String textText = a.getString(nl.eldevio.tom.R.styleable.WideButtonView_wbText);

            int textTextColorSecondary = ContextCompat.getColor(context, R.color.colorSecondary);
            int textTextColor = a.getColor(nl.eldevio.tom.R.styleable.WideButtonView_wbTextColor, textTextColorSecondary);

            int textTextSizeNormal = getResources().getDimensionPixelSize(R.dimen.font_normal);
            int textTextSize = a.getDimensionPixelSize(nl.eldevio.tom.R.styleable.WideButtonView_wbTextSize, textTextSizeNormal);

            Drawable backGroundDrawable = a.getDrawable(nl.eldevio.tom.R.styleable.WideButtonView_wbBackground);
            Drawable leftDrawable = a.getDrawable(nl.eldevio.tom.R.styleable.WideButtonView_wbIconLeft);
            drawableLeftColor = a.getColor(nl.eldevio.tom.R.styleable.WideButtonView_wbIconLeftTint, ContextCompat.getColor(context, R.color.colorPrimary));
            int drawableRightPadding = a.getDimensionPixelSize(nl.eldevio.tom.R.styleable.WideButtonView_wbIconRightPadding, 0);
            Drawable rightDrawable = a.getDrawable(nl.eldevio.tom.R.styleable.WideButtonView_wbIconRight);
            int drawableRightColor = a.getColor(nl.eldevio.tom.R.styleable.WideButtonView_wbIconRightTint, ContextCompat.getColor(context, R.color.colorPrimary));

            // Each drawable is passed with its tint color to ViewUtils.getTintDrawable and then
            // set on its view; TypedArray.getDrawable yields null for an absent attribute.
            ViewUtils.getTintDrawable(backGroundDrawable, backgroundColor);
            setBackgroundWithoutResettingPadding(backGroundDrawable);

            setText(textText);

            ViewUtils.getTintDrawable(rightDrawable, drawableRightColor);
            buttonIconRight.setImageDrawable(rightDrawable);
            // The same padding on all four sides of the right icon narrows the area its drawable
            // is drawn in.
            buttonIconRight.setPadding(drawableRightPadding, drawableRightPadding,
                    drawableRightPadding, drawableRightPadding);
            ViewUtils.getTintDrawable(leftDrawable, drawableLeftColor);
            buttonIconLeft.setImageDrawable(leftDrawable);

            buttonText.setTextColor(textTextColor);
            buttonText.setFontStyle(fontStyle);
            // getDimensionPixelSize already returns pixels, so the unit must be PX. For 16sp at
            // density 2 it reads 32; setTextSize(32) without a unit would mean 32sp, which is 64
            // pixels.
            buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textTextSize);
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading an attribute
            // throws; it must not be used afterwards.
            a.recycle();
        }
    }

    /**
     * View.setBackground can replace a view's padding with the drawable's own padding, so the four
     * values are read first and restored afterwards. Does nothing when root is not bound.
     */
    public void setBackgroundWithoutResettingPadding(Drawable drawable) {
        if (root == null) return;
        int paddingBottom = root.getPaddingBottom();
        int paddingLeft = root.getPaddingLeft();
        int paddingRight = root.getPaddingRight();
        int paddingTop = root.getPaddingTop();
        root.setBackground(drawable);
        root.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////////////////////////////////////

    public void setText(String text) {
        // A null text is ignored and the current text is kept, so an absent wbText attribute
        // leaves the layout's text in place.
        if (text != null) {
            buttonText.setText(text);
        }
    }

    /**
     * Re-tints the background already on root rather than loading a new one, then sets it again
     * through the padding-keeping path.
     */
    public void setButtonColor(int color) {
        Drawable backGroundDrawable = root.getBackground();
        ViewUtils.getTintDrawable(backGroundDrawable, color);
        setBackgroundWithoutResettingPadding(backGroundDrawable);
    }

    public void setButton(int iconRes, String title) {
        // With a null title nothing changes, not even the icon. Otherwise iconRes must name a
        // drawable resource; it is tinted with drawableLeftColor, the wbIconLeftTint value read in
        // the constructor.
        if (title != null) {
            buttonText.setText(title);
            Drawable icon = ContextCompat.getDrawable(context, iconRes);
            ViewUtils.getTintDrawable(icon, drawableLeftColor);
            buttonIconLeft.setImageDrawable(icon);
        }
    }
}

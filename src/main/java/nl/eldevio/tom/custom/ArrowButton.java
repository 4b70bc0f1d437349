/*
 * A square custom view that draws a filled circle with an arrow drawable centred inside it.
 * onMeasure takes the smaller of the default width and height as the side and stores it, and
 * onDraw sizes the circle and the arrow bounds from that stored side.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.jip.benzineapp.R;

public class ArrowButton extends View {

    private Paint mCirclePiant;
    private int measuredSize;
    private Drawable arrowDrawable;

    /**
     * Opaque ARGB colour, read only in init, so the Paint keeps the colour it had at construction.
     */
    private int circleColor = 0xFF505070;

    public ArrowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public ArrowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * The attrs and defStyleAttr arguments are not read; colour and drawable are fixed.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if(isInEditMode()){
            mCirclePiant = new Paint(Paint.ANTI_ALIAS_FLAG);
            mCirclePiant.setColor(circleColor);
            mCirclePiant.setStyle(Paint.Style.FILL);
            arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow);
        }

        // Create our Paint objects
        mCirclePiant = new Paint(Paint.ANTI_ALIAS_FLAG);

        mCirclePiant.setColor(circleColor);
        mCirclePiant.setStyle(Paint.Style.FILL);
        // Loaded once and reused on every draw, with its bounds set again each time from the
        // current size.
        arrowDrawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // getDefaultSize gives the spec size for EXACTLY and AT_MOST and the suggested minimum for
        // UNSPECIFIED; for example, 200 high by 120 wide measures as 120 by 120.
        measuredSize = Math.min(getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec),
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec));
        setMeasuredDimension(measuredSize,measuredSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        int size = measuredSize;
        // measuredSize is 0 before the first measure, and drawing with it would give the arrow
        // inverted bounds, so nothing is drawn.
        if(size<=0)
            return;
        float cX = size*0.5f;
        float cY = size*0.5f;
        // The arrow box has a half-side of size/3, is inset 5px on each edge, and uses the same
        // centre on both axes because the view is square. For example, size 90 gives arrowCenter 45
        // and arrowHalfSize 30, so the bounds run from 20 to 70.
        int arrowCenter = (int)cX;
        int arrowHalfSize = size/3;
        // A radius of half the side makes the circle touch all four edges of the square view.
        canvas.drawCircle(cX,cY,size*0.5f, mCirclePiant);
        arrowDrawable.setBounds(arrowCenter-arrowHalfSize + 5,
                arrowCenter-arrowHalfSize + 5,
                arrowCenter+arrowHalfSize - 5,
                arrowCenter+arrowHalfSize - 5);
        arrowDrawable.draw(canvas);
    }
}

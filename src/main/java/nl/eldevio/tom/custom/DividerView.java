/*
 * Draws one dashed line through the middle of the view: across its width for orientation 0, and
 * down its height for any other value. Dash length, gap, thickness, color and orientation are read
 * from XML attributes once. setColor changes only the paint color and redraws.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DividerView extends View {
	public static int ORIENTATION_HORIZONTAL = 0;
	
    private Paint mPaint;
    private int orientation;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray styleAttributes = context.getTheme().obtainStyledAttributes(attrs, nl.eldevio.tom.R.styleable.DividerView, 0, 0);
        int gap, dashLength, width, color;
        try {
            // These fallbacks are raw pixels, not dp: a 5px gap, 5px dashes and a 3px stroke, in
            // opaque black.
            gap = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DividerView_dvGap, 5);
            dashLength = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DividerView_dvDashLength, 5);
            width = styleAttributes.getDimensionPixelSize(nl.eldevio.tom.R.styleable.DividerView_dvThickness, 3);
            color = styleAttributes.getColor(nl.eldevio.tom.R.styleable.DividerView_dvColor, 0xff000000);
            orientation = styleAttributes.getInt(nl.eldevio.tom.R.styleable.DividerView_dvOrientation, ORIENTATION_HORIZONTAL);
        } finally {
            styleAttributes.recycle();
        }

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(width);
        // DashPathEffect draws the first interval and skips the second, so the dash length comes
        // first.
        mPaint.setPathEffect(new DashPathEffect(new float[]{dashLength, gap}, 0));

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = 0;
        float center, end;
        // The line sits at half the height, e.g. y = 10 for a 20px tall view, so the stroke stays
        // centered whatever its thickness.
        if(orientation == ORIENTATION_HORIZONTAL){
        	center = 0.5f * getHeight();
        	end = getWidth();
        	canvas.drawLine(start, center, end, center, mPaint);
        }
        else {
        	// Any orientation other than 0 lands here and draws a vertical line at half the width.
        	center = 0.5f * getWidth();
        	end = getHeight();
        	canvas.drawLine(center, start, center, end, mPaint);
        }
    }
    
    public void setColor(int color){
    	mPaint.setColor(color);
    	invalidate();
    }
}

package nl.eldevio.tom.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;

/**
 * View helpers for tinting, colours from the backend and drawing views into bitmaps (map icons).
 */
public class ViewUtils {
    /**
     * Tints the given drawable itself (callers keep using the same instance); null is ignored.
     */
    public static Drawable getTintDrawable(Drawable drawable, @ColorInt int color) {
        if (drawable != null) {
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    /**
     * A "#RRGGBB" or "#AARRGGBB" colour; anything else (null, "invalid") gives grey.
     */
    @ColorInt
    public static int parseColor(String colorCode) {
        try {
            return Color.parseColor(colorCode);
        } catch (RuntimeException e) {
            return Color.GRAY;
        }
    }

    public static Bitmap loadBitmapFromView(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return drawToBitmap(view, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        return drawToBitmap(view, width, height);
    }

    private static Bitmap drawToBitmap(View view, int width, int height) {
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}

/*
 * Turns raw touch events on a view into three callbacks: onClick, onSwipeLeft and onSwipeRight.
 * Each event is passed to a GestureDetector whose listener calls those methods, and subclasses
 * override the ones they need.
 */
package nl.eldevio.tom.custom;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {


        // Fires a swipe event when the fling is mostly horizontal and both long and fast enough
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            final float xDiff = e2.getX() - e1.getX();
            final float yDiff = e2.getY() - e1.getY();
            // Only mostly horizontal flings count. For example, dx = -150 and dy = 40 at a speed
            // of -800px/s gives onSwipeLeft; dx must exceed 100px and the horizontal speed
            // 100px/s.
            if (Math.abs(xDiff) > Math.abs(yDiff)) {
                if (Math.abs(xDiff) > 100 && Math.abs(velocityX) > 100) {
                    if (xDiff > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    result = true;
                }
            }
            return result;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            onClick();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event makes onTouch return true for it, so the view keeps
            // receiving the rest of the gesture.
            return true;
        }
    }

    public void onClick(){}
    public void onSwipeRight(){}
    public void onSwipeLeft(){}
}

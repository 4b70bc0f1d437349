// Stand-in for the swipe library com.loopeer.itemtouchhelperextension (not served by the registry).
// AndroidX's ItemTouchHelper tracks the gesture, but a swipe never dismisses the row: let go past half its
// action width (Extension.getActionWidth), the row stays open at that width until closeOpened() or the
// swipe of another row slides it back; otherwise it slides back at once.
package com.loopeer.itemtouchhelperextension;

import android.animation.ValueAnimator;
import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemTouchHelperExtension {

    private final Callback callback;
    private final ItemTouchHelper helper;
    private RecyclerView recyclerView;
    /** The row left open, and its offset. */
    private RecyclerView.ViewHolder opened;
    private float openedDx;
    /** The row being swiped, and the offset it started from. */
    private RecyclerView.ViewHolder swiping;
    private float startDx;

    public ItemTouchHelperExtension(Callback callback) {
        this.callback = callback;
        helper = new ItemTouchHelper(new HelperCallback());
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        helper.attachToRecyclerView(recyclerView);
    }

    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        helper.startDrag(viewHolder);
    }

    /** Slides the open row, if any, back shut. */
    public void closeOpened() {
        RecyclerView.ViewHolder holder = opened;
        if (holder == null) return;
        opened = null;
        ValueAnimator animator = ValueAnimator.ofFloat(openedDx, 0f);
        animator.addUpdateListener(animation -> place(holder, (float) animation.getAnimatedValue()));
        animator.start();
    }

    /** Moves a row outside the list's drawing, through the callback (given a blank canvas). */
    private void place(RecyclerView.ViewHolder holder, float dX) {
        callback.onChildDraw(new Canvas(), recyclerView, holder, dX, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, false);
    }

    /**
     * What the app implements, as for ItemTouchHelper: onChildDraw moves the row's views by dX; onSwiped
     * tells that a row was swiped open.
     */
    public abstract static class Callback {

        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                       RecyclerView.ViewHolder target);

        public abstract void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

        public abstract void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                         float dX, float dY, int actionState, boolean isCurrentlyActive);
    }

    /** Hands the gesture to the app's Callback, keeping a row open instead of letting it be swiped away. */
    private class HelperCallback extends ItemTouchHelper.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return callback.getMovementFlags(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            return callback.onMove(recyclerView, viewHolder, target);
        }

        /** Never called: the limits below are out of reach, so ItemTouchHelper swipes no row away. */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            return Float.POSITIVE_INFINITY;
        }

        @Override
        public float getSwipeEscapeVelocity(float defaultValue) {
            return Float.POSITIVE_INFINITY;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (viewHolder != opened) closeOpened();
                startDx = viewHolder == opened ? openedDx : 0f;
                swiping = viewHolder;
            }
        }

        /**
         * Asked as the swiped row is let go, with its way back to rest: it was let go at -animateDx. This is
         * where the row is left open or not; an open row is put in place at once (not waiting for a frame).
         */
        @Override
        public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
                                         float animateDy) {
            if (swiping != null && animationType == ItemTouchHelper.ANIMATION_TYPE_SWIPE_CANCEL) {
                float dx = startDx - animateDx;
                float width = swiping instanceof Extension ? ((Extension) swiping).getActionWidth() : 0f;
                if (width > 0 && Math.abs(dx) >= width / 2) {
                    opened = swiping;
                    openedDx = Math.signum(dx) * width;
                    place(opened, openedDx);
                    callback.onSwiped(opened, dx < 0 ? ItemTouchHelper.LEFT : ItemTouchHelper.RIGHT);
                } else if (opened == swiping) {
                    opened = null;
                }
                swiping = null;
            }
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        /**
         * ItemTouchHelper forgets a row's finished animation only when the list is next drawn, and until then
         * a touch on that row restarts its swipe (so a tap on the revealed action is lost). This forgets it
         * without waiting for a frame, which may not come (under Robolectric, nothing draws).
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            recyclerView.post(() -> helper.onDrawOver(new Canvas(), recyclerView, new RecyclerView.State()));
        }

        /** While the finger moves, the row follows it from where it started; an open row stays open. */
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (isCurrentlyActive) {
                dX += startDx;
            } else if (viewHolder == opened) {
                dX = openedDx;
            }
            callback.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }
}

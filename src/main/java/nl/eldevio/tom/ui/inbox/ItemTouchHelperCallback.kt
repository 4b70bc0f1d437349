/*
 * Configures the swipe extension so inbox rows can only be swiped toward the start, never dragged
 * or reordered. Only the row's content view is translated, and it stops at the delete button's
 * width, which leaves the button uncovered.
 */
package nl.eldevio.tom.ui.inbox

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension

class ItemTouchHelperCallback : ItemTouchHelperExtension.Callback() {
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // No drag directions and only a START swipe.
        return makeMovementFlags(0, ItemTouchHelper.START)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Reordering is never accepted.
        return false
    }

    /**
     * A swipe never removes a row; deletion happens only through the delete button.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Works only with InboxAdapter holders, and any other holder throws ClassCastException.
        val holder = viewHolder as InboxAdapter.ViewHolder

        // With a 200 px delete button, dX of -350 becomes -200, while dX of -120 stays -120.
        var translation = dX

        // Clamp the swipe so the content never slides past the delete button
        if (translation < -holder.binding.delete.width) {
            translation = -holder.binding.delete.width.toFloat()
        }

        // Only content moves and super is not called, so the delete button stays in place
        // underneath, and dY is ignored.
        viewHolder.binding.content.translationX = translation
    }
}

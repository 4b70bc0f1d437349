/*
 * Binds Notificare inbox items to rows with a title, message, date and a swipe-revealed delete
 * button. Rows render from a local list that setInboxItems fills from the manager's sorted set.
 * Deleting removes the row locally before calling deleteItem, and tapping the content calls
 * openItem. The ViewHolder implements the swipe extension's Extension so the helper knows how far
 * a row opens.
 */
package nl.eldevio.tom.ui.inbox

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.loopeer.itemtouchhelperextension.Extension
import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.SortedSet
import nl.eldevio.tom.data.translations.TranslationsRepository
import nl.eldevio.tom.databinding.ItemInboxBinding
import nl.eldevio.tom.utils.setOnThrottledClickListener
import nl.eldevio.tom.utils.TypefaceUtil
import re.notifica.model.NotificareInboxItem

class InboxAdapter(
    translationsRepository: TranslationsRepository,
    private val itemTouchHelper: ItemTouchHelperExtension,
    private val deleteItem: (item: NotificareInboxItem) -> Unit,
    private val openItem: (item: NotificareInboxItem) -> Unit,
) : RecyclerView.Adapter<InboxAdapter.ViewHolder>() {
    /**
     * Holds the items in the iteration order of the last set passed to setInboxItems, and row
     * positions index into it.
     */
    private val list = mutableListOf<NotificareInboxItem>()

    /**
     * Spells out the month name in the device's default locale, with the day shown without a
     * leading zero.
     */
    private val formatter = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())

    /**
     * Looked up once, on first bind, and then shared by every row.
     */
    private val inboxDeleteText by lazy {
        translationsRepository.get("TOM_LegendInboxDelete")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInboxBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: InboxAdapter.ViewHolder, position: Int) {
        val item = list[position]

        // Status false means unread, so unread rows use the bold typeface.
        val typeface = if (item.getUnread()) TypefaceUtil.BOLD else TypefaceUtil.REGULAR

        holder.binding.title.apply {
            this.typeface = typeface
            text = item.title
            isVisible = item.getHasTitle()
        }

        holder.binding.description.apply {
            this.typeface = typeface
            // Without a title the description gets two lines to fill the space the title would
            // take.
            setLines(if (item.getHasTitle()) 1 else 2)
            text = item.message
        }

        holder.binding.date.apply {
            this.typeface = typeface
            text = formatter.format(item.timestamp)
        }

        holder.binding.content.setOnClickListener {
            openItem(item)
        }

        holder.binding.delete.apply {
            text = inboxDeleteText

            // Both reads of adapterPosition happen before notifyItemRemoved runs, so the list
            // removal and the notification use the same index. The open swipe is closed first, and
            // deleteItem runs last.
            setOnThrottledClickListener {
                itemTouchHelper.closeOpened()
                list.removeAt(holder.adapterPosition)
                this@InboxAdapter.notifyItemRemoved(holder.adapterPosition)
                deleteItem(item)
            }
        }

        // ACTION_DOWN hands this holder to the extension helper, and returning true makes the root
        // consume every event it receives.
        holder.binding.root.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startDrag(holder)
            }
            true
        }
    }

    override fun getItemCount() = list.size

    /**
     * Replaces the whole list and rebinds every row, with no per-item diff.
     */
    fun setInboxItems(items: SortedSet<NotificareInboxItem>) {
        list.clear()
        list.addAll(items)
        this.notifyDataSetChanged()
    }

    /**
     * Unread is the negation of status.
     */
    private fun NotificareInboxItem.getUnread(): Boolean {
        return !this.status
    }

    /**
     * A null or empty title both count as no title.
     */
    private fun NotificareInboxItem.getHasTitle(): Boolean {
        return !this.title.isNullOrEmpty()
    }

    /**
     * Reports the delete button's width as the action width, the same limit the callback clamps
     * the swipe to.
     */
    inner class ViewHolder(val binding: ItemInboxBinding) :
        RecyclerView.ViewHolder(binding.root), Extension {
        override fun getActionWidth(): Float {
            return binding.delete.width.toFloat()
        }
    }
}

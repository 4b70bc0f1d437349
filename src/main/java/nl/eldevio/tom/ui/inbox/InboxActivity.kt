/*
 * Shows the Notificare inbox as a swipeable list whose rows reveal a delete button. The activity
 * builds its view, injects its dependencies, then wires an ItemTouchHelperExtension and an
 * InboxAdapter to one RecyclerView. The adapter removes a deleted row locally first and then asks
 * the inbox manager to remove the item. The manager's observable item set feeds the adapter on
 * every change.
 */
package nl.eldevio.tom.ui.inbox

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension
import javax.inject.Inject
import nl.eldevio.tom.app.TomApplication
import nl.eldevio.tom.data.translations.TranslationsRepository
import nl.eldevio.tom.databinding.ActivityInboxBinding
import nl.eldevio.tom.ui.inbox.di.DaggerInboxComponent
import nl.eldevio.tom.utils.setContentView
import re.notifica.Notificare
import re.notifica.NotificareCallback
import re.notifica.NotificareError

class InboxActivity : AppCompatActivity() {
    @Inject
    lateinit var translationsRepository: TranslationsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding)
        // Injection has to finish before the toolbar title is read from translationsRepository
        // below, or the lateinit field throws.
        DaggerInboxComponent.builder()
            .appComponent((application as TomApplication).appComponent)
            .build()
            .inject(this)

        binding.baseToolbar.setTitle(translationsRepository.get("TOM_LegendInboxTitle"))
        binding.baseToolbar.setOnBackButtonListener {
            this.onBackPressed()
        }

        // The helper needs the callback to clamp the swipe, and it must be attached before rows
        // can be swiped open.
        val itemTouchHelperCallback = ItemTouchHelperCallback()
        val itemTouchHelperExtension = ItemTouchHelperExtension(itemTouchHelperCallback)
        itemTouchHelperExtension.attachToRecyclerView(binding.recyclerView)

        val inboxAdapter = InboxAdapter(translationsRepository, itemTouchHelperExtension,
            {
                // The adapter has already dropped the row by the time this runs, so only the
                // failure path has to change the list.
                Notificare.shared().inboxManager.removeItem(it, object: NotificareCallback<Boolean> {
                    override fun onError(e: NotificareError) {
                        val message = "Failed to remove item $e"
                        // The item is still in the inbox, so its row comes back.
                        (binding.recyclerView.adapter as InboxAdapter).setInboxItems(Notificare.shared().inboxManager.items)
                    }

                    // Nothing to do here, because the row is already gone from the adapter.
                    override fun onSuccess(result: Boolean) {}

                })
            },
            {
                // Opening goes through the SDK with this activity as context.
                Notificare.shared().openInboxItem(this, it)
            })

        binding.recyclerView.adapter = inboxAdapter

        // Observation is tied to this activity's lifecycle, and each emission replaces the
        // adapter's whole list.
        Notificare.shared().inboxManager.observableItems.observe(this) {
            inboxAdapter.setInboxItems(it)
        }
    }
}

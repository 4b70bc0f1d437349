// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices. The SDK keeps its inbox in a Room database; Room needs an annotation processor, so
// this is an in-memory table whose LiveData queries are re-posted after every change.
package re.notifica.database.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import re.notifica.database.entity.InboxItemEntity;

public class InboxItemDao {

    private final List<InboxItemEntity> rows = new ArrayList<>();
    private final MutableLiveData<List<InboxItemEntity>> liveItems = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveUnopenedCount = new MutableLiveData<>();
    private final MutableLiveData<Integer> liveOpenedCount = new MutableLiveData<>();

    /**
     * Items whose status equals opened, e.g. getLiveCount(false) is the unread count. Like the other
     * queries, it leaves out expired items.
     */
    public synchronized LiveData<Integer> getLiveCount(boolean opened) {
        publish();
        return opened ? liveOpenedCount : liveUnopenedCount;
    }

    /**
     * The unexpired items, newest first. Each call re-runs the query, so a caller that calls it again
     * (as after an expiry) gets a fresh list.
     */
    public synchronized LiveData<List<InboxItemEntity>> getLiveItems() {
        publish();
        return liveItems;
    }

    /** Inserts the row, or replaces the one with the same item id. */
    public synchronized void insert(InboxItemEntity entity) {
        rows.removeIf(row -> Objects.equals(row.getItemId(), entity.getItemId()));
        rows.add(entity);
        publish();
    }

    public synchronized void update(InboxItemEntity entity) {
        if (rows.removeIf(row -> Objects.equals(row.getItemId(), entity.getItemId()))) {
            rows.add(entity);
            publish();
        }
    }

    /** Marks every row opened. */
    public synchronized void updateAll() {
        for (InboxItemEntity row : rows) {
            row.setOpened(true);
        }
        publish();
    }

    public synchronized void delete(InboxItemEntity entity) {
        rows.removeIf(row -> Objects.equals(row.getItemId(), entity.getItemId()));
        publish();
    }

    public synchronized void deleteAll() {
        rows.clear();
        publish();
    }

    private void publish() {
        Date now = new Date();
        List<InboxItemEntity> items = new ArrayList<>();
        int opened = 0;
        for (InboxItemEntity row : rows) {
            if (row.getExpires() == null || row.getExpires().after(now)) {
                items.add(row);
                if (row.isOpened()) opened++;
            }
        }
        items.sort((a, b) -> b.getTimestamp().compareTo(a.getTimestamp()));
        liveItems.postValue(items);
        liveUnopenedCount.postValue(items.size() - opened);
        liveOpenedCount.postValue(opened);
    }
}

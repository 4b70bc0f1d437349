/*
 * Keeps an on-device inbox of notification items that mirrors a database table and syncs it with
 * the remote API reached through Notificare.shared(). Most writes go to the database through
 * one-shot background AsyncTasks and reach memory only when a forever observer on the DAO's live
 * query rebuilds the sorted set and the id map. That rebuild posts the set to observable LiveData
 * and schedules a single WorkManager job for the earliest expiry. The first API refresh waits
 * until both the first database load has arrived and onReady has been called, in either order.
 */
package re.notifica;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import re.notifica.database.NotificareDatabase;
import re.notifica.database.dao.InboxItemDao;
import re.notifica.database.entity.InboxItemEntity;
import re.notifica.model.NotificareInboxItem;
import re.notifica.util.Log;
import re.notifica.worker.TaskWorker;

/**
 * Must be constructed on the main thread, because the constructor calls observeForever directly
 * and LiveData rejects that call on any other thread.
 */
public class NotificareInboxManager {

    private static final String TAG = "NotificareInboxManager";

    /**
     * Page size for every API fetch; a page shorter than this ends the paging loop.
     */
    private static final int FETCH_INBOX_LIMIT = 20;

    // Database and Live properties.
    private NotificareDatabase notificareDb;
    /**
     * Live query for the whole table; load() swaps it for a new one each time.
     */
    private LiveData<List<InboxItemEntity>> liveItems;
    /**
     * Live count queried with false; its observer copies it into unreadCount.
     */
    private LiveData<Integer> liveUnreadCount;

    // Observers properties.
    private Observer<List<InboxItemEntity>> itemsObserver;
    private Observer<Integer> unreadCountObserver;

    // Manager properties.
    private SortedSet<NotificareInboxItem> items;
    /**
     * Holds only items that have a server id; id-less items live only in the sorted set.
     */
    private Map<String, NotificareInboxItem> deviceInboxItems;
    /**
     * Expiry of the job currently queued, so a later expiry never replaces an earlier one.
     */
    private Date scheduledExpireDate;
    private int unreadCount = 0;
    /**
     * Set by onReady; together with loaded it gates the first refresh so it runs once, after both
     * have happened.
     */
    private boolean ready = false;
    private boolean loaded = false;

    // Observable objects.
    private MutableLiveData<SortedSet<NotificareInboxItem>> observableItems;
    /**
     * Both observables are InboxLiveData, so gaining an active observer can trigger a refresh.
     */
    private MutableLiveData<Integer> observableUnreadCount;

    private WorkManager workManager;

    NotificareInboxManager(Context context) {
        this.notificareDb = NotificareDatabase.getInstance(context);
        workManager = WorkManager.getInstance(context);
        // Orders newest first, e.g. an item stamped 10:00 sorts before one stamped 09:00, so
        // first() is the most recent item.
        items = new TreeSet<>((o1, o2) -> {
            // Equal items compare as the same element, so adding a duplicate leaves the set
            // unchanged.
            if (o1.equals(o2)) return 0;

            int byTime = o2.getTimestamp().compareTo(o1.getTimestamp());
            if (byTime != 0) return byTime;
            // Distinct items with the same time are both kept, ordered by id (one without an id first).
            return o1.getItemId() == null ? -1 : o2.getItemId() == null ? 1 : o1.getItemId().compareTo(o2.getItemId());
        });
        // The expire worker reads this map off the main thread while the observer rebuilds it.
        deviceInboxItems = Collections.synchronizedMap(new HashMap<>());

        observableUnreadCount = new InboxLiveData<>();
        unreadCountObserver = count -> {
            Log.d(TAG, "inbox unread count changed");
            if (count != null) {
                unreadCount = count;
                // postValue hands the value to the main thread later, and rapid changes collapse
                // to the last one.
                observableUnreadCount.postValue(unreadCount);
            }
        };
        liveUnreadCount = notificareDb.inboxItemDao().getLiveCount(false);
        liveUnreadCount.observeForever(unreadCountObserver);

        observableItems = new InboxLiveData<>();
        // Each emission is the full table, so the set and map are rebuilt from scratch rather than
        // patched.
        itemsObserver = entities -> {
            Log.d(TAG, "inbox changed");
            if (entities != null) {
                // Both collections are cleared first; otherwise rows deleted from the database
                // would stay in memory.
                items.clear();
                deviceInboxItems.clear();

                for (InboxItemEntity itemEntity : entities) {
                    NotificareInboxItem item = itemEntity.toInboxItem();

                    items.add(item);
                    if (itemEntity.getItemId() != null) {
                        deviceInboxItems.put(itemEntity.getItemId(), item);
                    }
                    if (item.getExpires() != null) {
                        // Called for every expiring item, but scheduleExpire only acts when this
                        // expiry is earlier than the one already queued.
                        scheduleExpire(item);
                    }
                }
                // The same set instance is posted each time, so observers hold a reference that
                // later rebuilds clear and refill.
                observableItems.postValue(items);
                // On the first emission only, the refresh runs now if onReady came earlier; if
                // not, onReady starts it.
                if (!loaded) {
                    loaded = true;
                    if (ready) refresh();
                }
            }
        };
        load();
    }

    // region Loading and expire.
    public void load() {
        // Hops to the main looper because observeForever must run there, and handleExpire may call
        // load from a worker thread.
        new Handler(Looper.getMainLooper())
            .post(() -> {
                // The previous query is let go, so only one observation feeds the inbox.
                if (liveItems != null) liveItems.removeObserver(itemsObserver);
                liveItems = notificareDb.inboxItemDao().getLiveItems();
                liveItems.observeForever(itemsObserver);
            });
    }

    /**
     * Clearing the date lets the next rebuild schedule a new job, and re-subscribing in load()
     * makes the observer run again with the current rows.
     */
    public void handleExpire(String itemId) {
        scheduledExpireDate = null;

        if (itemId != null) {
            NotificareInboxItem item = deviceInboxItems.get(itemId);
            if (item != null) {
                // The notification shown for the expired item is cancelled before the inbox
                // reloads.
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
            }
        }

        load();
    }

    /**
     * Only the first call counts; the refresh runs here only if the database has already answered.
     */
    public void onReady() {
        if (!ready) {
            ready = true;
            if (loaded) refresh();
        }
    }
    // endregion

    // region Database operations.
    private void insert(NotificareInboxItem item) {
        // The insert is not seen in items until the live query emits and the observer rebuilds.
        new InsertAsyncTask(notificareDb.inboxItemDao()).execute(InboxItemEntity.from(item));
    }

    private void update(NotificareInboxItem item) {
        new UpdateAsyncTask(notificareDb.inboxItemDao()).execute(InboxItemEntity.from(item));
    }

    private void updateAll() {
        new UpdateAllAsyncTask(notificareDb.inboxItemDao()).execute();
    }

    private void delete(NotificareInboxItem item) {
        new DeleteAsyncTask(notificareDb.inboxItemDao()).execute(InboxItemEntity.from(item));
    }

    private void deleteAll() {
        new DeleteAllAsyncTask(notificareDb.inboxItemDao()).execute();
    }
    // endregion

    // region Getters.
    public SortedSet<NotificareInboxItem> getItems() {
        // Returns the live set itself, which the observer clears and refills on every database
        // change.
        return items;
    }

    public NotificareInboxItem getItem(String itemId) {
        return deviceInboxItems.get(itemId);
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Because the comparator puts the newest first, first() gives the newest timestamp, used as
     * the modified-since marker; null when empty.
     */
    public Date getLastModified() {
        if (items.size() > 0) {
            return items.first().getTimestamp();
        }
        return null;
    }
    // endregion

    // region Expire task definition.
    private void scheduleExpire(NotificareInboxItem item) {
        if (item != null && item.getExpires() != null) {
            // A new job is queued only when none is tracked or this item expires sooner.
            if (scheduledExpireDate == null || item.getExpires().before(scheduledExpireDate)) {
                scheduledExpireDate = item.getExpires();

                Date now = new Date();

                long delay;
                // An expiry already past gets a zero delay, so the job runs as soon as its network
                // constraint holds.
                if (now.after(item.getExpires())) {
                    delay = 0;
                    Log.d(TAG, "scheduling next expire as soon as possible");
                } else {
                    // Whole seconds, truncated: an expiry 90,500 ms away gives a 90-second delay.
                    delay = (item.getExpires().getTime() - now.getTime()) / 1000;
                    Log.d(TAG, "scheduling next expire in " + delay + " seconds");
                }

                // The job waits until a network connection is available, even when its delay has
                // run out.
                Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

                Data data = new Data.Builder()
                    .putString("type", "re.notifica.task.inbox.Expire")
                    .putString("id", item.getItemId())
                    .build();

                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(TaskWorker.class)
                    .setConstraints(constraints)
                    .setInitialDelay(delay, TimeUnit.SECONDS)
                    .setInputData(data)
                    .build();

                // A fixed unique name with REPLACE keeps at most one pending expire job; queuing a
                // new one drops the old.
                workManager.enqueueUniqueWork("re.notifica.task.inbox.Expire", ExistingWorkPolicy.REPLACE, workRequest);
            }
        }
    }
    // endregion

    // region Refresh operations.
    private void listItems(NotificareCallback<SortedSet<NotificareInboxItem>> callback) {
        // Passes a copy of the newest timestamp, or null when the inbox is empty so the fetch runs
        // without a date.
        fetchModifiedItems(getLastModified() != null ? (Date)getLastModified().clone() : null, 0, new NotificareCallback<List<NotificareInboxItem>>() {
            @Override
            public void onSuccess(List<NotificareInboxItem> apiItems) {
                // Items are queued for insertion only, so the set handed to the callback may not
                // yet contain them.
                for (NotificareInboxItem item : apiItems)
                    addItem(item);

                // The callback gets the live items set as it stands at this moment.
                callback.onSuccess(items);
            }

            @Override
            public void onError(NotificareError e) {
                callback.onError(e);
            }
        });
    }

    public void refresh() {
        // Does nothing at all, not even a log, when the inbox service is not enabled.
        if (Notificare.shared().hasServiceEnabled("inbox")) {
            listItems(new NotificareCallback<SortedSet<NotificareInboxItem>>() {
                @Override
                public void onSuccess(SortedSet<NotificareInboxItem> result) {
                    Log.i(TAG, "refreshed items from API");
                }

                @Override
                public void onError(NotificareError e) {
                    Log.e(TAG, "error refreshing inbox: " + e.getMessage());
                }
            });
        }
    }

    public LiveData<SortedSet<NotificareInboxItem>> getObservableItems() {
        return observableItems;
    }

    public LiveData<Integer> getObservableUnreadCount() {
        return observableUnreadCount;
    }
    // endregion

    // region Fetch API operations.
    private void fetchModifiedItems(Date lastModified, int skip, NotificareCallback<List<NotificareInboxItem>> callback) {
        if (lastModified != null) {
            Log.d(TAG, "fetching modified items since " + lastModified.toString() + ", skipping " + skip);
        } else {
            Log.d(TAG, "fetching modified items without a date, skipping " + skip);
        }

        List<NotificareInboxItem> tempList = new ArrayList<>();
        Notificare.shared().fetchInboxItems(lastModified, lastModified, skip, FETCH_INBOX_LIMIT, new NotificareCallback<List<NotificareInboxItem>>() {
            @Override
            public void onSuccess(List<NotificareInboxItem> result) {
                // A null page ends paging and returns what has been collected.
                if (result == null) {
                    callback.onSuccess(tempList);
                } else {
                    tempList.addAll(result);

                    // A full page of 20 triggers a nested fetch with skip 20; a page of 7 ends it.
                    if (result.size() < FETCH_INBOX_LIMIT) {
                        callback.onSuccess(tempList);
                    } else {
                        Log.d(TAG, "more items to fetch");
                        // The nested call gathers its own later pages into its own list, which is
                        // then appended to this one before the caller is answered.
                        NotificareInboxManager.this.fetchModifiedItems(lastModified, skip + FETCH_INBOX_LIMIT, new NotificareCallback<List<NotificareInboxItem>>() {
                            @Override
                            public void onSuccess(List<NotificareInboxItem> result) {
                                if (result == null) {
                                    callback.onSuccess(tempList);
                                } else {
                                    tempList.addAll(result);
                                    callback.onSuccess(tempList);
                                }
                            }

                            @Override
                            public void onError(NotificareError e) {
                                callback.onError(e);
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(NotificareError e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Unlike fetchModifiedItems, this inserts each page as soon as it arrives, then recurses with
     * skip moved on by one page, and reports true once a short page comes back.
     */
    private void fetchItems(int skip, int limit, NotificareCallback<Boolean> callback) {
        Log.d(TAG, "fetching " + limit + " items, skipping " + skip);
        Notificare.shared().fetchInboxItems(skip, FETCH_INBOX_LIMIT, new NotificareCallback<List<NotificareInboxItem>>() {
            @Override
            public void onSuccess(List<NotificareInboxItem> result) {
                for (NotificareInboxItem item : result)
                    addItem(item);

                // A page of exactly 20 always costs one more request, which may return an empty
                // page.
                if (result.size() < FETCH_INBOX_LIMIT) {
                    callback.onSuccess(true);
                } else {
                    Log.d(TAG, "more items to fetch");
                    fetchItems(skip + FETCH_INBOX_LIMIT, FETCH_INBOX_LIMIT, callback);
                }
            }

            @Override
            public void onError(NotificareError e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Empties memory, queues a delete of every row and zeroes the count, then refetches everything
     * from skip 0; results return through inserts and the observer.
     */
    private void reload(NotificareCallback<Boolean> callback) {
        items.clear();
        deviceInboxItems.clear();
        deleteAll();
        unreadCount = 0;

        fetchItems(0, FETCH_INBOX_LIMIT, new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Log.i(TAG, "successfully reloaded from API");
            }

            @Override
            public void onError(NotificareError e) {
                Log.e(TAG, "error reloading from API: " + e.getMessage());
            }
        });
    }
    // endregion

    // region Inbox management methods.
    public void addItem(NotificareInboxItem item) {
        // A null item is ignored.
        if (item != null) {
            Log.d(TAG, "adding item " + item.getItemId() + " to inbox");
            insert(item);
        }
    }

    /**
     * Items with a server id are deleted remotely first and locally only on success; id-less items
     * are removed locally at once. A null item is ignored and the callback is never invoked.
     */
    public void removeItem(NotificareInboxItem item, NotificareCallback<Boolean> callback) {
        if (item != null) {
            Log.d(TAG, "removing item " + item.getItemId() + " from inbox");
            if (item.getItemId() != null) {
                Notificare.shared().deleteInboxItem(item.getItemId(), new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                        delete(item);
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(NotificareError e) {
                        callback.onError(e);
                    }
                });
            } else {
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                // Removed from the set right away, since the observer rebuild happens only after
                // the background delete.
                items.remove(item);
                delete(item);
                callback.onSuccess(true);
            }
        }
    }

    /**
     * Sets status on the passed object at once, before any request. For server items it logs an
     * open event, then marks and stores the copy held in deviceInboxItems. A null item still
     * reports success.
     */
    public void markItem(NotificareInboxItem item, NotificareCallback<Boolean> callback) {
        if (item != null) {
            Log.d(TAG, "marking item " + item.getItemId() + " in inbox");
            item.setStatus(true);

            if (item.getItemId() != null) {
                Notificare.shared().getEventLogger().logOpenNotification(item.getNotification().getNotificationId(), new NotificareCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                        NotificareInboxItem deviceItem = deviceInboxItems.get(item.getItemId());
                        if (deviceItem != null) {
                            deviceItem.setStatus(true);
                            update(deviceItem);
                        }
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onError(NotificareError e) {
                        callback.onError(e);
                    }
                });
            } else {
                // tailSet begins at the element equal to item when it is in the set, so its first
                // entry is the set's own copy.
                List<NotificareInboxItem> tailSet = new ArrayList<>(items.tailSet(item));
                if (tailSet.size() > 0) tailSet.get(0).setStatus(true);
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                update(item);
                callback.onSuccess(true);
            }
        } else {
            callback.onSuccess(true);
        }
    }

    public void markAll(NotificareCallback<Boolean> callback) {
        Log.d(TAG, "marking all items in inbox");
        // Local rows are updated and notifications cancelled only after the server accepts the
        // update.
        Notificare.shared().updateAllInboxItems(new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                Notificare.shared().cancelNotifications();
                updateAll();
                callback.onSuccess(true);
            }

            @Override
            public void onError(NotificareError e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Same local marking as markItem but with no server call and no callback.
     */
    public void markItemLocal(NotificareInboxItem item) {
        if (item != null) {
            Log.d(TAG, "marking item " + item.getItemId() + " in inbox");
            item.setStatus(true);

            if (item.getItemId() != null) {
                markItemLocal(item.getItemId());
            } else {
                List<NotificareInboxItem> tailSet = new ArrayList<>(items.tailSet(item));
                if (tailSet.size() > 0) tailSet.get(0).setStatus(true);
                Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                update(item);
            }
        }
    }

    public void markItemLocal(String itemId) {
        if (itemId != null) {
            NotificareInboxItem item = deviceInboxItems.get(itemId);

            if (item != null) {
                item.setStatus(true);
                // Unlike markItem, the notification is cancelled only when auto-cancel is enabled.
                if (Notificare.shared().getAutoCancel())
                    Notificare.shared().cancelNotification(item.getNotification().getNotificationId());
                update(item);
            }
        }
    }

    /**
     * The size is read before the delete is queued and reported as the number cleared.
     */
    public void clearInbox(NotificareCallback<Integer> callback) {
        Notificare.shared().clearInbox(new NotificareCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                int size = items.size();
                deleteAll();
                Notificare.shared().cancelNotifications();
                callback.onSuccess(size);
            }

            @Override
            public void onError(NotificareError e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Clears rows and notifications without telling the server.
     */
    public void clearInboxLocal() {
        deleteAll();
        Notificare.shared().cancelNotifications();
    }
    // endregion

    // region Database tasks.
    private static class InsertAsyncTask extends AsyncTask<InboxItemEntity, Void, Void> {

        /**
         * DAO the task writes through; each task instance runs once.
         */
        private InboxItemDao mAsyncTaskDao;

        InsertAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final InboxItemEntity... params) {
            // Only params[0] is written; every caller passes exactly one entity.
            mAsyncTaskDao.insert(params[0]);
            return null;
        }
    }

    /**
     * Same pattern as the insert task, applied as an update.
     */
    private static class UpdateAsyncTask extends AsyncTask<InboxItemEntity, Void, Void> {

        private InboxItemDao mAsyncTaskDao;

        UpdateAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final InboxItemEntity... params) {
            mAsyncTaskDao.update(params[0]);
            return null;
        }
    }

    /**
     * Takes no entity; the DAO's updateAll applies to every row.
     */
    private static class UpdateAllAsyncTask extends AsyncTask<Void, Void, Void> {

        private InboxItemDao mAsyncTaskDao;

        UpdateAllAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.updateAll();
            return null;
        }
    }

    /**
     * Deletes the single row matching the entity built from the item.
     */
    private static class DeleteAsyncTask extends AsyncTask<InboxItemEntity, Void, Void> {

        private InboxItemDao mAsyncTaskDao;

        DeleteAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final InboxItemEntity... params) {
            mAsyncTaskDao.delete(params[0]);
            return null;
        }
    }

    /**
     * Empties the table; the observer then rebuilds empty collections.
     */
    private static class DeleteAllAsyncTask extends AsyncTask<Void, Void, Void> {

        private InboxItemDao mAsyncTaskDao;

        DeleteAllAsyncTask(InboxItemDao dao) {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final Void... params) {
            mAsyncTaskDao.deleteAll();
            return null;
        }
    }
    // endregion

    private class InboxLiveData<T> extends MutableLiveData<T> {

        @Override
        protected void onActive() {
            // Each time an observer becomes active the inbox refreshes, but only after the first
            // database load, so early subscribers cannot start a fetch before local data exists.
            if (loaded) {
                refresh();
            }
        }
    }
}

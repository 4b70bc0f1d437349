/*
 * Tests HomeInteractor's cache by writing product statistics straight into Realm, with a chosen
 * product id and age. It then reads the national price the interactor emits. The stored price of
 * 9.999 differs from the backend's 2.025, so each result shows whether the stored record or a
 * fresh fetch served it.
 */
package nl.eldevio.tom.ui.home;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.data.statistics.HomeRepository;
import nl.eldevio.tom.data.statistics.ProductStatisticsModel;
import nl.eldevio.tom.utils.SharedPreferencesUtil;

/** HomeInteractor's cache: stored statistics serve for under an hour and for the selected product only. */
@RunWith(RobolectricTestRunner.class)
public class HomeInteractorTest {
    private static final long MINUTE = 60_000L;
    private static final double STORED_PRICE = 9.999;

    @After
    public void tearDown() {
        SharedPreferencesUtil.setFirstRun(true);
    }

    @Test
    public void storedStatisticsServeUnderAnHourForTheSelectedProductElseTheyAreFetched() {
        TestSupport.backend();
        TestSupport.startApp();
        HomeRepository repository = TestSupport.component().provideHomeRepository();
        HomeInteractor interactor = new HomeInteractor(repository, TestSupport.component().filterrepository());

        // Product 1, 59 minutes old, is still fresh, so the stored 9.999 is returned.
        store(repository, 1, 59 * MINUTE);
        assertEquals(STORED_PRICE, nationalPrice(interactor), 0);
        // At 61 minutes the record is past the hour, so the interactor fetches and the backend's
        // 2.025 comes back.
        store(repository, 1, 61 * MINUTE);
        assertEquals(2.025, nationalPrice(interactor), 0);
        // This record is brand new but belongs to product 2, so it does not match the selected
        // product and 2.025 is fetched again.
        store(repository, 2, 0);
        assertEquals(2.025, nationalPrice(interactor), 0);
    }

    private static void store(HomeRepository repository, int productId, long age) {
        // Reuses the repository's current record and overwrites its product, price and age, so
        // each call replaces the previous setup.
        ProductStatisticsModel statistics = repository.getProductStatistics();
        statistics.setProductId(productId);
        statistics.setNationalPrice(STORED_PRICE);
        statistics.setLastUpdated(System.currentTimeMillis() - age);
        Realm realm = Realm.getDefaultInstance();
        // The write runs inside a Realm transaction, and the instance taken from
        // getDefaultInstance is closed right after.
        realm.executeTransaction(transaction -> transaction.insertOrUpdate(statistics));
        realm.close();
    }

    private static double nationalPrice(HomeInteractor interactor) {
        // A one-element array lets the subscriber lambda store the result, and waitFor polls until
        // it is no longer null.
        ProductStatisticsViewModel[] shown = new ProductStatisticsViewModel[1];
        interactor.getStatisticsObservable().subscribe(statistics -> shown[0] = statistics);
        return TestSupport.waitFor("statistics", () -> shown[0]).nationalPrice();
    }
}

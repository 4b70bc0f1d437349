/*
 * Tests StationRepository against the local backend set up by TestSupport. It checks how a map
 * zoom maps to a server zoom bucket, when a cluster fetch yields items, and when a filter change
 * pushes new clusters or stations to the repository's filter observables. setUp fetches all
 * filters and takes the repository only once productId has a selected value. The items helper
 * drains an Observable into a list, waits for completion and rethrows any error as an
 * AssertionError.
 */
package nl.eldevio.tom.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import nl.eldevio.tom.TestSupport;
import nl.eldevio.tom.data.filter.FilterRepository;
import nl.eldevio.tom.data.models.StationModel;
import rx.Observable;

/** Zoom buckets and when stations and clusters are fetched again. */
@RunWith(RobolectricTestRunner.class)
public class StationRepositoryTest {
    private FilterRepository filters;
    private StationRepository stations;

    @Before
    public void setUp() {
        TestSupport.backend();
        filters = TestSupport.component().filterrepository();
        filters.updateAllFilters();
        // The repository is taken only after the filters have a productId selection, so every test
        // starts with filters loaded.
        TestSupport.waitUntil("the filters", () -> filters.getSelectedValue("productId") != null);
        stations = TestSupport.component().stationrepository();
    }

    @Test
    public void mapZoomsFallIntoTheServersZoomBuckets() {
        // The pairs sit on the bucket edges, and each edge belongs to the lower bucket: 7f is
        // still bucket 1 but 7.01f is bucket 2, and 8.25f is 2 but 8.26f is 5.
        float[] zooms = {2f, 7f, 7.01f, 8.25f, 8.26f, 9f, 9.01f, 10f, 10.01f, 11f, 11.01f, 18f};
        int[] buckets = {1, 1, 2, 2, 5, 5, 9, 9, 15, 15, 23, 23};
        for (int i = 0; i < zooms.length; i++) {
            assertEquals("zoom " + zooms[i], buckets[i], stations.getZoomLevel(zooms[i]));
        }
    }

    @Test
    public void clustersAreFetchedAgainOnlyInAnotherBucketOrAfterAFilterChange() {
        // Zoom 10 is bucket 9 and yields clusters. Zoom 9.5 is also bucket 9, so that fetch
        // completes empty. Zoom 10.5 is bucket 15, so clusters come again.
        assertFalse(items(stations.fetchClusters(10f)).isEmpty());
        assertTrue(items(stations.fetchClusters(9.5f)).isEmpty());
        assertFalse(items(stations.fetchClusters(10.5f)).isEmpty());

        List<Object> refetched = new ArrayList<>();
        // skip(1) ignores the first emission, so only a later one, expected from the product
        // filter change below, ends the wait.
        stations.getClusterFilterObservable().skip(1).subscribe(refetched::add);
        filters.updateCategory("productId", new String[]{"2"});
        TestSupport.waitUntil("clusters for the new product", () -> !refetched.isEmpty());
    }

    @Test
    public void aFilterChangeRefetchesStationsOnlyAfterAStationFetchAndKeepsItsZoom() {
        List<List<StationModel>> refetched = new ArrayList<>();
        stations.getStationFilterObservable().subscribe(refetched::add);
        filters.updateCategory("brand.id", new String[]{"2"});
        // Before any station fetch, a brand filter change must emit nothing, even after 500 ms
        // idle.
        TestSupport.idle(500);
        assertTrue(refetched.isEmpty());

        // Draining the fetch makes sure a station fetch at zoom 13 has completed before the same
        // filter update is sent again.
        items(stations.fetchStationsFromCloud(13f, new LatLng(52.37, 4.90), 0.11, true));
        filters.updateCategory("brand.id", new String[]{"2"});
        TestSupport.waitUntil("stations of the chosen brand", () -> !refetched.isEmpty());
        // The refetch for brand 2 holds exactly stations 2102 and 2108.
        assertEquals(Set.of("2102", "2108"), refetched.get(0).stream().map(StationModel::getId).collect(Collectors.toSet()));
        // Zoom 7 falls in bucket 1, so a cluster fetch after the station refetch still yields
        // items.
        assertFalse("the country's clusters after zooming out", items(stations.fetchClusters(7f)).isEmpty());
    }

    private static <T> List<T> items(Observable<T> source) {
        List<T> items = new ArrayList<>();
        // A one-element array lets the completion lambda set the flag; it turns true only on
        // completion, so the wait ends only then.
        boolean[] done = {false};
        source.subscribe(items::add, error -> {
            throw new AssertionError(error);
        }, () -> done[0] = true);
        TestSupport.waitUntil("the answer", () -> done[0]);
        return items;
    }
}

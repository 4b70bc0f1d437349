/*
 * Checks, under Robolectric, that calling send on a DownloadReceiver passes the result code to the
 * callback registered with setReceiver.
 */
package nl.eldevio.tom.data;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A result sent to the download receiver reaches the Receiver set on it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {
    @Test
    public void aSentResultReachesTheReceiverSetOnIt() {
        List<Integer> codes = new ArrayList<>();
        DownloadReceiver receiver = new DownloadReceiver() {
        };
        receiver.setReceiver((resultCode, resultData) -> codes.add(resultCode));

        receiver.send(200, new Bundle());

        // Comparing with a one-element list checks that the code arrived, that it arrived once and
        // that it was delivered before send returned.
        assertEquals(List.of(200), codes);
    }
}

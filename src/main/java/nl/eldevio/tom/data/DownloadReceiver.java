package nl.eldevio.tom.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;

/**
 * ResultReceiver that forwards received results to a {@link Receiver}.
 */

@SuppressLint("ParcelCreator")
public class DownloadReceiver extends ResultReceiver {
    private Receiver mReceiver;

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Results that arrive while no Receiver is set are dropped.
        if (mReceiver != null) {
            mReceiver.onReceiveResult(resultCode, resultData);
        }
    }

    /**
     * The cast picks the Parcel overload of the superclass constructor, which a bare null could
     * not select.
     */
    protected DownloadReceiver() {
        super((Parcel) null);
    }


    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}

package nl.eldevio.tom.data;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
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
     * The cast picks the Handler overload of the superclass constructor (the Parcel one is not
     * public); with no Handler, results arrive on the sending thread.
     */
    protected DownloadReceiver() {
        super((Handler) null);
    }

    public void setReceiver(Receiver receiver) {
        mReceiver = receiver;
    }


    public interface Receiver {
        void onReceiveResult(int resultCode, Bundle resultData);
    }
}

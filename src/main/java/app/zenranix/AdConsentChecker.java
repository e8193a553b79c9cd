/*
 * Answers whether the device has an active network that is connected, reading it from
 * ConnectivityManager on every call.
 */
package app.zenranix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether ads may be shown, and with them the server fetched: only with a connected network
 */
public class AdConsentChecker {

    private final Context context;

    public AdConsentChecker(Context context) {
        this.context = context;
    }

    /**
     * A null active network and one that is not yet connected both give false; nothing is cached,
     * so each call reflects the state at that moment.
     */
    public boolean canShowAds() {
        ConnectivityManager manager =
            (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

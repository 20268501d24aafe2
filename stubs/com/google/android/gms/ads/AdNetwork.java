// Stand-in for the Google Mobile Ads network, which is not rebuilt: it serves no ad. A load
// answers later on the main thread; it succeeds when an active network is connected or
// connecting, and fails with a network error otherwise.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

final class AdNetwork {

    static final int ERROR_CODE_NETWORK_ERROR = 2;

    interface Answer {
        void loaded(boolean loaded);
    }

    static void load(Context context, Answer answer) {
        later(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            answer.loaded(network != null && network.isConnectedOrConnecting());
        });
    }

    static void report(AdListener listener, boolean loaded) {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded();
        } else {
            listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
        }
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

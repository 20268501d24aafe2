// Stand-in for Google Mobile Ads' full-screen ad, whose loads AdNetwork answers. show() shows
// nothing: it spends the ad and reports onAdClosed later on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.load(context, ok -> {
            loaded = ok;
            AdNetwork.report(adListener, ok);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdNetwork.later(() -> {
            if (adListener != null) {
                adListener.onAdClosed();
            }
        });
    }
}

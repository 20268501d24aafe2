/*
 * Loads a banner and an interstitial ad, each choosing between a plain request and one that
 * registers the emulator and a resource-supplied device as test devices, according to the
 * is_live_ad boolean resource. setInterstitial fills the shared interstitial field and starts its
 * load. showInterstitial and displayInterstitial read that field, so setInterstitial has to run
 * first on the same instance. showInterstitial also handles navigation: the given intent starts
 * after the ad closes, or at once if no ad has loaded.
 */
package com.belravio.ayishaabdulbasith;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobClass {

    InterstitialAd interstitial;
    AdRequest adRequest, interstitialAdRequest;

    public void setAdBanner(Context context, final AdView adView) {
        boolean is_live_ad = context.getResources().getBoolean(R.bool.is_live_ad);

        if (is_live_ad){
            adRequest = new AdRequest.Builder().build();
        }else{
            adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice(context.getResources().getString(R.string.test_device_id))
                    .build();
        }

        // The listener only changes visibility, so the banner stays as the layout declared it
        // until a load result arrives.
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
    }

    public void setInterstitial(Context context) {
        interstitial = new InterstitialAd(context);

        boolean is_live_ad = context.getResources().getBoolean(R.bool.is_live_ad);

        if (is_live_ad){
            interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_ad_id));
            interstitialAdRequest = new AdRequest.Builder().build();
        }else{
            interstitial.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
            interstitialAdRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .addTestDevice(context.getResources().getString(R.string.test_device_id))
                    .build();
        }

        interstitial.loadAd(interstitialAdRequest);
    }

    /**
     * A null intent means only the ad is shown, with no navigation afterwards.
     */
    public void showInterstitial(final Context context, final Intent intent) {

        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    if (intent!=null){
                        context.startActivity(intent);
                    }
                }
            });
        } else if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Shows the ad only if its load has finished; otherwise it does nothing and the caller carries
     * on.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }
}

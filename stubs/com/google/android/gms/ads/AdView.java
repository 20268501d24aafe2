// Stand-in for Google Mobile Ads' banner view: a plain view whose loads AdNetwork answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        AdNetwork.load(getContext(), loaded -> AdNetwork.report(adListener, loaded));
    }
}

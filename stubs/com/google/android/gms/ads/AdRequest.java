// Stand-in for Google Mobile Ads, which no registry here serves: an ad request. The stand-in
// serves no ad, so the test devices a request names change nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

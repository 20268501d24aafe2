package com.belravio.ayishaabdulbasith;

import android.app.Activity;
import android.os.Bundle;

/**
 * Tells the user that there is no internet connection. Back returns to PlayVideo, whose onResume
 * checks again.
 */
public class NetworkStatus extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_status);
    }
}

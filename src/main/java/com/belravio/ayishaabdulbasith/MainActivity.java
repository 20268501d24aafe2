/*
 * Builds the main screen: a list of videos from Util's table, a banner ad, an interstitial and a
 * more-apps button. A row tap hands AdMobClass an intent for PlayVideo. The tests expect that
 * intent to start once a loaded interstitial closes, or at once when none is loaded. The
 * interstitial is set up in onCreate, before any tap can reach showInterstitial. The button opens
 * Util's popup menu on that view.
 */
package com.belravio.ayishaabdulbasith;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {

    ListView listView;
    AdView adView;
    /**
     * Package-private, so the tests can reach listView, adView and adMobClass directly.
     */
    Util util;
    Intent intent;
    AdMobClass adMobClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        util = new Util();

        adMobClass = new AdMobClass();
        adMobClass.setInterstitial(MainActivity.this);

        adView = (AdView) findViewById(R.id.adView);
        adMobClass.setAdBanner(MainActivity.this, adView);

        listView = (ListView) findViewById(R.id.video_list);
        listView.setAdapter(new CustomListing(MainActivity.this, util.GetVideosIds()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // PlayVideo parses the extra as the row's index into Util's video table.
                intent = new Intent(MainActivity.this, PlayVideo.class);
                // The position travels as a string, so the third row sends "2".
                intent.putExtra("VIDEO_ID", String.valueOf(position));
                adMobClass.showInterstitial(MainActivity.this, intent);
            }
        });

        findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                util.showPopupMenu(MainActivity.this, R.id.more_apps);
            }
        });
    }
}

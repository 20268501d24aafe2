/*
 * Full-screen player activity that plays one video, chosen by an index passed in the VIDEO_ID
 * extra. onCreate prepares the interstitial, reads the index and starts YouTube player
 * initialization. On success the player gets the state listener and loads the id found at that
 * index in Util's table. When the video ends or back is pressed, an interstitial is shown if it
 * has finished loading. Each resume checks connectivity and opens the NetworkStatus screen when
 * offline.
 */
package com.belravio.ayishaabdulbasith;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class PlayVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    YouTubePlayerView youTubePlayerView;
    PlayerStateListener playerStateListener;
    Util util;
    Intent intent;
    int videoIndex;
    AdMobClass adMobClass;

    @Override
    protected void onResume() {
        super.onResume();
        if (!util.NetworkStatus(PlayVideo.this)) {
            intent = new Intent(PlayVideo.this, NetworkStatus.class);
            // Request code 1 identifies this launch when a result comes back.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_play_video);

        util = new Util();

        adMobClass = new AdMobClass();

        // Loading starts here so the ad has the whole playback to finish, because setAd shows it
        // only once it is loaded.
        adMobClass.setInterstitial(PlayVideo.this);

        // The extra holds a row index as text. For example, "3" selects row 3 of Util's video
        // table. A missing or non-numeric extra makes parseInt throw.
        videoIndex = Integer.parseInt(getIntent().getStringExtra("VIDEO_ID"));

        youTubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(util.API_KEY, PlayVideo.this);

        playerStateListener = new PlayerStateListener();
    }

    private class PlayerStateListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {
            startActivity(new Intent(PlayVideo.this, MainActivity.class));
            setAd();
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    }

    @Override
    public void onBackPressed() {
        setAd();
        super.onBackPressed();
    }

    public void setAd() {
        adMobClass.displayInterstitial();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(PlayVideo.this, "Unable to load video. Please try later!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setPlayerStateChangeListener(playerStateListener);
        // On a restore the player resumes its previous video itself, and loading again would
        // restart it, so only a fresh start loads the id.
        if (!wasRestored) {
            youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            youTubePlayer.loadVideo(util.GetVideoId(videoIndex));
        }
    }
}

/*
 * Robolectric tests for PlayVideo, each launched with a VIDEO_ID extra. When PlayVideo asks the
 * player view to load a video, the view shows "Playing <id>" as its first child. With a state
 * listener set, it also reports the video ended after 3000 ms on the main looper. The tests cover
 * which id plays, what the end of a video and Back do to the interstitial and navigation,
 * NetworkStatus opening on each resume without a network, and the player callbacks for failure and
 * restore.
 */
package com.belravio.ayishaabdulbasith;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoTest {

    /**
     * Kept so a test can drive later lifecycle steps, such as pause and resume, on the same
     * activity.
     */
    private ActivityController<PlayVideo> controller;

    private PlayVideo play(String videoId) {
        controller = Robolectric.buildActivity(PlayVideo.class, new Intent().putExtra("VIDEO_ID", videoId)).setup();
        return controller.get();
    }

    @Test
    public void playsTheChosenRowsVideo() {
        PlayVideo activity = play("2");
        // Row "2" plays the id UtilTest expects at index 2.
        assertEquals("Playing XxnQ4FcNF18", ((TextView) activity.youTubePlayerView.getChildAt(0)).getText().toString());
    }

    @Test
    public void videoEndStartsMainActivityAndShowsInterstitial() {
        PlayVideo activity = play("2");
        assertTrue(activity.adMobClass.interstitial.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Three seconds covers the 3000 ms play time, so onVideoEnded runs. The interstitial's
        // posted onAdClosed runs in the same idle.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.adMobClass.interstitial.isLoaded());
    }

    @Test
    public void backShowsInterstitialAndClosesPlayer() {
        PlayVideo activity = play("0");
        assertTrue(activity.adMobClass.interstitial.isLoaded());
        // Back is expected to spend the loaded ad and finish the player.
        activity.onBackPressed();
        assertFalse(activity.adMobClass.interstitial.isLoaded());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachResumeWithoutNetworkOpensNetworkStatus() {
        UtilTest.network(null);
        PlayVideo activity = play("0");
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        // Opened for result with request code 1.
        assertEquals(1, opened.requestCode);
        assertEquals(NetworkStatus.class.getName(), opened.intent.getComponent().getClassName());
        // A second resume with still no network must open NetworkStatus again.
        controller.pause().resume();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        Activity status = Robolectric.buildActivity(NetworkStatus.class, opened.intent).setup().get();
        // The content frame's first child is the message the layout shows.
        TextView message = (TextView) ((ViewGroup) status.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("No internet connection.", message.getText().toString());
    }

    @Test
    public void initializationFailureToastsAndRestoredPlayerLoadsNothing() {
        PlayVideo activity = play("3");
        // An empty key makes the view post a failure, and idling delivers it as a toast.
        activity.youTubePlayerView.initialize("", activity);
        shadowOf(getMainLooper()).idle();
        assertEquals("Unable to load video. Please try later!", ShadowToast.getTextOfLatestToast());

        final List<Object> calls = new ArrayList<>();
        // Records each style and video id that PlayVideo passes, in call order.
        YouTubePlayer player = new YouTubePlayer() {
            public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
            }

            public void setPlayerStyle(PlayerStyle style) {
                calls.add(style);
            }

            public void loadVideo(String videoId) {
                calls.add(videoId);
            }
        };
        // A restored player is expected to get no style and no video.
        activity.onInitializationSuccess(activity.youTubePlayerView, player, true);
        assertTrue(calls.isEmpty());
        activity.onInitializationSuccess(activity.youTubePlayerView, player, false);
        // A fresh player gets the DEFAULT style first, then the id of row "3".
        assertEquals(Arrays.asList(YouTubePlayer.PlayerStyle.DEFAULT, "uQX7px37Rb8"), calls);
    }
}

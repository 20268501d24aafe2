/*
 * Robolectric tests that drive MainActivity through its views. They check the list rows, row taps
 * with and without a loaded interstitial, the order of the more-apps menu, the share chooser,
 * store links and banner visibility. Ads load through a post to the main looper that checks the
 * active network, which UtilTest.network controls. With null there, every ad load fails, so the
 * banner is hidden and taps start PlayVideo at once. The helpers launch the activity, open the
 * popup through a real button click and fire a menu item's listener, then read the next activity
 * the screen started.
 */
package com.belravio.ayishaabdulbasith;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Web store prefix. The tests append a package id to it, e.g. STORE_PAGE +
     * "com.belravio.islamicrhymes".
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=";

    private MainActivity launch() {
        // setup() runs the lifecycle through resume and lets the posted ad answers run, so the
        // banner and interstitial have already loaded or failed when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private PopupMenu openMoreApps(MainActivity activity) {
        activity.findViewById(R.id.more_apps).performClick();
        // The popup is built during the click, so the latest popup is the one this click opened.
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private Intent choose(MainActivity activity, int itemId) {
        PopupMenu popup = openMoreApps(activity);
        // Calls the menu's listener directly instead of clicking the item, then returns whatever
        // intent that handler started, or null.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        return shadowOf(activity).getNextStartedActivity();
    }

    private String title(ListView list, int position) {
        // Passes a null convertView so each call inflates a fresh row.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.txt)).getText().toString();
    }

    @Test
    public void listShowsEachVideoTitleWithBlankUntilThumbnailArrives() {
        ListView list = launch().listView;
        // 35 rows, the same count UtilTest expects from GetVideosIds.
        assertEquals(35, list.getAdapter().getCount());
        assertEquals("Asma-ul-Husna (99 Names of Allah)", title(list, 0));
        assertEquals("Innallo Kalyana Naal", title(list, 34));
        ImageView thumbnail = list.getAdapter().getView(0, null, list).findViewById(R.id.video_thumbnail);
        // A new row shows the blank drawable until a thumbnail replaces it.
        assertEquals(R.drawable.blank, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingRowPlaysItAfterLoadedInterstitialCloses() {
        MainActivity activity = launch();
        activity.listView.performItemClick(null, 2, 2);
        // show() spends the ad and only posts onAdClosed, so nothing has started before the looper
        // idles.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayVideo.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("VIDEO_ID"));

        // A loaded ad with no intent is shown and spent, and nothing starts.
        activity.adMobClass.setInterstitial(activity);
        // Lets the fresh load answer, so the ad is loaded again before the null-intent show.
        shadowOf(getMainLooper()).idle();
        activity.adMobClass.showInterstitial(activity, null);
        shadowOf(getMainLooper()).idle();
        assertFalse(activity.adMobClass.interstitial.isLoaded());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withoutLoadedInterstitialRowPlaysAtOnce() {
        // Set before launch, so both ad loads fail during setup.
        UtilTest.network(null);
        MainActivity activity = launch();
        activity.listView.performItemClick(null, 5, 5);
        assertEquals("5", shadowOf(activity).getNextStartedActivity().getStringExtra("VIDEO_ID"));
        // No ad is loaded and the intent is null, so nothing may start.
        activity.adMobClass.showInterstitial(activity, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAppsListsRateAndShareFirstThenAppsAndShares() {
        MainActivity activity = launch();
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("pk");
        Menu menu = openMoreApps(activity).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        // The table's last row, "Jan Cartoons", is never listed.
        assertEquals(Arrays.asList("Rate this App", "Share this App", "Jan Cartoon", "Tilawat for Kids",
                "Islamic Rhymes", "Islamic Ringtones", "Qari Ahsan Mohsin", "ICC Cricket Ranking"), titles);

        Intent chooser = choose(activity, R.id.share_this_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String subject = activity.getString(R.string.share_subject);
        assertEquals(subject, share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Expected text: the subject, ": ", then the store page followed by this app's package
        // name.
        assertEquals(subject + ": " + STORE_PAGE + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Lets an app on the device open the links to this app and to Islamic Rhymes, as a browser or a store app would. */
    private void installViewerOf(MainActivity activity, String linkPrefix) {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "viewer.View";
        // Registers the viewer for exactly two URIs: linkPrefix followed by each of these package
        // ids.
        for (String id : new String[] {activity.getPackageName(), "com.belravio.islamicrhymes"}) {
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(linkPrefix + id)), viewer);
        }
    }

    @Test
    public void menuOpensStoreAppElseStoreWebPage() {
        MainActivity activity = launch();
        // With checked activities, starting an intent that no installed activity resolves fails,
        // so the menu can only open links the viewer was registered for.
        shadowOf(activity.getApplication()).checkActivities(true);
        installViewerOf(activity, STORE_PAGE);
        assertEquals(STORE_PAGE + activity.getPackageName(), choose(activity, R.id.rate_this_app).getDataString());
        assertEquals(STORE_PAGE + "com.belravio.islamicrhymes", choose(activity, R.id.islamic_rhymes).getDataString());

        // Now both link forms resolve, and the test expects the menu to prefer the market link
        // over the web page.
        installViewerOf(activity, "market://details?id=");
        assertEquals("market://details?id=" + activity.getPackageName(),
                choose(activity, R.id.rate_this_app).getDataString());
        assertEquals("market://details?id=com.belravio.islamicrhymes",
                choose(activity, R.id.islamic_rhymes).getDataString());
    }

    @Test
    public void bannerIsVisibleWhenLoadedAndGoneWhenFailed() {
        // The load answered during setup while the default network was connected, so the banner
        // stays visible.
        assertEquals(View.VISIBLE, launch().adView.getVisibility());
        UtilTest.network(null);
        assertEquals(View.GONE, launch().adView.getVisibility());
    }
}

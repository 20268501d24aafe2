/*
 * Robolectric tests for Util's lookups and its network check. The static helpers set the active
 * network that ConnectivityManager reports. MainActivityTest and PlayVideoTest also use them,
 * passing null to run without a network. networkIn builds a Wi-Fi network in a given state, so
 * connected, connecting and disconnected cases can be compared.
 */
package com.belravio.ayishaabdulbasith;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Created once per test instance, with no setup. The lookups it answers need no context,
     * except for the random app, the screen size and the network check.
     */
    private final Util util = new Util();

    /** Sets the active network that ConnectivityManager reports; null for none. */
    static void network(NetworkInfo info) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
    }

    static NetworkInfo networkIn(NetworkInfo.State state) {
        // Maps State to the DetailedState of the same name, e.g. CONNECTING to CONNECTING. The
        // network type is Wi-Fi, subtype 0 and marked available.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void lookupsAnswerByPackageIdAndIndex() {
        List<String> everywhere = Arrays.asList("com.belravio.jancartoon", "com.belravio.maryammasud",
                "com.belravio.islamicrhymes", "com.belravio.islamicringtones", "com.belravio.qariahsanmohsin",
                "com.belravio.icc.cricket.ranking", "com.belravio.jan");
        // GetRandomApp is random, so 50 draws each only have to fall inside the expected set.
        for (int i = 0; i < 50; i++) {
            assertTrue(everywhere.contains(util.GetRandomApp(context)));
        }
        assertEquals("Islamic Rhymes", util.GetAppName("com.belravio.islamicrhymes"));
        assertNull(util.GetAppName("com.example.unknown"));
        assertEquals(Integer.valueOf(R.drawable.icon), util.GetIconFromDrawable("rate_this_app"));
        // This id resolves to the no_image drawable, while unknown ids give null.
        assertEquals(Integer.valueOf(R.drawable.no_image), util.GetIconFromDrawable("com.belravio.jan"));
        assertNull(util.GetIconFromDrawable("com.example.unknown"));
        assertEquals("com.belravio.qariahsanmohsin", util.getPackageName(R.id.qari_ahsan_mohsin));
        // 0 matches no menu item, so no package is returned.
        assertNull(util.getPackageName(0));

        assertEquals(35, util.GetVideosIds().size());
        assertEquals("XxnQ4FcNF18", util.GetVideosIds().get(2));
        assertEquals("-hkDAZ8XNdM", util.GetVideoId(34));
        assertEquals("Innallo Kalyana Naal", util.GetTitle(34));
        // The thumbnail URL wraps the id unchanged.
        assertEquals("http://img.youtube.com/vi/XxnQ4FcNF18/0.jpg", util.GetThumbnail("XxnQ4FcNF18"));
        // Robolectric's default screen reports as NORMAL.
        assertEquals("NORMAL", util.getScreenSize(context));
    }

    @Test
    public void networkStatusCountsConnectingAndNotNone() {
        network(networkIn(NetworkInfo.State.CONNECTED));
        assertTrue(util.NetworkStatus(context));
        // Connecting also counts as online.
        network(networkIn(NetworkInfo.State.CONNECTING));
        assertTrue(util.NetworkStatus(context));
        network(networkIn(NetworkInfo.State.DISCONNECTED));
        assertFalse(util.NetworkStatus(context));
        // With no active network at all, the check answers false.
        network(null);
        assertFalse(util.NetworkStatus(context));
    }
}

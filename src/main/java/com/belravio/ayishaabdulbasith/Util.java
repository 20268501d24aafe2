/*
 * Holds the app's static data and helpers: a table of video titles and ids indexed by list
 * position, and a table of promoted apps whose rows drive the rate, share and cross-promotion
 * popup menu. The video lookups turn a position into a title, an id or a thumbnail address, which
 * the list adapter and the player use. The app lookups search the apps table by package name or by
 * menu item id. Country filtering uses the network country code from the telephony service. Checks
 * for connectivity and screen size class are also provided.
 */
package com.belravio.ayishaabdulbasith;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.Random;

public class Util {
    public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    Uri uri;
    Intent intent;

    final int getCnt = 0;

    //Video Title, ids
    String videos[][] =
            {
                    {"Asma-ul-Husna (99 Names of Allah)", "MbnBJn_5iLQ"},
                    {"Salaam Aap Par Tajdaar E Madina", "iwIZ2b3gt-c"},
                    {"Marhaba Ya Mustafa", "XxnQ4FcNF18"},
                    {"Ya Nabi Salaam Alaika", "uQX7px37Rb8"},

                    {"Rahman ya Rahman", "7IsttJ_Pw7o"},
                    {"Ilahi Teri Chaukhat", "MkArEVtG1Gc"},
                    {"As Subhu Bada Min Tala'atihi", "KKkcB6_4Qd0"},
                    {"Hasbi Rabbi Jalallah", "TprdHpSR8sM"},

                    {"Tamanna Muddaton Se", "RomeloYcdFU"},
                    {"Duaon Me Meri Khudaaya Asar De", "z78EXnvqa0c"},
                    {"Assalamu Alayka Ya Rasool Allah", "OCl3vWW-xOM"},
                    {"Qadam Hai Bilal", "ucdpGhP2PgM"},

                    {"Yahan Bhi Tu Wahan Bhi Tu", "NHCWWsb1LOk"},
                    {"Lab Pe Aati", "PYbRendIPOs"},
                    {"Lab Pe Aati (with her mother)", "zt2w6O_FKKs"},
                    {"Emarati Salam", "-vUqtPzj_pc"},

                    {"Madinah Yaad Aata Hai", "EhZCAytuWoI"},
                    {"You Came to Me", "q3mrU1f28B8"},
                    {"Karam Mangti Hoon, Ataa Mangti Hoon", "hK287m0y5oE"},
                    {"Never Forget to Say: La Ilaha Illallah", "gLGBtTHn_1M"},

                    {"Meri Maa Kitni Pyaari Hai", "1CwhHdoZLFc"},
                    {"Allahi Allah Kiya Karo", "ZHhem5iKRmc"},
                    {"Mere Maula Tera Thani", "8RW_cndflwQ"},
                    {"Pyaari Maa Mujhko Teri Dua Chahiye", "NywHeFLkURI"},

                    {"Duniya Ke Ae Musafir", "_Np0xQ5gLgk"},
                    {"Ye Mat Kaho Khuda Se...", "RHViJEiTAMM"},
                    {"Mawlaya Salli Wassallim", "_7D02eDzlLc"},
                    {"Ya Nabi Salam Alaika", "4ZRigEie21I"},

                    {"Nabi un Nabi", "ynM0G1G-PcA"},
                    {"Ayat al Kursi", "HXtXPiyH7Ck"},
                    {"Aliyar Manam Nonth", "2bw4YhuZmo0"},
                    {"Ash'Hadu Anta Rabbi", "L1YTbgJDjGM"},

                    {"Khalbinte Kolaayil", "LJigrMAOunI"},
                    {"Kannaalella", "zMVL56pVE3U"},
                    {"Innallo Kalyana Naal", "-hkDAZ8XNdM"},
            };

    /**
     * Each row holds: column 0 the label shown to the user, column 1 a package name (or an action
     * key for the first two rows), column 2 a menu item id, column 3 an icon drawable, and column
     * 4 a country tag, either "all" or a code compared with the network country ISO. Rows 0 and 1
     * must stay first, because showPopupMenu adds them by fixed index.
     */
    Object apps[][] =
            {
                    {"Rate this App", "rate_this_app", R.id.rate_this_app, R.drawable.icon, "rate_this_app"},
                    {"Share this App", "share_this_app", R.id.share_this_app, R.drawable.icon, "share_this_app"},
                    {"Jan Cartoon", "com.belravio.jancartoon", R.id.jan, R.drawable.no_image, "all"},
                    {"Tilawat for Kids", "com.belravio.maryammasud", R.id.maryam_masud, R.drawable.no_image, "all"},
                    {"Islamic Rhymes", "com.belravio.islamicrhymes", R.id.islamic_rhymes, R.drawable.no_image, "all"},
                    {"Islamic Ringtones", "com.belravio.islamicringtones", R.id.islamic_ringtones, R.drawable.no_image, "all"},
                    {"Qari Ahsan Mohsin", "com.belravio.qariahsanmohsin", R.id.qari_ahsan_mohsin, R.drawable.no_image, "all"},
                    {"ICC Cricket Ranking", "com.belravio.icc.cricket.ranking", R.id.icc_ranking, R.drawable.no_image, "all"},
                    {"Jan Cartoons", "com.belravio.jan", R.id.jan_cartoon, R.drawable.no_image, "all"},
            };

    /**
     * Returns a random package name from the rows whose tag is "all" or equals the current network
     * country. With the table as shown, the candidates are the seven "all" rows plus any country
     * match, so the pick is nextInt(7) when none match. An empty candidate list would make nextInt
     * throw.
     */
    public String GetRandomApp(Context context) {
        ArrayList<String> availApps = new ArrayList<>();
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getNetworkCountryIso();

        for (int i = 0; i < apps.length; i++) {
            if (((String) apps[i][4]).equals("all") || ((String) apps[i][4]).equals(countryCode)) {
                availApps.add((String) apps[i][1]);
            }
        }
        Random r = new Random();
        return availApps.get(r.nextInt(availApps.size()));
    }

    /**
     * Linear search on column 1. Returns the first matching label, or null when no row has that
     * package name.
     */
    public String GetAppName(String packName) {
        String strAppName = null;
        for (int i = 0; i < apps.length; i++) {
            if (apps[i][1].equals(packName)) {
                strAppName = (String) apps[i][0];
                break;
            }
        }

        return strAppName;
    }

    /**
     * Same search as GetAppName, but returns column 3, the drawable resource id, or null if no row
     * matches.
     */
    public Integer GetIconFromDrawable(String packName) {
        Integer iconName = null;
        for (int i = 0; i < apps.length; i++) {
            if (apps[i][1].equals(packName)) {
                iconName = (Integer) apps[i][3];
                break;
            }
        }
        return iconName;
    }

    /**
     * Ids come out in table order, so index i in this list is the same row as GetTitle(i) and
     * GetVideoId(i).
     */
    public ArrayList<String> GetVideosIds() {
        ArrayList<String> videoIds = new ArrayList<>();

        for (int cnt = 0; cnt < videos.length; cnt++) {
            videoIds.add(videos[cnt][1]);
        }

        return videoIds;
    }

    /**
     * A position outside 0 to videos.length - 1 throws ArrayIndexOutOfBoundsException, and a null
     * argument fails on unboxing.
     */
    public String GetVideoId(Integer id) {
        return videos[id][1];
    }

    public String GetTitle(Integer id) {
        return videos[id][0];
    }

    /**
     * Builds the thumbnail image address by placing the id inside a fixed path. No network call
     * happens here.
     */
    public String GetThumbnail(String videoId) {
        return "http://img.youtube.com/vi/" + videoId + "/0.jpg";
    }

    public boolean NetworkStatus(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no connection at all. A connection still being set up counts
        // as connected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        return isConnected;
    }

    public String getScreenSize(Context context) {

        // Masking keeps only the size bits of screenLayout and drops the other flags packed into
        // the same int, so the switch can compare against the size constants.
        int screenSize = context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        String screenSizeName;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSizeName = "XLARGE";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSizeName = "LARGE";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSizeName = "NORMAL";
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSizeName = "SMALL";
                break;
            default:
                screenSizeName = "UNDEFINED";
        }
        return screenSizeName;
    }

    /**
     * Maps a menu item id (column 2) back to a package name, or returns null if no row carries
     * that id.
     */
    public String getPackageName(int id) {
        String packageName = null;
        for (int i = 0; i < apps.length; i++) {
            if (id == (Integer) apps[i][2]) {
                packageName = (String) apps[i][1];
                break;
            }
        }
        return packageName;
    }

    /**
     * context has to be an Activity whose layout contains id, because the cast and findViewById
     * anchor the menu to that view.
     */
    public void showPopupMenu(final Context context, int id) {

        View v = ((Activity) context).findViewById(id);
        PopupMenu popupMenu = new PopupMenu(context, v);

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getNetworkCountryIso();

        // Rate and share are always added first, with orders 0 and 1, whatever the country.
        popupMenu.getMenu().add(1, (Integer) apps[0][2], 0, (String) apps[0][0]);
        popupMenu.getMenu().add(1, (Integer) apps[1][2], 1, (String) apps[1][0]);

        // Rows from index 2 up to length - 2 are added when their tag is "all" or the network
        // country, each using its row index as its order. The loop bound leaves the final row out
        // of this menu.
        for (int i = 2; i < apps.length - 1; i++) {
            if (((String) apps[i][4]).equals("all") || ((String) apps[i][4]).equals(countryCode)) {
                popupMenu.getMenu().add(1, (Integer) apps[i][2], i, (String) apps[i][0]);
            }
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.rate_this_app:
                        // The market scheme opens the store app. If no activity can handle it,
                        // ActivityNotFoundException leads to the web store address instead.
                        uri = Uri.parse("market://details?id=" + context.getPackageName());
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                        break;
                    case R.id.share_this_app:
                        // Plain-text share through a chooser. The subject resource serves as the
                        // subject and also starts the body, followed by the store address of this
                        // package.
                        intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        String subject = context.getResources().getString(R.string.share_subject);
                        String shareBody = subject + ": http://play.google.com/store/apps/details?id=" + context.getPackageName();
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        context.startActivity(Intent.createChooser(intent, "Share via"));
                        break;
                    default:
                        // Any other item id is a promoted app. Its package name comes from
                        // getPackageName, and the same market-then-web fallback as rating applies.
                        uri = Uri.parse("market://details?id=" + getPackageName(item.getItemId()));
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName(item.getItemId()))));
                        }
                }
                // Returning true marks the click as handled for every item.
                return true;
            }
        });
        popupMenu.show();
    }
}

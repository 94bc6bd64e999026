/*
 * Robolectric tests of navigation: launcher resolution, the start button, MainActivity's cards and
 * native ad, the drawer items, and back handling. The tests build activities directly, read the
 * intents those activities start from their shadows rather than following them, and idle the main
 * looper so posted work runs. Ads are checked only through the stub classes. The native ad's title
 * is the stub's fixed advertiser name, and an interstitial counts as shown only when the stub logs
 * an INFO line under the InterstitialAd tag.
 */
package com.weltetix.dr.israr.ahmad.islam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.weltetix.dr.israr.ahmad.islam.Activities.MainActivity;
import com.weltetix.dr.israr.ahmad.islam.Activities.PrivacyPolicy;
import com.weltetix.dr.israr.ahmad.islam.Activities.Starting_Acivity;
import com.weltetix.dr.israr.ahmad.islam.Activities.Videos_list;
import com.weltetix.dr.israr.ahmad.islam.DataBase_folder.show_favirote;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared with VideosTest. The idle step runs the onAdLoaded callback that the stub native ad
     * posts to the main looper.
     */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the drawer's slide as frames would, for at most a second. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms come to 960 ms. computeScroll is called by hand each frame because
        // nothing draws in the test, and the drawer advances its slide in computeScroll.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Only INFO entries count. The stub's show logs one only when an ad was loaded, so calling
     * show on an unloaded interstitial leaves no trace here.
     */
    private static boolean interstitialShown() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            if (item.type == Log.INFO) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launcherOpensMainActivityWithCardsAndNativeAd() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only activities of this package that answer MAIN/LAUNCHER are resolved, and the first
        // one must be the starting screen.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(Starting_Acivity.class.getName(), launcher.activityInfo.name);

        Starting_Acivity start = Robolectric.buildActivity(Starting_Acivity.class, launch).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // started activity, or null if there is none.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // MainActivity is built from the very intent the button fired, as a real launch would do.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView card = (TextView) ((ViewGroup) main.findViewById(R.id.btn_highlights)).getChildAt(0);
        assertEquals(main.getString(R.string.n18), card.getText().toString());
        ViewGroup ads = main.findViewById(R.id.native_ad_container);
        // Exactly one native ad view is expected once the looper has run the stub's load callback.
        assertEquals(1, ads.getChildCount());
        assertEquals("Stand-in advertiser", ((TextView) ads.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void cardsOpenTheirPlaylistAndSomeShowTheInterstitial() {
        MainActivity main = startMain();
        main.findViewById(R.id.btn_1).performClick();
        Intent playlist = shadowOf(main).getNextStartedActivity();
        assertEquals(Videos_list.class.getName(), playlist.getComponent().getClassName());
        assertTrue(playlist.getStringExtra("listofvideos").startsWith("https://www.googleapis.com/youtube/v3/playlistItems?"));
        // The trailing & makes the id match a whole playlistId value rather than the prefix of a
        // longer id.
        assertTrue(playlist.getStringExtra("listofvideos").contains("playlistId=" + main.getString(R.string.play_id_v1) + "&"));
        assertEquals(main.getString(R.string.n1), playlist.getStringExtra("title_top"));
        // The first card shows no interstitial, while the second does, so only some cards trigger
        // one.
        assertFalse(interstitialShown());

        main.findViewById(R.id.btn_2).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("listofvideos").contains(main.getString(R.string.play_id_v2)));
        assertTrue(interstitialShown());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainActivity main = startMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);

        // Opened without animation so the drawer is open at once. Only the close that the menu
        // action starts animates, which is why settle follows.
        drawer.openDrawer(GravityCompat.START, false);
        nav.getMenu().performIdentifierAction(R.id.favaurite, 0);
        settle(drawer);
        assertEquals(show_favirote.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        nav.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        String details = "details?id=" + main.getPackageName();
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://" + details, shadowOf(main).getNextStartedActivity().getDataString());

        // With no store app, the web page opens instead.
        shadowOf(main.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("http://play.google.com/store/apps/" + details, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheDrawerThenReturnsToTheLauncherScreen() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the open drawer. It starts nothing and leaves
        // MainActivity running.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        // With the drawer closed, back starts the launcher screen again and finishes MainActivity.
        main.onBackPressed();
        assertEquals(Starting_Acivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}

/*
 * Runs Videos_list and show_favirote against a local YouTubeDataApi server that serves a single
 * playlist, play_id_v1, with three videos. openPlaylist clicks a card in MainActivity, points the
 * request URL at the server, builds Videos_list and polls until the background fetch delivers rows
 * or a toast appears. The tests check titles and their order, the failure toast for a playlist the
 * server lacks, and that repeated long presses store each video once.
 */
package com.weltetix.dr.israr.ahmad.islam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.weltetix.dr.israr.ahmad.islam.Activities.MainActivity;
import com.weltetix.dr.israr.ahmad.islam.Activities.Videos_list;
import com.weltetix.dr.israr.ahmad.islam.DataBase_folder.show_favirote;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import youtube.YouTubeDataApi;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * The quotes and accented letters check JSON escaping on the server and UTF-8 decoding in
     * fetch, end to end.
     */
    private static final String QUOTED = "Tafsīr of \"Al-Fātiḥa\"";
    private MainActivity main;
    private YouTubeDataApi api;

    @Before
    public void startApi() throws Exception {
        main = MainActivityTest.startMain();
        List<String[]> videos = Arrays.asList(new String[]{"v1", "First talk"}, new String[]{"v2", QUOTED},
                new String[]{"v3", "Third talk"});
        // Only play_id_v1 is served, so any other card's playlist gets a 404 from the server.
        api = new YouTubeDataApi(Collections.singletonMap(main.getString(R.string.play_id_v1), videos));
    }

    @After
    public void stopApi() {
        // Each @Before binds a new server on a free port, so each one must be stopped here.
        api.stop();
    }

    /** The playlist that the card opens, fetched from the stand-in. */
    private ListView openPlaylist(int card) throws InterruptedException {
        main.findViewById(card).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Replacing the scheme and host points the request at the local server while keeping the
        // path and the query, such as key and playlistId.
        intent.putExtra("listofvideos", intent.getStringExtra("listofvideos").replace("https://www.googleapis.com", api.baseUrl()));
        Activity videos = Robolectric.buildActivity(Videos_list.class, intent).setup().get();
        ListView list = listOf(videos);
        // Polls for up to 100 rounds of 50 ms, about 5 s. Sleeping lets the worker thread finish,
        // and idling runs the result it posted to the main looper. Polling stops once rows appear
        // or a toast, meaning failure, shows.
        for (int i = 0; i < 100 && list.getCount() == 0 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    /** The list that the screen sets as its whole content. */
    private static ListView listOf(Activity activity) {
        // Videos_list and show_favirote both pass their ListView to setContentView, so it is the
        // only child of the content view.
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String watched(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void playlistListsItsVideosInOrderAndOpensOne() throws Exception {
        ListView list = openPlaylist(R.id.btn_1);
        assertEquals(main.getString(R.string.n1), ((Activity) list.getContext()).getTitle().toString());
        assertEquals(3, list.getCount());
        assertEquals(Arrays.asList("First talk", QUOTED, "Third talk"),
                Arrays.asList(list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));
        // Position 1 maps to videoIds entry 1, which is v2.
        list.performItemClick(null, 1, 1);
        assertEquals("https://www.youtube.com/watch?v=v2", watched((Activity) list.getContext()));
    }

    @Test
    public void unknownPlaylistShowsTheMessageAndNoVideos() throws Exception {
        ListView list = openPlaylist(R.id.btn_3);
        // The server's 404 makes fetch throw, which leads to the load-failed toast and zero rows.
        assertEquals(0, list.getCount());
        assertEquals(main.getString(R.string.load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressedVideosAreListedOnceInFavourites() throws Exception {
        ListView list = openPlaylist(R.id.btn_1);
        // Pressing positions 0, 2 and 0 saves v1, then v3, then v1 again. The repeat is ignored by
        // the database, so two favourites remain, oldest first.
        for (int position : new int[]{0, 2, 0}) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        }
        // The toast appears on every press, including the ignored repeat.
        assertEquals(main.getString(R.string.saved_favourite), ShadowToast.getTextOfLatestToast());

        // Opening the favourites screen twice checks that reading leaves the table unchanged, so
        // both visits list the same two videos.
        for (int reopen = 0; reopen < 2; reopen++) {
            main.findViewById(R.id.btn_fav).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(show_favirote.class.getName(), intent.getComponent().getClassName());
            Activity favourites = Robolectric.buildActivity(show_favirote.class, intent).setup().get();
            ListView saved = listOf(favourites);
            assertEquals(2, saved.getCount());
            assertEquals(Arrays.asList("First talk", "Third talk"), Arrays.asList(saved.getItemAtPosition(0), saved.getItemAtPosition(1)));
            // Row 1 is Third talk, so the tap opens v3.
            saved.performItemClick(null, 1, 1);
            assertEquals("https://www.youtube.com/watch?v=v3", watched(favourites));
        }
    }
}

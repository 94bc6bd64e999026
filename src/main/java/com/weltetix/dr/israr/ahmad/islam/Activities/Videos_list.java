/*
 * Fetches a playlist's items as JSON on a background thread and lists their titles in a ListView
 * built in code. The worker only parses into local lists. A main-thread handler then appends them
 * to videoIds and titles and notifies the adapter, so both lists change only on the main thread
 * and stay index-aligned. A failure anywhere in the fetch or the parsing posts a load-failed toast
 * and adds no rows. A tap hands the row's id to watch; a long press stores id and title through
 * DataBase_helper.
 */
package com.weltetix.dr.israr.ahmad.islam.Activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetix.dr.israr.ahmad.islam.DataBase_folder.DataBase_helper;
import com.weltetix.dr.israr.ahmad.islam.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the videos of the playlist that MainActivity's "listofvideos" request URL names, under
 * the title "title_top". A tap opens a video for watching, a long press saves it as a favourite.
 */
public class Videos_list extends AppCompatActivity {

    /**
     * Parallel to titles: entry i here is the id of the video titled at entry i there. Both click
     * listeners depend on that when they index by position.
     */
    private final List<String> videoIds = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * Wraps the titles list itself, so rows appended to titles appear once notifyDataSetChanged
     * runs.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title_top"));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is a valid index into videoIds because rows and ids are appended
                // together in one main-thread step.
                watch(Videos_list.this, videoIds.get(position));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A helper is opened for each press and closed straight after the insert. Saving
                // the same video again leaves the table unchanged, since the insert ignores a
                // duplicate id, but the toast still shows every time.
                DataBase_helper db = new DataBase_helper(Videos_list.this);
                db.addFavourite(videoIds.get(position), titles.get(position));
                db.close();
                Toast.makeText(Videos_list.this, R.string.saved_favourite, Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        setContentView(list);

        // Any exception from fetching this URL, including one caused by a missing or malformed
        // extra, ends in the catch below and shows the failure toast.
        final String url = getIntent().getStringExtra("listofvideos");
        final Handler main = new Handler(Looper.getMainLooper());
        // Network work runs off the main thread, because Android forbids network calls on the main
        // thread and would throw there.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each item must carry contentDetails.videoId and snippet.title. A missing
                    // field throws a JSONException part-way through the loop, and since nothing is
                    // published until the loop ends, no rows at all are shown.
                    JSONArray items = new JSONObject(fetch(url)).getJSONArray("items");
                    final List<String> ids = new ArrayList<>();
                    final List<String> names = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.getJSONObject(i);
                        ids.add(item.getJSONObject("contentDetails").getString("videoId"));
                        names.add(item.getJSONObject("snippet").getString("title"));
                    }
                    // The adapter and the lists it reads may only change on the UI thread, so the
                    // results are posted to it instead of being added here.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // The results are appended to the lists, not swapped in, because the
                            // adapter keeps a reference to the titles list.
                            videoIds.addAll(ids);
                            titles.addAll(names);
                            adapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(Videos_list.this, R.string.load_failed, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns the whole body only for status 200. Any other status throws an IOException naming
     * the code, which onCreate's catch turns into the toast. The connection is disconnected in
     * finally whether reading succeeds or fails.
     */
    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read blocks until at least one byte arrives and returns -1 at end of stream. With an
            // 8192-byte buffer it never returns 0, so the loop stops exactly at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            // The body is decoded only after every byte has arrived, so a multi-byte UTF-8
            // character split across two reads still decodes correctly.
            return body.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /** Opens a video for watching. */
    public static void watch(Context context, String videoId) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
    }
}

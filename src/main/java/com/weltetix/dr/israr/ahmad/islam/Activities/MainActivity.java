/*
 * Runs the home screen: a navigation drawer plus a grid of cards, each of which either opens the
 * favourites screen or builds a YouTube Data API playlistItems request URL from a playlist id
 * string resource and passes it, with a title string, to Videos_list. A Facebook Audience Network
 * interstitial is created and loaded in onCreate, reloaded on every resume, and shown after some
 * taps, then loaded again so a later tap can use it. A native ad is requested in onCreate, and its
 * load callback hands it to inflateAd, which builds the ad view inside the native ad container.
 * onDestroy releases both ads, so it relies on onCreate having created them.
 */
package com.weltetix.dr.israr.ahmad.islam.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.weltetix.dr.israr.ahmad.islam.DataBase_folder.show_favirote;
import com.weltetix.dr.israr.ahmad.islam.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Card views from the main layout that act as the home screen's buttons; each one found in
     * onCreate gets its own click listener there.
     */
    CardView btn_1, btn_2, btn_3, btn_4, btn_5, btn_6, btn_7, btn_8, btn_9, btn_10, btn_11, btn_12, btn_13, btn_14;
    CardView btn_15, btn_16, btn_17, btn_19, btn_20, btn_fav, btn_highlights;


    /**
     * Holds the most recently inflated native ad layout; inflateAd replaces it each time an ad is
     * shown.
     */
    LinearLayout custom_layout;

    /**
     * Appended as the key query parameter of every playlist request URL built in onCreate, so each
     * Videos_list screen receives it inside the URL string.
     */
    private static String GOOGLE_YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * Shared by every click handler that shows an ad; those handlers check isAdLoaded before show,
     * so a tap before loading finishes only logs.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Created in onCreate and read again by the load listener, so the listener always works with
     * this field rather than the Ad argument it is given.
     */
    NativeAd nativeAd;

    /**
     * Container view for the native ad, looked up in inflateAd only when an ad has arrived.
     */
    NativeAdLayout nativeAdLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets onCreateOptionsMenu place its menu there
        // and lets the drawer toggle show its icon.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the drawer to the toolbar's navigation icon; the two string resources
        // are the accessibility descriptions for opening and closing.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the icon to match whether the drawer starts open or closed.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are routed to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);


        // The placement id comes from a string resource; loadAd runs in the background, so the ad
        // is usually not ready during the first few taps.
        mInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.face_interstial));
        mInterstitialAd.loadAd();


        // The native ad is built here but only reaches the screen through the listener below;
        // setAdListener must precede loadAd so the load callback is not missed.
        nativeAd = new NativeAd(this, getResources().getString(R.string.face_native));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load failures are ignored, so when no native ad arrives the container simply stays
            // empty.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Guards against a callback arriving for a destroyed or unloaded ad; without it
                // inflateAd could read empty ad data.
                if (nativeAd == null || !nativeAd.isAdLoaded()) {
                    return;
                }
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeAd.setAdListener(nativeAdListener);

        // Request an ad
        nativeAd.loadAd();


        // Each lookup must match an id in activity_main; a missing id gives null and the
        // setOnClickListener call below would throw.
        btn_fav = findViewById(R.id.btn_fav);
        btn_1 = findViewById(R.id.btn_1);
        btn_2 = findViewById(R.id.btn_2);
        btn_3 = findViewById(R.id.btn_3);
        btn_4 = findViewById(R.id.btn_4);
        btn_5 = findViewById(R.id.btn_5);
        btn_6 = findViewById(R.id.btn_6);
        btn_7 = findViewById(R.id.btn_7);
        btn_8 = findViewById(R.id.btn_8);
        btn_9 = findViewById(R.id.btn_9);
        btn_10 = findViewById(R.id.btn_10);
        btn_11 = findViewById(R.id.btn_11);
        btn_12 = findViewById(R.id.btn_12);
        btn_13 = findViewById(R.id.btn_13);
        btn_14 = findViewById(R.id.btn_14);
        btn_15 = findViewById(R.id.btn_15);
        btn_16 = findViewById(R.id.btn_16);
        btn_17 = findViewById(R.id.btn_17);
        btn_highlights = findViewById(R.id.btn_highlights);


        btn_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(MainActivity.this, show_favirote.class);
                startActivity(in);
                // The ad is shown only after the target screen has been started, so navigation
                // happens whether or not an ad is ready; loadAd right after show prepares the next
                // one.
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request asks for the playlist's snippet and contentDetails parts (%2C is an
                // encoded comma) and at most 50 items. For this card the id is the play_id_v1
                // resource, so the URL reads playlistId= followed by that value, then
                // &maxResults=50&key= and the key field.
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v1) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                // Videos_list reads the URL under the key listofvideos and its heading under
                // title_top; both keys must match what that screen expects.
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n1));
                // This card, like the ones for play_id_v3, v5, v7, v9, v12, v14 and v16, opens its
                // list without trying to show an interstitial.
                startActivity(in);
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v2) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n2));
                startActivity(in);
                // Even-numbered cards here, plus cards 11, 13, 15, 17 and highlights, follow the
                // navigate-then-maybe-show-ad pattern used by the favourites card.
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v3) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n3));
                startActivity(in);
            }
        });
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v4) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n4));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v5) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n5));
                startActivity(in);
            }
        });
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v6) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n6));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v7) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n7));
                startActivity(in);
            }
        });
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v8) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n8));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v9) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n9));
                startActivity(in);
            }
        });
        btn_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same URL shape as the first card; only the playlist id and title resources
                // differ, so adding a card means adding a matching play_id and title string.
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v10) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n10));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v11) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n11));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v12) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n12));
                startActivity(in);
            }
        });
        btn_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v13) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n13));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v14) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n14));
                startActivity(in);

            }
        });
        btn_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v15) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n15));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v16) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n16));
                startActivity(in);
            }
        });
        btn_17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v17) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n17));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
        btn_highlights.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlights card uses the eighteenth playlist and title resources, continuing
                // the numbering after card 17.
                String searchUrl = "https://www.googleapis.com/youtube/v3/playlistItems?part=snippet%2CcontentDetails&playlistId=" + getResources().getString(R.string.play_id_v18) + "&maxResults=50&key=" + GOOGLE_YOUTUBE_API_KEY;
                Intent in = new Intent(MainActivity.this, Videos_list.class);
                in.putExtra("listofvideos", searchUrl);
                in.putExtra("title_top", getResources().getString(R.string.n18));
                startActivity(in);
                if (mInterstitialAd.isAdLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.loadAd();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again here because onCreate keeps it only in a local variable.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press, so the user closes it first and stays on this
        // screen.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        else
        {
            // Otherwise back does not return to the previous task entry: it starts
            // Starting_Acivity and finishes this activity, so a further back press from there will
            // not return here.
            Intent in = new Intent(MainActivity.this, Starting_Acivity.class);
            startActivity(in);
            finish();
        }
    }


    /**
     * Returning true makes the inflated main menu visible in the action bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * No menu item is handled here; every selection is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the favourites, rate and privacy items act; any other item id just closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Opens the same favourites screen as the favourites card, but from the drawer no
        // interstitial is tried.
        if (id == R.id.favaurite) {
            Intent in = new Intent(MainActivity.this, show_favirote.class);
            startActivity(in);
        }
        else if (id == R.id.nav_rate) {
            rateApp();
        }

        else if (id == R.id.nav_privacy)
        {
            Intent in = new Intent(MainActivity.this, PrivacyPolicy.class);
            startActivity(in);
            // As with the cards, the privacy screen is started first and the interstitial shown
            // only if one has finished loading.
            if (mInterstitialAd.isAdLoaded()) {
                mInterstitialAd.show();
                mInterstitialAd.loadAd();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The drawer is closed for every item, handled or not, and returning true marks the item
        // as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Tries the store app's market scheme first; when no installed app can handle it,
     * startActivity throws ActivityNotFoundException and the store's web page for the same package
     * id is opened instead.
     */
    public void rateApp() {
        String packageName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
            startActivity(intent);
        }
    }


    /**
     * Builds a two-button dialog with the given message: Exit finishes this activity, and Rate it
     * opens the store page through rateApp before finishing.
     */
    private void showAlert(String MessageString, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(MessageString);
        builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                MainActivity.this.finish();
            }
        });

        builder.setNeutralButton("Rate it", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                rateApp();
                MainActivity.this.finish();
            }
        });

        builder.create().show();
    }


    /**
     * Called from the native ad's load callback, so the ad's metadata is available when the text
     * views are filled.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflated with attachToRoot false so the container's layout params apply, then added
        // explicitly; each call appends another child to the container.
        custom_layout = (LinearLayout) inflater.inflate(R.layout.custom_native_ads, nativeAdLayout, false);
        nativeAdLayout.addView(custom_layout);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdLayout);
        // Clearing first keeps repeated calls from stacking several AdChoices icons; index 0
        // places the icon first in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = custom_layout.findViewById(R.id.native_ad_icon);
        // All lookups run on the inflated layout, so custom_native_ads must define each of these
        // ids or the setText calls below throw.
        TextView nativeAdTitle = custom_layout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = custom_layout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = custom_layout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = custom_layout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = custom_layout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = custom_layout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and call-to-action button are clickable; the body, social context and
        // sponsored label do not open the ad.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                custom_layout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void onResume() {
        // Requesting a fresh interstitial on every resume, including the first one right after
        // onCreate, raises the chance that one is ready by the next tap.
        mInterstitialAd.loadAd();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both ads are released here; since they are created in onCreate, this assumes onCreate
        // completed for this instance.
        mInterstitialAd.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }
}

/*
 * Reads all favourites once in onCreate, closes the helper, and lists their titles. The list is
 * not refreshed while the screen stays open, so videos saved meanwhile appear only on the next
 * visit. A tapped row's position indexes the favourites list, whose first element is the video id
 * passed to Videos_list.watch.
 */
package com.weltetix.dr.israr.ahmad.islam.DataBase_folder;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetix.dr.israr.ahmad.islam.Activities.Videos_list;
import com.weltetix.dr.israr.ahmad.islam.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the saved favourite videos; tapping one opens it for watching.
 */
public class show_favirote extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.favourites);
        DataBase_helper db = new DataBase_helper(this);
        // Declared final so the click listener can index it by position after onCreate returns.
        final List<String[]> favourites = db.getFavourites();
        db.close();
        List<String> titles = new ArrayList<>();
        // Titles are collected in the same order as favourites, so row position i maps back to
        // favourites entry i.
        for (String[] favourite : favourites) {
            titles.add(favourite[1]);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Videos_list.watch(show_favirote.this, favourites.get(position)[0]);
            }
        });
        setContentView(list);
    }
}

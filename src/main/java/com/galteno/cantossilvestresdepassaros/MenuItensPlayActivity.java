/*
 * Shows a list whose rows come from the country_names and country_codes string arrays, each with
 * an icon chosen by its array index. Tapping a row passes its position to
 * AppState.currentActivity.selectSaveType and then closes this screen.
 */
package com.galteno.cantossilvestresdepassaros;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.adapter.MenuItemAdapter;
import app.state.AppState;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.crashlytics.android.Crashlytics;

public class MenuItensPlayActivity extends ListActivity
{


    /**
     * One list row: the displayed title and an icon resource id, where 0 means no icon.
     */
    public class CountryItem
    {
        public String title;
        public int iconRes;

        public CountryItem(String title, String imageName, int iconRes)
        {
            this.title = title;
            this.iconRes = iconRes;
        }

    }

    public List<CountryItem> items;
    public String[] countryNames;
    public String[] countryCodes;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Serializable play = intent.getSerializableExtra("remover");
        Serializable baixar = intent.getSerializableExtra("remover_baixado");

        items = new ArrayList<CountryItem>();
        countryNames = getResources().getStringArray(R.array.country_names);
        countryCodes = getResources().getStringArray(R.array.country_codes);
        // The loop runs over countryCodes.length, so country_names needs at least that many
        // entries, or countryNames[index] throws.
        for (int index = 0; index < countryCodes.length; index++)
        {
            String name = countryNames[index];

            // Only array indices 0, 1, 2 and 5 add rows, and index 5 gets icon 0. Indices 3, 4 and
            // anything from 6 up add no row. For example, six codes give four rows.
            switch (index)
            {
                case 0:
                    items.add(new CountryItem(name, countryCodes[index],R.mipmap.call));
                    break;

                case 1:
                    items.add(new CountryItem(name, countryCodes[index],R.mipmap.notify));
                    break;

                case 2:
                    items.add(new CountryItem(name, countryCodes[index],R.mipmap.alarm_black));
                    break;
                case 5:
                        items.add(new CountryItem(name, countryCodes[index],0));
                    break;

            }


        }

        // The adapter receives the filtered items list, not the raw arrays, so list positions
        // count only the rows added above.
        setListAdapter(new MenuItemAdapter(this, items));
        ListView lv = getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int arg2, long arg3)
            {

                try
                {
                    // arg2 is the clicked position in the list adapter. If MenuItemAdapter shows
                    // one row per item, the row built from array index 5 arrives here as 3.
                    AppState.currentActivity.selectSaveType(arg2);
                    MenuItensPlayActivity.this.finish();

                } catch (Throwable t)
                {
                    // A failure, for example a null currentActivity, is logged, and the screen
                    // stays open because finish() is never reached.
                    Crashlytics.logException(t);
                }

            }
        });
    }
}

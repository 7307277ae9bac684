/*
 * Shows a screen whose toolbar is installed as the action bar, with a floating button that pops a
 * long Snackbar holding placeholder text.
 */
package com.galteno.cantossilvestresdepassaros;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class ActivityPlayList extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        // findViewById can only find the toolbar after setContentView has inflated the layout, so
        // these calls must stay in this order.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Snackbar.make walks up from the clicked button to find a parent that can host
                // the bar. LENGTH_LONG sets how long the bar stays on screen.
                Snackbar snack = Snackbar
                        .make(view, "Replace with your own action", Snackbar.LENGTH_LONG);
                // the action has no listener, so it is always hidden
                snack.setAction("Action", null);

                // Nothing appears until show() is called.
                snack.show();
            }
        });
    }

}

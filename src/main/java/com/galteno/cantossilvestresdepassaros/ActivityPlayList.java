package com.galteno.cantossilvestresdepassaros;

import a.b.k.k;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class ActivityPlayList extends k {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_play_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        a(toolbar);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        // Each tap builds a new long-duration snackbar showing the placeholder text.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar snack = Snackbar
                        .a(view, "Replace with your own action", Snackbar.LENGTH_LONG);
                // The snackbar's first child is its content layout, which gives access to the
                // action view so it can be changed here.
                TextView tv = ((SnackbarContentLayout) snack.c.getChildAt(0)).getActionView();
                CharSequence text = "Action";
                // the action has no listener, so it is always hidden
                TextUtils.isEmpty(text);
                tv.setVisibility(View.GONE);
                tv.setOnClickListener(null);
                snack.t = false;

                snack.f();
            }
        });
    }

}

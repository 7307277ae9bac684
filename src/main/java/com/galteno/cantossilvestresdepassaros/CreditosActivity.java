/*
 * Credits screen: sets up a styled toolbar and a tinted navigation bar, then loads a page into a
 * WebView.
 */
package com.galteno.cantossilvestresdepassaros;

import app.text.StringTable;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import app.player.StyledActivity;

public class CreditosActivity extends StyledActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditos);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        applyToolbarFont(toolbar);
        tintNavigationBar();
        WebView webView = (WebView)findViewById(R.id.webView);
        try
        {
            // If decoding or loading throws anything, the catch below loads the address from entry
            // 96 instead.
            webView.loadUrl(StringTable.decodeString(95));
        }catch(Throwable t)
        {
            webView.loadUrl(StringTable.decodeString(96));
        }
    }
}

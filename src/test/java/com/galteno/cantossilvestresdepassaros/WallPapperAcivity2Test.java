/*
 * Serves a 12 by 9 PNG from a local server and checks that WallPapperAcivity2 downloads and shows
 * it, then drives its floating menu: open, close by the background, share through a chooser and
 * close the screen. AsyncTasks are made to run on the calling thread so the download finishes
 * while the activity is set up.
 */
package com.galteno.cantossilvestresdepassaros;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class WallPapperAcivity2Test {

    @Test
    public void showsServedImageWithMenuShareAndClose() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG, so decoding can be checked by its width of 12.
        Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/w.png", ex -> {
            ex.getResponseHeaders().add("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream o = ex.getResponseBody()) { o.write(png.toByteArray()); }
        });
        server.start();
        // Runs each AsyncTask's background work at once on the calling thread; results still
        // arrive through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        WallPapperAcivity2 a;
        try {
            Intent intent = new Intent().putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/w.png");
            a = Robolectric.buildActivity(WallPapperAcivity2.class, intent).setup().get();
            // Delivers the posted result that shows the image and hides the progress bar.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The server can stop here as the image has already been fetched.
            server.stop(0);
        }
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertEquals(12, ((BitmapDrawable) a.imageView.getDrawable()).getBitmap().getWidth());

        a.menuFab.performClick();
        assertTrue(a.menuOpen);
        // Opening shows the three button rows and the background layer.
        for (View v : new View[] {a.buttonsLayout1, a.buttonsLayout2, a.buttonsLayout3, a.backgroundLayout}) {
            assertEquals(View.VISIBLE, v.getVisibility());
        }
        a.backgroundLayout.performClick();
        // One second lets the closing work finish before the views are checked as gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(a.menuOpen);
        for (View v : new View[] {a.buttonsLayout1, a.buttonsLayout2, a.buttonsLayout3, a.backgroundLayout}) {
            assertEquals(View.GONE, v.getVisibility());
        }

        // fab2 shares: it writes imagem.bmp to the files folder and sends a chooser wrapping
        // ACTION_SEND.
        a.fab2.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a FileProvider URI under the package's fileprovider authority.
        assertEquals(Uri.parse("content://com.galteno.cantossilvestresdepassaros.fileprovider/files/imagem.bmp"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(a.getFilesDir(), "imagem.bmp").length() > 0);

        // fab1 closes the screen.
        a.fab1.performClick();
        assertTrue(a.isFinishing());
    }
}

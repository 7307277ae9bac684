/*
 * Shows one wallpaper full-screen, loading it through WallpaperLoadTask from the "url" extra while
 * a progress bar is visible. A floating menu button toggles three action buttons: fab1 closes the
 * screen, fab2 gets ShareErrorClickListener and fab3 gets ApplyWallpaperClickListener, and tapping
 * the background layout hides the menu through hideFabMenu. shareImage writes the bitmap field to
 * internal storage, shares it through a FileProvider chooser under request 777, and on return an
 * interstitial ad is shown, or loaded when not yet ready.
 */
package com.galteno.cantossilvestresdepassaros;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import app.player.FabMenuAnimationListener;
import app.player.FabMenuToggleListener;
import app.player.FinishClickListener;
import app.player.HideFabMenuListener;
import app.player.ShareErrorClickListener;
import app.player.StyledActivity;
import app.player.ApplyWallpaperClickListener;
import app.ads.AdController;
import app.task.WallpaperLoadTask;

import support.util.ResourceUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;

public class WallPapperAcivity2 extends StyledActivity {

   public ProgressBar progressBar;
   public Bitmap bitmap;
   public ImageView imageView;
   /**
    * True while the action buttons are shown; hideFabMenu sets it back to false.
    */
   public boolean menuOpen;
   public View backgroundLayout;
   public FloatingActionButton menuFab;
   public FloatingActionButton fab1;
   public FloatingActionButton fab2;
   public FloatingActionButton fab3;
   public LinearLayout buttonsLayout1;
   public LinearLayout buttonsLayout2;
   public LinearLayout buttonsLayout3;

    /**
     * The interstitial controller is created here, so it exists before onActivityResult can run.
     */
    public WallPapperAcivity2() {
        new AdController();
        menuOpen = false;
        interstitialAd = new AdController();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wall_papper_acivity2 );

        progressBar = (ProgressBar) findViewById(R.id.progressImage);
        progressBar.setVisibility(View.VISIBLE);

        imageView = (ImageView) findViewById(R.id.imagem);

        this.tintNavigationBar();

        buttonsLayout1 = findViewById(R.id.fabLayout1);
        buttonsLayout2 = findViewById(R.id.fabLayout2);
        buttonsLayout3 = findViewById(R.id.fabLayout3);
        menuFab = findViewById(R.id.fab);
        fab1 = findViewById(R.id.fab1);
        fab2 = findViewById(R.id.fab2);
        fab3 = findViewById(R.id.fab3);
        backgroundLayout = findViewById(R.id.fabBGLayout);

        menuFab.setOnClickListener(new FabMenuToggleListener(this));
        backgroundLayout.setOnClickListener(new HideFabMenuListener(this));

        fab2.setOnClickListener(new ShareErrorClickListener(this));

        fab3.setOnClickListener(new ApplyWallpaperClickListener(this));

        fab1.setOnClickListener(new FinishClickListener(this));
        // The starting intent must carry extras with a "url" string, passed as the task's first
        // parameter.
        String url = getIntent().getExtras().getString("url");
        new WallpaperLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{url, "", ""});
    }



    /**
     * Closes the menu: clears the flag, hides the dimmed background, turns the main button back by
     * 180 degrees and slides the first two button rows back to offset 0, with
     * FabMenuAnimationListener on the second row's animation.
     */
    public static void hideFabMenu(WallPapperAcivity2 activity) {
        activity.menuOpen = false;
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.menuFab.animate().rotationBy(-180);
        activity.buttonsLayout1.animate().translationY(0);
        activity.buttonsLayout2.animate().translationY(0).setListener(new FabMenuAnimationListener(activity));
    }


    /**
     * Needs bitmap to be set; when it is null, compress throws, and the catch below logs it and
     * shows the error snackbar.
     */
    public void shareImage()
    {

        try {

            // Any earlier copy is deleted so each share writes the file anew.
            File file =  new File(getFilesDir(), "imagem.bmp");

            if(file.exists()) {
                file.delete();
            }

            final String filename = "imagem.bmp";

            // openFileOutput writes into getFilesDir(), the same folder as file, so the file
            // rebuilt below is the one just written. The stream is closed even if compress throws.
            try (final FileOutputStream o = openFileOutput(filename, Context.MODE_PRIVATE)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
            }

            file =  new File(getFilesDir(), filename);

            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared for this app, or the call throws.
            final Uri uri = FileProvider.getUriForFile(this, "com.galteno.cantossilvestresdepassaros" + ".fileprovider", file);

            final String mime = "image/png";
            // Share intent with the image as stream, the share text and the app name as subject
            final ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from(this);
            builder.setType(mime);
            final String text = ResourceUtils.getString(this, "share_text") + " " + "https://play.google.com/store/apps/details?id=com.galteno.cantossilvestresdepassaros";
            builder.setText(text);
            final String subject = ResourceUtils.getString(this, "app_name");
            builder.setSubject(subject);
            builder.setStream(uri);
            builder.setChooserTitle(R.string.app_name);
            // The read grant lets the chosen app open the content URI.
            final Intent shareIntent = builder.createChooserIntent().addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Request code 777 is the one onActivityResult reacts to.
            startActivityForResult(shareIntent, 777);

        } catch (Throwable e) {

            // Every failure in the share path is logged to Crashlytics and shown to the user as a
            // long snackbar.
            Crashlytics.logException(e);

            Snackbar.make(findViewById(android.R.id.content), "Erro ao compartilhae", Snackbar.LENGTH_LONG).show();
        }

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After sharing, show the interstitial if it is ready, otherwise load it
        if(requestCode == 777) {
               if(interstitialAd.isLoaded()) {
                interstitialAd.show();
            }else{
                interstitialAd.load(this, "ca-app-pub-0000000000000000/2222222222");
               }
        }
    }

  /**
   * Used only in onActivityResult after a share.
   */
  public AdController interstitialAd;

    @Override
    public void onResume() {
        super.onResume();
    }
}

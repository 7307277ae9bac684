/*
 * Plays one sound item in a full-screen player, and lets the user save it as the ringtone,
 * notification or alarm sound, use its picture as the wallpaper, or download a bird recording.
 * onCreate loads the ambient sound panel and then calls setupViews. setupViews reads the item from
 * the launching intent, swaps in a stored copy when one exists, shows the controls and background
 * that suit the item's type, and starts playback. A save starts in selectSaveType, which sets
 * ringtoneType and checks runtime permissions and write-settings access; saveSound then uses
 * writeSoundFile to copy the audio to external storage before it registers the file with
 * MediaStore and RingtoneManager. A save held up by a permission prompt resumes from
 * onRequestPermissionsResult or onActivityResult. currentItem, ringtoneType, background and
 * backgroundRes are shared by these steps, and AppState holds the back-press counter and
 * references to this activity.
 */
package com.galteno.cantossilvestresdepassaros;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.error.ErrorLogger;
import app.player.CancelDialogButtonListener;
import app.player.CancelDialogListener;
import app.player.DismissDialogListener;
import app.player.NextClickListener;
import app.player.NextVideoClickListener;
import app.player.OpenMenuButtonListener;
import app.player.OpenMenuClickListener;
import app.player.OpenSettingsDialogListener;
import app.player.PlayActionListener;
import app.player.PlayerPauseListener;
import app.player.PlayerStopListener;
import app.player.ScrollLeftClickListener;
import app.player.ScrollRightClickListener;
import app.player.SmoothScrollRunnable;
import app.player.MoreAppsImageClickListener;
import app.player.MoreAppsTextClickListener;
import app.player.StyledActivity;
import app.player.TogglePlayClickListener;
import app.sounds.core.WallpaperTextClickListener;
import app.ads.AdController;
import app.audio.AudioPlayer;
import app.birds.BirdCatalog;
import app.birds.DownloadedSoundDao;
import app.birds.FavoriteDao;
import app.sounds.core.config.AmbientSoundPanel;
import data.model.BinaryItem;
import data.model.BirdItem;
import data.model.CountedItem;
import data.model.NamedItem;
import data.model.SimpleItem;
import app.settings.PlaybackSettings;
import app.state.AppState;
import app.task.SoundDownloadTask;
import app.sounds.core.wallpaper.WallpaperSetter;
import app.text.StringTable;

import support.util.ResourceUtils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Also handles navigation-drawer item selections through onNavigationItemSelected, which finishes
 * on the home item.
 */
public class PlayActivity extends StyledActivity

        implements NavigationView.OnNavigationItemSelectedListener

{

    /**
     * All view fields below are public and are assigned only in setupViews, so they stay null if
     * setupViews throws or never runs.
     */
    public ImageView playPauseButton;
    public ImageView skipNextImage;
    public ImageView skipPreviousImage;

    /**
     * Drawable resource id for the screen background; 0 means none was picked, and setWallpaper
     * then reports failure unless a bitmap was loaded.
     */
    public int backgroundRes = 0;

    public ImageView addTimerImage;
    public TextView timerText;
    public ImageView addToWallpaperImage;
    public ImageView downloadImage;
    public ImageView moreAppsImage;
    public ImageView birdImage;

    public ImageView addToAlarmImage;
    public ImageView audioLibraryImage;
    public LinearLayout moreAppsLayout;
    public LinearLayout alarmLayout;
    public LinearLayout wallLayout;
    public LinearLayout downloadLayout;
    public LinearLayout timerLayout;
    /**
     * Looked up in setupViews, but no listener is attached to it in this class.
     */
    public SeekBar volumeSeekBar = null;//Para controle de volume
    public ImageView arrowLeft;
    public ImageView arrowRight;
    public TextView moreAppsText;
    public TextView downloadText;
    public TextView addToWallpaperText;
    public TextView addToAlarmText;
    public ProgressBar loadingView;
    public HorizontalScrollView imageList;
    public HorizontalScrollView itemsScrollDelayed;
    public LinearLayout controlsLayout;
    public LinearLayout seekLayout;
    public TextView labelText;
    public AlertDialog dialog;

    /**
     * The item being played and saved; setupViews may replace the intent's item with
     * AppState.currentSound or a downloaded copy.
     */
    public NamedItem currentItem;
    /**
     * Set only when a binary item's picture file loads; when non-null it is the background and
     * takes priority over backgroundRes in setWallpaper.
     */
    public Bitmap background;

    public AudioPlayer audioPlayer;
    public AdView adView;

    /**
     * Runtime permissions that selectSaveType checks before any save; only the missing ones are
     * requested, with request code 111.
     */
    public static final String[] permissions = new String[]{StringTable.decodeString(336)};

    public AmbientSoundPanel soundPanel;
    /**
     * Loaded in onResume and shown from onBackPressed when soundSaved is true.
     */
    public AdController settingsAds = new AdController();
    /**
     * Loaded in onResume and shown after a save succeeds, but only if it has finished loading.
     */
    public AdController saveAds = new AdController();
    /**
     * Stays -1 unless the launching intent carries a value; 777 makes setupViews play
     * AppState.currentSound instead of the intent's item.
     */
    public int sourceId = -1;
    public static int playbackMode = 0;
    // 0 = ringtone, 2 = notification, 1 = alarm (see saveSound)
    public int ringtoneType = 0;
    /**
     * Interstitial used by the back-press counter in onBackPressed; loaded again on every
     * onResume.
     */
    public AdController backAds = new AdController();
    /**
     * When true, onBackPressed takes the settings-ad path and returns without releasing the panel
     * or stopping audio.
     */
    public boolean soundSaved = false;
    public boolean musicListVisible;
    public View musicListView;
    public View musicListHeader;

    /**
     * Returns true only when write access is already in place. Otherwise it starts a prompt and
     * returns false, so the caller has to retry the save after the user answers.
     */
    public boolean checkWriteSettings(Activity activity) {
        boolean allowed = true;
        // API 23 and above use the special write-settings grant, checked with
        // Settings.System.canWrite; older versions use an ordinary runtime permission check
        // instead.
        boolean missing = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? !Settings.System.canWrite(activity)
                : ContextCompat.checkSelfPermission(activity, StringTable.decodeString(296))
                != PackageManager.PERMISSION_GRANTED;
        if (missing) {
            // On API 23+, this grant cannot be requested with requestPermissions; the dialog's
            // positive button hands off to OpenSettingsDialogListener, and the negative button
            // dismisses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Create the Dialog here
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name).setMessage(ResourceUtils.getString(this, StringTable.decodeString(263))
                        + StringTable.decodeString(264)
                        + Build.VERSION.RELEASE
                        + StringTable.decodeString(265)
                        + ResourceUtils.getString(this, StringTable.decodeString(266)));
                builder.setPositiveButton(ResourceUtils.getString(this, StringTable.decodeString(267)), new OpenSettingsDialogListener(this));
                builder.setNegativeButton(ResourceUtils.getString(this, StringTable.decodeString(268)), new DismissDialogListener(this));
                AlertDialog alert = builder.create();
                // Builds the dialog's views now, so its buttons exist before it is shown.
                alert.create();
                // Coloring the buttons is cosmetic, so a null button or a bad color string is only
                // logged and the dialog is still shown.
                try {
                    alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(StringTable.decodeString(269)));
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(StringTable.decodeString(270)));
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                // Showing a dialog on a finishing activity fails, so the prompt is skipped in that
                // case.
                if (!isFinishing()) {
                    alert.show();
                }
            } else {
                // Pre-API 23 path: asks with request code 6160, and onRequestPermissionsResult
                // then retries the save.
                ActivityCompat.requestPermissions(activity, new String[]{StringTable.decodeString(297)}, 6160);
            }
            allowed = false;
        }
        return allowed;
    }

    /**
     * Maps the user's choice to ringtoneType: 0 gives ringtone (0), 1 gives notification (2), 2
     * gives alarm (1). For example, saveType 1 sets ringtoneType to 2, so saveSound later sets
     * TYPE_NOTIFICATION. Any other value finishes the activity.
     */
    public void selectSaveType(int saveType) {
        if (saveType == 0)
            ringtoneType = 0;
        if (saveType == 1)
            ringtoneType = 2;
        if (saveType == 2)
            ringtoneType = 1;

        // Only the three known choices reach the permission checks; the per-value ifs above have
        // already set ringtoneType.
        if (saveType == 0 || saveType == 1 || saveType == 2) {
            ArrayList<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // Exactly one of these flags becomes true. A request is asynchronous, so in that case
            // the save is left to onRequestPermissionsResult.
            boolean hasPermissions = false;
            boolean hasRequest = false;
            if (missing.isEmpty()) {
                hasPermissions = true;
            } else {
                String[] toRequest = new String[missing.size()];
                missing.toArray(toRequest);
                ActivityCompat.requestPermissions(this, toRequest, 111);
                hasRequest = true;
            }
            // checkWriteSettings runs last and only when runtime permissions are already granted;
            // if it opens a prompt, the save waits for onRequestPermissionsResult or
            // onActivityResult.
            if (hasPermissions && !hasRequest && checkWriteSettings(this)) {

                saveSound();
            }
        } else {
            finish();
        }
    }

    /**
     * The audio file must exist before it can be registered, so writeSoundFile runs first; a false
     * result skips registration, ads and the confirmation.
     */
    public void saveSound() {
        try {
            boolean ok = writeSoundFile();
            if (ok) {
                // The path is built the same way as in writeSoundFile, so both refer to the same
                // file for a given ringtoneType and item key.
                File root = Environment.getExternalStorageDirectory();

                String file = null;
                if (ringtoneType == 0) {
                    file = StringTable.decodeString(298) + currentItem.key + StringTable.decodeString(299);
                }
                if (ringtoneType == 2) {
                    file = StringTable.decodeString(300) + currentItem.key + StringTable.decodeString(301);
                }
                if (ringtoneType == 1) {
                    file = StringTable.decodeString(302) + currentItem.key + StringTable.decodeString(303);
                }

                String path = root.getAbsolutePath();
                // Swaps a placeholder token in the stored path for the real external storage root,
                // making the path absolute on this device.
                file = file.replace(StringTable.decodeString(304), path);

                // Removes any existing media entry matching this path first, so repeated saves of
                // the same item do not add duplicate rows.
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(file);
                getContentResolver().delete(uri, StringTable.decodeString(305) + file + StringTable.decodeString(306), null);

                File outgoing = new File(file);

                // Registration and the default-sound change happen only if the copied file is
                // really on disk; a missing file skips this block silently.
                if (outgoing.exists()) {
                    ContentValues content = new ContentValues();

                    content.put(StringTable.decodeString(307), outgoing.getAbsolutePath());
                    String cueString = null;
                    if (ringtoneType == 0) {
                        cueString = StringTable.decodeString(308) + currentItem.name;
                    } else if (ringtoneType == 2) {
                        cueString = StringTable.decodeString(309) + currentItem.name;
                    } else if (ringtoneType == 1) {
                        cueString = StringTable.decodeString(310) + currentItem.name;
                    }

                    // The title stored with the media entry combines a per-type prefix with the
                    // item's display name.
                    content.put(StringTable.decodeString(311), cueString);

                    content.put(StringTable.decodeString(312), StringTable.decodeString(313));
                    if (ringtoneType == 0) {
                        content.put(StringTable.decodeString(314), StringTable.decodeString(315) + currentItem.name);
                    } else if (ringtoneType == 2) {
                        content.put(StringTable.decodeString(316), StringTable.decodeString(317) + currentItem.name);
                    } else if (ringtoneType == 1) {
                        content.put(StringTable.decodeString(318), StringTable.decodeString(319) + currentItem.name);
                    }

                    // The media flags are set per type: ringtone type 0 sets the first flag,
                    // notification type 2 sets the second flag plus an extra numeric value, and
                    // alarm type 1 sets the third flag.
                    if (ringtoneType == 0) {
                        content.put(StringTable.decodeString(320), true);
                    }
                    if (ringtoneType == 2) {
                        content.put(StringTable.decodeString(321), true);
                    }

                    if (ringtoneType == 2) {
                        content.put(StringTable.decodeString(322), 4000);
                    }
                    if (ringtoneType == 1) {
                        content.put(StringTable.decodeString(323), true);
                    }

                    content.put(StringTable.decodeString(324), false);


                    Uri ringtoneUri = MediaStore.Audio.Media.getContentUriForPath(
                            outgoing.getAbsolutePath());

					/* insert the uri to android media database*/
                    Uri savedUri = getApplicationContext().getContentResolver()
                            .insert(ringtoneUri, content);
                    // Makes the newly inserted entry the system default for the matching
                    // RingtoneManager type; this needs the write-settings access checked earlier.
                    if (ringtoneType == 0) {
                        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, savedUri);
                    } else if (ringtoneType == 2) {
                        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION, savedUri);
                    } else if (ringtoneType == 1) {
                        RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_ALARM, savedUri);
                    }

                }
                // The ad and confirmation run whenever writeSoundFile succeeded, whether or not
                // the media entry block above ran.
                if (ringtoneType == 0) {
                    if (saveAds.isLoaded())
                        saveAds.show();
                    ResourceUtils.showSnackbar(findViewById(android.R.id.content), ResourceUtils.getString(this, StringTable.decodeString(325)));
                } else if (ringtoneType == 2) {
                    if (saveAds.isLoaded())
                        saveAds.show();
                    ResourceUtils.showSnackbar(findViewById(android.R.id.content), ResourceUtils.getString(this, StringTable.decodeString(326)));
                } else if (ringtoneType == 1) {
                    if (saveAds.isLoaded())
                        saveAds.show();
                    ResourceUtils.showSnackbar(findViewById(android.R.id.content), ResourceUtils.getString(this, StringTable.decodeString(327)));
                }
            }
        } catch (Throwable e) {
            // A SecurityException, for example from missing write-settings access, is dropped
            // without a dialog or log; every other failure is logged and shows the error dialog.
            if (!(e instanceof SecurityException)) {
                showErrorDialog();
                ErrorLogger.log(e);
            }
        }
    }

    /**
     * Stores the dialog in the dialog field and catches everything, so error paths such as the
     * catches in saveSound and writeSoundFile can call it without risk of a second exception.
     */
    public final void showErrorDialog() {
        try {
            dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(StringTable.decodeString(281));
            dialog.setMessage(ResourceUtils.getString(this, StringTable.decodeString(282)));
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, ResourceUtils.getString(this, StringTable.decodeString(283)), new CancelDialogButtonListener(this));
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Config release and playback stop each have their own try, so a failure in one still lets
     * the other run.
     */
    @Override
    public void onBackPressed() {
        // The superclass call runs first, so the ad and cleanup steps below run while the activity
        // is already going back.
        super.onBackPressed();
        try {
            // In the soundSaved state, the method returns early and skips the config release and
            // audio stop below.
            if (soundSaved) {
                if (settingsAds.isLoaded())
                    settingsAds.show();
                else
                    settingsAds.load(this, StringTable.decodeString(254));
                ResourceUtils.logEvent(StringTable.decodeString(255), this);
                return;
            }
            // Back presses are counted in AppState.backPressCount until it reaches
            // PlaybackSettings.maxStreams. Once AppState.backAdShown is true, counting continues on
            // every press.
            if (AppState.backPressCount < PlaybackSettings.maxStreams || AppState.backAdShown) {
                AppState.backPressCount += 1;
            } else {
                if (backAds.isLoaded()) {
                    AppState.backAdShown = true;
                    try {
                        backAds.show();
                    } catch (Throwable e) {
                        ErrorLogger.log(e);
                    }
                } else
                    backAds.load(this, StringTable.decodeString(256));
                // Logged on every press that reaches the limit branch, whether the ad was shown or
                // only requested.
                ResourceUtils.logEvent(StringTable.decodeString(257), this);
            }

        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        try {
            // Releases the ambient panel; this throws if onCreate failed before soundPanel was
            // assigned, and the catch logs it.
            soundPanel.release();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        try {
            // Stops playback here as well as in onDestroy, so audio ends as soon as the user goes
            // back.
            audioPlayer.stop();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window setup, toolbar and panel loading must come before setupViews, which looks up
        // views inside activity_play2.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play2);
        tintNavigationBar();

        // Keeps the screen awake while this activity's window is visible, so it does not dim
        // during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        applyToolbarFont(toolbar);

        AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) toolbar
                .getLayoutParams();
        // Pins the toolbar so it never scrolls away with the content.
        lp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);

        // instance is not kept; only the constructor's work is needed
        new FavoriteDao(this);
        // setupViews is in the same try as the panel calls, so a panel failure also skips all view
        // setup and playback; the error is only logged.
        try {
            soundPanel = new AmbientSoundPanel(this);
            soundPanel.load();
            soundPanel.apply();
            soundPanel.soundDao.refresh();


            setupViews();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
        // Set even when setup failed, so AppState always refers to the latest instance that was
        // created.
        AppState.playActivity = this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One denial is enough to show the explanation dialog and stop the save. An empty results
        // array, as happens when the request is interrupted, falls through to the write-settings
        // check.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name).setMessage(ResourceUtils.getString(this, StringTable.decodeString(258)));
                builder.setNegativeButton(ResourceUtils.getString(this, StringTable.decodeString(262)), new CancelDialogListener(this));
                AlertDialog alert = builder.create();
                if (!isFinishing()) {
                    alert.show();
                }
                return;
            }
        }
        // Both runtime checks have passed at this point, but write-settings access may still
        // prompt; saveSound runs only if it is already allowed.
        if (checkWriteSettings(this)) {
            saveSound();
        }
    }

    @Override
    public void onResume() {
        // Ads are requested on every resume, so an interstitial used up by show() is reloaded when
        // the user returns.
        super.onResume();

        try {
            // Each load is in the same try, so a failure in any of them skips the ones after it.
            AdController.loadBanner(adView);

            settingsAds.load(this, StringTable.decodeString(284));
            backAds.load(this, StringTable.decodeString(285));
            saveAds.load(this, StringTable.decodeString(286));

        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Needs the launching intent's extras to hold the item; with no extras, extras.get throws, and
     * onCreate's catch logs it, leaving the views unset.
     */
    public void setupViews() {
        AppState.currentActivity = this;
        Intent listIntent = getIntent();
        Bundle extras = listIntent.getExtras();

        RelativeLayout mainLayout = findViewById(R.id.activity_play);
        // The intent item is only a starting point; the code after the listener wiring may replace
        // it before the layout and playback choices are made.
        currentItem = (NamedItem) extras.get(StringTable.decodeString(290));

        // The player is built with the intent item, while play() at the end receives the possibly
        // replaced currentItem.
        audioPlayer = new AudioPlayer(this, currentItem);
        volumeSeekBar = findViewById(R.id.volControlAudioPrincipal);
        moreAppsLayout = findViewById(R.id.linearMaisApps);
        moreAppsImage = findViewById(R.id.imageMaisApps);
        moreAppsText = findViewById(R.id.textMaisApps);
        loadingView = findViewById(R.id.progressImageLoading);
        downloadLayout = findViewById(R.id.linearLayoutBaixar);
        wallLayout = findViewById(R.id.linearLayoutWall);
        alarmLayout = findViewById(R.id.liearLayoutAlarm);
        timerLayout = findViewById(R.id.linearTimer);
        downloadText = findViewById(R.id.textViewBaixarOnline);
        downloadImage = findViewById(R.id.downloadBaixarOnline);
        addToWallpaperImage = findViewById(R.id.addToWallPapper);
        addToWallpaperText = findViewById(R.id.textViewaddToWallPapper);
        labelText = findViewById(R.id.textViewLabelDisponiveis);
        // typeface comes from StyledActivity; the label uses it at text size 20.
        labelText.setTypeface(typeface);
        labelText.setTextSize(20);
        audioLibraryImage = findViewById(R.id.image_audio_library);
        birdImage = findViewById(R.id.imgPassaroBaixado);
        controlsLayout = findViewById(R.id.scroll_itens_controlls);
        imageList = findViewById(R.id.scroll_itens);
        seekLayout = findViewById(R.id.seek_linear_canto);
        addToAlarmImage = findViewById(R.id.addToAlarm);
        addToAlarmText = findViewById(R.id.textViewAddToAlarm);
        skipPreviousImage = findViewById(R.id.imageViewSkipPrevious);
        skipNextImage = findViewById(R.id.imageViewSkipNext);
        skipNextImage.setOnClickListener(new NextVideoClickListener(this));
        arrowLeft = findViewById(R.id.arrowLeft);
        arrowRight = findViewById(R.id.arrowRight);
        // This is the same view as imageList, since both use R.id.scroll_itens.
        itemsScrollDelayed = findViewById(R.id.scroll_itens);
        adView = findViewById(R.id.adView);
        playPauseButton = findViewById(R.id.imageViewPlayPause);
        playPauseButton.setOnClickListener(new TogglePlayClickListener(this));
        moreAppsImage.setOnClickListener(new MoreAppsImageClickListener(this));
        moreAppsText.setOnClickListener(new MoreAppsTextClickListener(this));
        addToWallpaperImage.setOnClickListener(new NextClickListener(this));
        addToWallpaperText.setOnClickListener(new WallpaperTextClickListener(this));
        addToWallpaperText = findViewById(R.id.textViewaddToWallPapper);
        downloadText.setOnClickListener(new PlayActionListener(this));
        downloadImage.setOnClickListener(new PlayerStopListener(this));
        addToAlarmImage.setOnClickListener(new PlayerPauseListener(this));
        addToAlarmText.setOnClickListener(new OpenMenuClickListener(this));
        audioLibraryImage.setOnClickListener(new OpenMenuButtonListener(this));

        // Posted with a 100 ms delay on the item strip, so the runnable runs on the UI thread
        // after setupViews has returned.
        itemsScrollDelayed.postDelayed(new SmoothScrollRunnable(this), 100L);


        arrowLeft.setOnClickListener(new ScrollLeftClickListener(this));
        arrowRight.setOnClickListener(new ScrollRightClickListener(this));

        addTimerImage = findViewById(R.id.addTimer);
        timerText = findViewById(R.id.textTimer);

        // Opens the timer screen on top of this one without finishing the player, so playback is
        // not stopped.
        addTimerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlayActivity.this, TimerActivity.class);
                startActivity(intent);
            }
        });

        // sourceId is read only when the checked extra is present; otherwise it stays -1 and the
        // downloaded-copy lookup below runs.
        if (extras.get(StringTable.decodeString(291)) != null)
            sourceId = extras.getInt(StringTable.decodeString(292));
        if (sourceId == 777) {
            currentItem = AppState.currentSound;
        } else {
            // When a downloaded copy with the same display name exists, that BinaryItem replaces
            // the intent item, so the binary-item branch below handles it.
            DownloadedSoundDao soundDao = new DownloadedSoundDao(this);
            BinaryItem sound = soundDao.findByName(currentItem.name);
            if (sound != null)
                currentItem = sound;
        }

        // The layout is chosen by item type. Bird items show a thumbnail and the download row.
        // Binary items show their own picture and hide the scroll strip and arrows. Other items
        // take the wallpaper controls and a resource background.
        if (currentItem instanceof BirdItem) {
            // A missing thumbnail falls back to the no_image mipmap rather than leaving the image
            // empty.
            Bitmap bmp = BirdCatalog.loadThumbnail(currentItem.key + StringTable.decodeString(287), this);
            if (bmp == null) {
                birdImage.setImageResource(R.mipmap.no_image);
            } else {
                birdImage.setImageBitmap(bmp);
            }
            backgroundRes = R.mipmap.back_principal;
            downloadLayout.setVisibility(View.GONE);
            wallLayout.setVisibility(View.GONE);
            timerLayout.setVisibility(View.GONE);
            birdImage.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(currentItem.name);
            // After these calls, bird items end with the download row visible and the wallpaper,
            // timer and alarm rows hidden.
            downloadLayout.setVisibility(View.VISIBLE);
            wallLayout.setVisibility(View.GONE);
            alarmLayout.setVisibility(View.GONE);
            skipNextImage.setVisibility(View.GONE);
            skipPreviousImage.setVisibility(View.GONE);
        } else if (currentItem instanceof BinaryItem) {
            // Decoded at 480 by 800 from the item's picture file; if it loads, it becomes the
            // background and is also the bitmap setWallpaper uses.
            background = ResourceUtils.loadBitmap(currentItem.key + StringTable.decodeString(288), 480, 800, this);
            if (background != null)
                mainLayout.setBackground(new BitmapDrawable(getResources(), background));
            else
                backgroundRes = R.mipmap.back_principal;

            birdImage.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.GONE);
            imageList.setVisibility(View.GONE);
            audioLibraryImage.setVisibility(View.VISIBLE);
            skipNextImage.setVisibility(View.GONE);
            skipPreviousImage.setVisibility(View.GONE);
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.GONE);
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(currentItem.name);
            downloadLayout.setVisibility(View.GONE);


        } else {
            // A CountedItem's total is used directly as the drawable id. Any other item reaching
            // this branch is cast to SimpleItem and its id is looked up by name, so an unrelated
            // type would throw ClassCastException.
            if (currentItem instanceof CountedItem) {
                backgroundRes = ((CountedItem) currentItem).total;
            } else {
                String id = ((SimpleItem) currentItem).key + StringTable.decodeString(289);
                backgroundRes = ResourceUtils.getDrawableId(this, id);
            }
            birdImage.setVisibility(View.GONE);
            labelText.setVisibility(View.GONE);
            skipPreviousImage.setVisibility(View.GONE);
            skipNextImage.setVisibility(View.GONE);
            downloadLayout.setVisibility(View.GONE);
            addToWallpaperImage.setVisibility(View.VISIBLE);
            addToWallpaperText.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
            labelText.setText(currentItem.name);
            // The more-apps row appears only for SimpleItems with a subtitle, which is the value
            // openUrl parses as the link.
            if ((currentItem instanceof SimpleItem)) {
                if (((SimpleItem) currentItem).subtitle != null) {
                    moreAppsLayout.setVisibility(View.VISIBLE);
                    moreAppsText.setText(getResources().getString(R.string.mais_apps2));
                }
            }
            // fall back to the default background
            if (backgroundRes == -3562) {
                backgroundRes = R.mipmap.back_principal;
            }

        }
        // Bird items and binary items whose picture failed to load get their background from the
        // resource id here.
        if (background == null) {
            mainLayout.setBackgroundResource(backgroundRes);
        }
        try {
            // Playback starts last, after currentItem has its final value; a failure is logged and
            // leaves the screen up without sound.
            audioPlayer.play(currentItem);
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * ringtoneType picks both the file pattern and the folder; a value outside 0 to 2 leaves dir
     * null, the File constructor throws NullPointerException, and the caller's catch handles it.
     */
    public boolean writeSoundFile() {
        boolean ok = true;
        InputStream inputFile = null;
        String file = null;
        if (ringtoneType == 0) {
            file = StringTable.decodeString(271) + currentItem.key + StringTable.decodeString(272);
        } else if (ringtoneType == 2) {
            file = StringTable.decodeString(273) + currentItem.key + StringTable.decodeString(274);
        } else if (ringtoneType == 1) {
            file = StringTable.decodeString(275) + currentItem.key + StringTable.decodeString(276);
        }
        String dir = null;
        if (ringtoneType == 0) {
            dir = StringTable.decodeString(277);
        } else if (ringtoneType == 2) {
            dir = StringTable.decodeString(278);
        }
        if (ringtoneType == 1) {
            dir = StringTable.decodeString(279);
        }
        File folder = new File(dir);
        // Creates the target folder and any missing parents before the output stream opens the
        // file inside it.
        folder.mkdirs();
        File root = Environment.getExternalStorageDirectory();
        String path = root.getAbsolutePath();
        file = file.replace(StringTable.decodeString(280), path);
        File outfile = new File(file);
        // Any earlier copy is removed so the new write starts from an empty file.
        if (outfile.exists()) {
            outfile.delete();
        }
        // Built-in catalog items read from their raw resource and binary items from their in-memory
        // bytes. Any other item type leaves inputFile null, so the read below throws. The catch then
        // logs it, shows the error dialog and returns false.
        if (currentItem instanceof SimpleItem) {
            inputFile = getResources().openRawResource(ResourceUtils.getRawId(this, currentItem.key));
        } else if (currentItem instanceof BinaryItem) {
            inputFile = new ByteArrayInputStream(((BinaryItem) currentItem).audio);
        }

        // Both streams are closed on every path, and a file left partly written is deleted.
        try (InputStream input = inputFile; FileOutputStream fos = new FileOutputStream(file)) {
            // Copies in 1024-byte chunks until read returns -1; for example, 2500 bytes are
            // written as 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int l;
            while ((l = input.read(buffer)) > 0) {
                fos.write(buffer, 0, l);
            }
            // Success returns from inside the try, so ok is only read after the catch, where it
            // has been set to false.
            return true;
        } catch (Throwable e) {
            outfile.delete();
            ErrorLogger.log(e);
            showErrorDialog();
            ok = false;
        }
        return ok;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Any other item is passed to onOptionsItemSelected, so the superclass decides what it
        // does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void openUrl() {
        // Only valid for a SimpleItem with a subtitle; another item type makes the cast throw, and
        // that exception is not caught here.
        Uri uri = Uri.parse(((SimpleItem) currentItem).subtitle);
        Intent intent = new Intent(StringTable.decodeString(329), uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ResourceUtils.showSnackbar(findViewById(android.R.id.content), ResourceUtils.getString(this, StringTable.decodeString(330)));
        }
    }

    public void setWallpaper() {
        WallpaperSetter wallpaperSetter = new WallpaperSetter(this);
        boolean success = true;
        // A bitmap loaded from a file wins; otherwise the background resource is decoded, and with
        // neither the user gets the failure snackbar.
        if (background != null) {
            wallpaperSetter.setBitmap(background);
        } else if (backgroundRes != 0) {
            try {
                // The cast needs a bitmap-backed drawable; any other drawable type throws, which
                // is logged and reported as a failure.
                Bitmap wallpaper = ((BitmapDrawable) getResources().getDrawable(backgroundRes)).getBitmap();
                wallpaperSetter.setBitmap(wallpaper);
            } catch (Throwable e) {
                ErrorLogger.log(e);
                success = false;
            }
        } else {
            success = false;
        }
        if (!success) {
            Snackbar.make(findViewById(android.R.id.content), ResourceUtils.getString(this, StringTable.decodeString(328)), Snackbar.LENGTH_LONG).show();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 2150 retries the save; saveSound repeats the permission-dependent
        // steps itself.
        if (requestCode == 2150) {
            try {
                saveSound();
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        try {
            // Stops audio again on destroy, so playback ends even when the activity closes without
            // a back press.
            audioPlayer.stop();
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When a home key event reaches the activity, it finishes and the event counts as handled;
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    //Fazer download do som do pássaro
    public void downloadSound() {
        // Checks for a stored copy by display name first, so a sound is not downloaded twice;
        // setupViews uses the same lookup to play stored copies.
        DownloadedSoundDao soundDao = new DownloadedSoundDao(this);
        BinaryItem sound = soundDao.findByName(currentItem.name);
        if (sound != null) {
            Snackbar.make(findViewById(android.R.id.content), ResourceUtils.getString(this, StringTable.decodeString(293)), Snackbar.LENGTH_LONG).show();

            return;
        }
        // currentItem must be a BirdItem here, since the cast throws for other types. The task
        // receives a URL built around the item key, plus the key itself.
        new SoundDownloadTask(this, (BirdItem) currentItem).execute(new String[]{StringTable.decodeString(294) +
                currentItem.key + StringTable.decodeString(295), currentItem.key});

    }
}

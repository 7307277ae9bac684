/*
 * Home screen that wires together a navigation drawer, a tabbed ViewPager, two autocomplete search
 * boxes and a floating button for messages. onCreate starts a BackgroundWorker, picks a config
 * file name from the device locale and runs ConfigLoader's FetchTask with it. It also posts
 * AppState.loader.show() to run five seconds later and loads an ad through AdController. Back
 * presses may show that ad and an exit dialog. onActivityResult handles three request codes, and
 * onResult shows the message button, which marks the note as read in the MENSAGEM table and
 * displays it.
 */
package com.galteno.cantossilvestresdepassaros;

import app.text.StringTable;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.player.MainDialogListener;
import app.player.MainItemClickListener;
import app.player.PanelCloseListener;
import app.player.ResultCallback;
import app.player.SearchClickListener;
import app.player.SearchItemClickListener;
import app.player.StyledActivity;
import app.ads.AdController;
import splash.animation.PageListener;
import app.birds.BirdCatalog;
import app.config.ConfigLoader;
import app.database.DatabaseHelper;
import app.dialog.NoOpDialog;
import data.model.BirdItem;
import data.model.NoteItem;
import app.state.AppState;
import app.task.ConfigDownloadTask;
import app.ui.TabsAdapter;
import app.player.work.BackgroundWorker;
import app.player.work.WorkerError;
import support.util.ResourceUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends StyledActivity
        implements NavigationView.OnNavigationItemSelectedListener, ResultCallback, RecognitionListener {

    static {
        // Runs once when the class loads; it decodes entry 232 and discards the result.
        StringTable.decodeString(232);
    }

    public NavigationView navView;
    public Toolbar toolbar;
    public FloatingActionButton mainFab;
    public FloatingActionButton cartinhaFab;
    public LinearLayout searchLayout;

    public ImageView searchButton;
    public ImageView cancelSearchButton;
    public AutoCompleteTextView localSearch;
    public AutoCompleteTextView remoteSearch;

    /**
     * Static, so the flag is shared by every instance. While it is true, onBackPressed returns at
     * once and ignores back completely.
     */
    public static boolean backPressBlocked = false;

    /**
     * An ad is loaded in onCreate and loaded again when the user declines to exit. onBackPressed
     * shows it only when isLoaded() reports true.
     */
    public AdController helper = new AdController();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_first);
        tintNavigationBar();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        toolbar = (Toolbar) findViewById(R.id.toolbarMain);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer when that
        // icon is tapped. The two string resources describe the open and close actions for
        // accessibility.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // register the toggle as drawer listener
        drawer.addDrawerListener(toggle);

        // sync the toggle indicator with the drawer state
        toggle.syncState();
        navView = (NavigationView) findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        applyToolbarFont(toolbar);

        // setupWithViewPager takes the tab titles from this adapter and keeps the selected tab and
        // the visible page in step both ways.
        TabsAdapter adapter = new TabsAdapter(this, getSupportFragmentManager());
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // Passing true makes the pager draw pages in reverse order while PageListener transforms
        // them during swipes.
        viewPager.setPageTransformer(true, new PageListener());

        searchButton = (ImageView) findViewById(R.id.image_search);
        searchButton.setOnClickListener(new SearchClickListener(this));
        searchLayout = (LinearLayout) findViewById(R.id.layoutPesquisa);
        cancelSearchButton = (ImageView) findViewById(R.id.imageViewCancelaPesquisa);
        cancelSearchButton.setOnClickListener(new PanelCloseListener(this));

        // The message button is looked up here, but it is shown only later, when onResult receives
        // a NoteItem.
        cartinhaFab = (FloatingActionButton) findViewById(R.id.fabCartinha);
        mainFab = (FloatingActionButton) findViewById(R.id.fab);
        localSearch = (AutoCompleteTextView) findViewById(R.id.autocompleteLocal);
        // Both dropdowns use the same rounded background drawable, so changing that resource
        // restyles both search lists.
        localSearch.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.rouned_corner_black_bg_track));
        remoteSearch = (AutoCompleteTextView) findViewById(R.id.autocompleteRemoto);
        remoteSearch.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.rouned_corner_black_bg_track));

        try
        {
            // Errors reported by the worker arrive through errorListener. The catch around this
            // block only covers exceptions thrown while building or starting the worker.
            BackgroundWorker worker = new BackgroundWorker();
            worker.errorListener =
                    new BackgroundWorker.ErrorListener()
                    {

                        @Override
                        public void onError(WorkerError e)
                        {
                            Crashlytics.logException(e);
                        }
                    };
            worker.start();

        } catch (Throwable t)
        {
            Crashlytics.logException(t);
        }


        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // onPageScrolled fires many times during a swipe, and position is the index of the
                // leftmost visible page. The search icon is hidden on pages 1 and 3. When swiping
                // from page 0 toward page 1, position stays 0 until page 1 fully settles, so the
                // icon stays visible during the swipe.
                if(position != 1 && position != 3)
                    searchButton.setVisibility(View.VISIBLE);
                else searchButton.setVisibility(View.GONE);

                // On page 0 the local box gets its preset text and is the only box shown. On page
                // 2 the remote box takes that role. Pages 1 and 3 leave both boxes as they were.
                if(position == 0)
                {
                    localSearch.setText(StringTable.decodeString(173));
                    localSearch.setVisibility(View.VISIBLE);
                    remoteSearch.setVisibility(View.GONE);
                }
                if(position == 2)
                {
                    remoteSearch.setText(StringTable.decodeString(174));
                    remoteSearch.setVisibility(View.VISIBLE);
                    localSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position)
            {}

            @Override
            public void onPageScrollStateChanged(int state)
            {}
        };

        // register the page change listener
        viewPager.addOnPageChangeListener(listener);

        // The remote box gets suggestions only if AppState.soundNames was already filled when this
        // activity was created. Otherwise it stays without an adapter for the life of this
        // instance.
        if(AppState.soundNames != null)
        {
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, AppState.soundNames);

            // A threshold of 1 opens the suggestion list after the first typed character.
            remoteSearch.setThreshold(1);
            remoteSearch.setAdapter(a);
            a.notifyDataSetChanged();
            remoteSearch.setOnItemClickListener(new SearchItemClickListener(this));
        }

        // The local box always gets the full list of bird names from BirdCatalog.
        String [] values= BirdCatalog.getBirdNames();
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, values);
        localSearch.setThreshold(1);
        localSearch.setAdapter(adapter3);
        localSearch.setOnItemClickListener(new MainItemClickListener(this));
        final ConfigLoader loader = new ConfigLoader(this, this);
        // Locale.toString gives language and country joined by an underscore, for example "pt_BR".
        String language = Locale.getDefault().toString();
        // This default suffix is kept when the full locale string is not in ConfigLoader.entries,
        // or when it matches none of the three prefixes below. Each later match overwrites suffix,
        // so if more than one prefix matches, the last one wins.
        String suffix = StringTable.decodeString(135)+ ResourceUtils.getString(loader.context, StringTable.decodeString(136));
        // indexOf needs an exact match of the whole locale string before any prefix is tested.
        if(ConfigLoader.entries.indexOf(language) != -1)
        {
            if(language.startsWith(StringTable.decodeString(137)))
                suffix = StringTable.decodeString(138)+ ResourceUtils.getString(loader.context, StringTable.decodeString(139));

            if(language.startsWith(StringTable.decodeString(140)))
                suffix = StringTable.decodeString(141)+ ResourceUtils.getString(loader.context, StringTable.decodeString(142));

            if(language.startsWith(StringTable.decodeString(143)))
                suffix = StringTable.decodeString(144)+ ResourceUtils.getString(loader.context, StringTable.decodeString(145));
        }

        String configFile = StringTable.decodeString(146)+suffix;
        // The task is built from the loader's own listener and context. It is given one parameter,
        // the config file name: entry 146 followed by the chosen suffix.
        loader.task = loader.new FetchTask(loader.listener, loader.context);
        loader.task.execute(new String [] {configFile});

        // The show() below is posted to run 5000 ms later, so onCreate does not block. Nothing
        // waits for the download task to finish.
        toolbar.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppState.loader.show();
            }
        }, 5000);

        // This is the first ad load; the exit dialog's negative button loads again with a
        // different key.
        helper.load(this, StringTable.decodeString(186));
    }

    @Override
    public void onBackPressed()
    {
        // Checked first, so the flag overrides both the ad dialog and closing the drawer.
        if(backPressBlocked) return;
        // When an ad is loaded, back shows the ad and a two-button dialog, and the drawer check
        // below is not reached. The positive button finishes the activity. The negative button
        // loads a fresh ad and dismisses the dialog, so the next back press can show an ad again.
        if(helper.isLoaded())
        {
            helper.show();
            new NoOpDialog()
            {
                @Override
                public void onPositive(DialogInterface dialog, int id) {MainActivity.this.finish();}
                @Override
                public void onNegative(DialogInterface dialog, int id)
                {
                   helper.load(MainActivity.this, StringTable.decodeString(175));
                   dialog.dismiss();
                }
            }.showTwoButtonDialog(ResourceUtils.getString(this, StringTable.decodeString(187)), ResourceUtils.getString(this,
                    StringTable.decodeString(188)), this);
        } else
        {
            // Without a loaded ad, back closes an open drawer first. Only when the drawer is
            // already closed does it fall through to the default behavior.
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(Gravity.START)) {
                drawer.closeDrawer(Gravity.START);
            } else {
               super.onBackPressed();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // The branches below run at most one action per item id. Afterwards every id, including
        // unmatched ones, closes the drawer and returns true, which displays the item as selected.
        int id = item.getItemId();

        if (id == R.id.nav_share)
        {
            // The share Intent takes its action, extra key and MIME type from the string table.
            // Its text is a localized resource string followed by entry 218.
            Intent intent = new Intent();
            intent.setAction(StringTable.decodeString(215));
            intent.putExtra(StringTable.decodeString(216), ResourceUtils.getString(this, StringTable.decodeString(217))+StringTable.decodeString(218));
            intent.setType(StringTable.decodeString(219));
            startActivity(intent);

        }else if (id == R.id.nav_avaliar)
        {
            // Appending getPackageName() points the URI at this app. If no activity can handle the
            // Intent, a snackbar is shown instead of the app crashing.
            Uri uri = Uri.parse(StringTable.decodeString(212) + getPackageName());
            Intent rateIntent = new Intent(StringTable.decodeString(213), uri);
            try
            {
                startActivity(rateIntent);
            } catch (ActivityNotFoundException t)
            {
                ResourceUtils.showSnackbar( findViewById(android.R.id.content),
                        ResourceUtils.getString(this, StringTable.decodeString(214)));

            }

        }else if (id == R.id.nav_email)
        {
            // Uri.fromParts builds the address from a scheme and a value, with a null fragment.
            // The chooser lets the user pick which app sends the mail.
            Intent Email = new Intent(StringTable.decodeString(189),
                    Uri.fromParts(StringTable.decodeString(190), StringTable.decodeString(191), null));
            Email.putExtra(StringTable.decodeString(192), StringTable.decodeString(193));
            Email.putExtra(StringTable.decodeString(194), StringTable.decodeString(195));
            startActivity(Intent.createChooser(Email, StringTable.decodeString(196)));

        }else if (id == R.id.nav_mais)
        {
            // The event carries an empty bundle. An analytics failure is only logged, so the link
            // below still opens.
            final Bundle params = new Bundle();
            try
            {
                FirebaseAnalytics.getInstance(this).logEvent(
                        "selecionou_mais_aplicativos", params);
            } catch (Throwable t)
            {
                Log.e("[CANTOS BRASIL]", "Firebase Error [selecionou_mais_aplicativos]: " + t.getMessage());
            }


            Uri moreAppsUri = Uri.parse(StringTable.decodeString(209));
            Intent moreAppsIntent = new Intent(StringTable.decodeString(210), moreAppsUri);
            try
            {
                startActivity(moreAppsIntent);
            } catch (ActivityNotFoundException t)
            {
                ResourceUtils.showSnackbar(
                        findViewById(android.R.id.content), ResourceUtils.getString(this,
                                StringTable.decodeString(211)));
            }
        } else if (id == R.id.nav_creditos)
        {
            // overridePendingTransition has to come right after startActivity to replace the
            // default animation with fades.
            startActivity(new Intent(this, CreditosActivity.class));
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else if (id == R.id.nav_facebook)
        {
            // Any failure here, including no app being able to handle the link, is logged and
            // nothing else happens.
            try
            {
                Intent facebookIntent = new Intent(StringTable.decodeString(197),
                        Uri.parse(StringTable.decodeString(198)));
                startActivity(facebookIntent);
            } catch (Throwable t)
            {
                Crashlytics.logException(t);
            }
        } else if (id == R.id.nav_instagram)
        {
            // The Intent is limited to one package first. If no app in that package can handle it,
            // the ActivityNotFoundException path retries with a plain view Intent that has no
            // package.
            try
            {
                Intent instagramIntent = new Intent(StringTable.decodeString(199));
                instagramIntent.setData(Uri.parse(StringTable.decodeString(200)));
                instagramIntent.setPackage(StringTable.decodeString(201));
                startActivity(instagramIntent);
            } catch (ActivityNotFoundException t)
            {
                try
                {
                    Intent webIntent = new Intent(StringTable.decodeString(202),
                            Uri.parse(StringTable.decodeString(203)));
                    startActivity(webIntent);
                } catch (Throwable tw)
                {
                    Crashlytics.logException(tw);
                }
            }
        } else if (id == R.id.nav_youtube)
        {
            // Same fallback pattern as the item above: try the package-limited Intent first, then
            // a general one if no handler is found.
            try
            {
                Intent youtubeIntent=
                        new Intent(StringTable.decodeString(204));
                youtubeIntent.setPackage(StringTable.decodeString(205));
                youtubeIntent.setData(Uri.parse(StringTable.decodeString(206)));
                startActivity(youtubeIntent);

            } catch (ActivityNotFoundException t)
            {
                try
                {
                    Intent youtubeWebIntent =
                            new Intent(StringTable.decodeString(207),
                                    Uri.parse(StringTable.decodeString(208)));
                    startActivity(youtubeWebIntent);
                } catch (Throwable tw)
                {
                    Crashlytics.logException(tw);
                }
            }
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /**
     * Launches PlayActivity with the chosen bird and the int extra 1. The result handler for
     * request 143 passes 0 in the same slot, so PlayActivity can tell which path opened it. Any
     * failure is only logged.
     */
    public void openPlayer(BirdItem bi)
    {
        try
        {
            Intent intent = new Intent(this, PlayActivity.class);
            // putExtra with a BirdItem compiles only because BirdItem is Serializable or
            // Parcelable.
            intent.putExtra(StringTable.decodeString(230), bi);
            intent.putExtra(StringTable.decodeString(231), 1);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        } catch (Throwable t)
        {
            Crashlytics.logException(t);

        }
    }

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Three request codes are handled: 1001, 143 and 144. Any other code only reaches the
        // super call above.
        if(requestCode == 1001)
        {
            int idx = intent.getIntExtra(StringTable.decodeString(221), 0);
            String res = intent.getStringExtra(StringTable.decodeString(222));
            String err = intent.getStringExtra(StringTable.decodeString(223));
            if(resultCode == MainActivity.RESULT_OK)
            {
                String sku = null;
                try
                {
                    // The result string is parsed as JSON to read one field. A JSONException is
                    // logged and sku stays null.
                    JSONObject jo = new JSONObject(res);
                    sku = jo.getString(StringTable.decodeString(224));

                } catch (JSONException t)
                {
                    Crashlytics.logException(t);
                }
            }
        } else if(requestCode == 143)
        {
            // Only RESULT_OK is handled. Any other result code falls out of the switch and does
            // nothing.
            switch(resultCode)
            {
                case MainActivity.RESULT_OK:
                    if(intent != null)
                    {
                        ArrayList<String> res = intent.getStringArrayListExtra(
                                StringTable.decodeString(225));
                        // Only the first entry of the list is used, and it is normalized before
                        // the catalog lookup.
                        String to = ResourceUtils.normalize(res.get(0));
                        int posi = 0;

                        // A result of -1 shows a snackbar. Any other value indexes
                        // BirdCatalog.birds directly, so indexOfBird and that array must use the
                        // same order.
                        if((posi = BirdCatalog.indexOfBird(to)) == -1)
                        {
                            Snackbar.make(findViewById(android.R.id.content), StringTable.decodeString(226), Snackbar.LENGTH_LONG).show();
                        }
                        else
                        {
                            Intent i = new Intent(this, PlayActivity.class);
                            i.putExtra(StringTable.decodeString(227), BirdCatalog.birds[posi]);
                            i.putExtra(StringTable.decodeString(228), 0);
                            startActivity(i);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    }
                    break;
            }
        } else if(requestCode == 144)
        {
            // Unlike request 143, this branch runs for any resultCode, as long as an Intent came
            // back.
            if(intent != null)
            {
                ArrayList<String> res = intent.getStringArrayListExtra(StringTable.decodeString(229));
                String to = ResourceUtils.normalize(res.get(0));
                // The task gets the normalized text through its constructor and is executed with
                // an empty parameter array.
                ConfigDownloadTask down = new ConfigDownloadTask(this, to);
                down.execute(new String[0]);
            }
        }
    }

    /**
     * Every RecognitionListener callback here, and the pointer-capture and resume overrides, does
     * nothing beyond the required super call.
     */
    @Override public void onBeginningOfSpeech() { }
    @Override public void onRmsChanged(float v) { }
    @Override public void onBufferReceived(byte[] bytes) { }
    @Override public void onEndOfSpeech() { }
    @Override public void onError(int i) { }
    @Override public void onResults(Bundle bundle) { }
    @Override public void onPartialResults(Bundle bundle) { }
    @Override public void onEvent(int i, Bundle bundle) { }
    @Override public void onReadyForSpeech(Bundle bundle) { }
    @Override public void onPointerCaptureChanged(boolean hasCapture) { }
    @Override public void onResume() {super.onResume();}

    /**
     * Este metodo ira exibir a cartinha para o usuario
     */
    @Override
    public void onResult(NoteItem ni)
    {
        // Each call shows the button and replaces its listener, so only the latest NoteItem is
        // opened on click.
        cartinhaFab.show();
        cartinhaFab.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // A new writable database is opened for each click. The UPDATE marks as read ('S')
                // every row whose data_hora equals the note's dateTime, using a bound parameter.
                // The finally block closes the database even when the update fails.
                SQLiteDatabase db = new DatabaseHelper(MainActivity.this).getWritableDatabase();
                try
                {
                    db.execSQL("UPDATE MENSAGEM SET lida = 'S' WHERE " +
                            "data_hora = ?", new Object[] {ni.dateTime});
                } catch (Throwable t) {Crashlytics.logException(t);}
                finally{db.close();}
                // The button is hidden before the dialog opens, so the same note cannot be opened
                // twice from it.
                cartinhaFab.hide();
                new MainDialogListener(MainActivity.this).showPositiveDialog(
                        ResourceUtils.getString(MainActivity.this, StringTable.decodeString(220)), ni.text, MainActivity.this);
            }
        });

    }

}

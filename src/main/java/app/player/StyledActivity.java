/*
 * A base activity offering three helpers to subclasses. applyToolbarFont restyles the toolbar's
 * title TextView with a bundled font, which is loaded once per instance and cached in a field.
 * storeDeviceHash writes an MD5 hex string of ANDROID_ID into AppState.deviceHash.
 * tintNavigationBar colours the navigation bar on Lollipop and later. The font and tint helpers
 * log any error to Crashlytics instead of throwing.
 */
package app.player;

import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.state.AppState;

import com.crashlytics.android.Crashlytics;

import com.galteno.cantossilvestresdepassaros.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StyledActivity extends AppCompatActivity {

    /**
     * Stays null until applyToolbarFont first runs, then is reused on later calls.
     */
    public Typeface typeface;

    public void applyToolbarFont(Toolbar toolbar) {
        try {
            if(typeface == null){
                typeface = Typeface.createFromAsset(getAssets(), "Caviar_Dreams_Bold.ttf");
            }

            // getSupportActionBar is null when no action bar is set, so the title then comes from
            // the toolbar alone.
            ActionBar actionBar = getSupportActionBar();
            CharSequence title = actionBar != null ? actionBar.getTitle() : null;
            if(TextUtils.isEmpty(title))
            {
                title = toolbar.getTitle();
            }

            TextView textToUse = null;
            // If both titles are empty, no view is searched and nothing is changed.
            if (!TextUtils.isEmpty(title)) {
                // Only direct children are scanned, and the first matching TextView wins.
                for (int index = 0; index < toolbar.getChildCount(); index++) {
                    View viewItem = toolbar.getChildAt(index);
                    if (viewItem instanceof TextView) {
                        TextView textItem = (TextView) viewItem;
                        if (!TextUtils.isEmpty(textItem.getText()) && title.equals(textItem.getText())) {
                            // Only a view without an id is taken, which skips TextViews given an id.
                            if(textItem.getId() == View.NO_ID)
                            {
                                textToUse = textItem;
                                break;
                            }
                        }
                    }
                }
            }

            if (textToUse != null) {
                textToUse.setTypeface(typeface);
                // The single-argument setTextSize uses sp units, so this is 15sp.
                textToUse.setTextSize(15f);
                textToUse.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        } catch (Throwable error){
            Crashlytics.logException(error);
        }
    }

    /**
     * Stores the upper-case hex MD5 of the device's ANDROID_ID in AppState.deviceHash. 16 digest
     * bytes become 32 hex characters.
     */
    public void storeDeviceHash(){
        String androidId = Settings.Secure.getString(getContentResolver(), 
            Settings.Secure.ANDROID_ID);
        String machash = "";

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(androidId.getBytes());
            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();

            for (int i=0; i<messageDigest.length; i++){
                // Masking with 0xFF turns a signed byte into 0 to 255. For example, byte -1
                // becomes 255 and gives "ff", and byte 10 gives "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            machash = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // On this path machash stays empty, so AppState.deviceHash is set to an empty string.
            Log.e("erro silvestre",e.getMessage());
        }

        // toHexString produces lower-case digits, so upper-casing here fixes the stored form.
        AppState.deviceHash = machash.toUpperCase();
    }

    public void tintNavigationBar(){
        try {
            // setNavigationBarColor exists only from API 21, so older devices skip the tint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Throwable error){
            Crashlytics.logException(error);
        }
    }

}

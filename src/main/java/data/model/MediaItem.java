/*
 * Builds a media entry from JSON; any key it reads that is missing makes the constructor throw
 * JSONException, and inverted comes from the "inverter" flag.
 */
package data.model;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaItem implements ListEntry {

    public MediaItem(JSONObject json) throws JSONException {
        title = json.getString("titulo");
        inverted = json.getBoolean("inverter");
        fileName = json.getString("nome_arquivo");
        json.getString("tempo");
        thumbnail = json.getString("thumb");
    }

    public String title;
    public String thumbnail;
    public String fileName;
    public boolean inverted;
}

/*
 * Builds a note from JSON text and a date-time string kept as given; kind is fixed at "N" rather
 * than read.
 */
package data.model;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteItem implements ListEntry {

    public NoteItem(JSONObject json) throws JSONException {
        text = json.getString("texto");
        dateTime = json.getString("data_hora");
    }

    public String text;
    public String kind = "N";
    public String dateTime;
}

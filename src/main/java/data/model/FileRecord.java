/*
 * Wraps a JSON record's file name; file stays null when "arquivo" is absent or JSON null, because
 * isNull is true in both cases.
 */
package data.model;

import org.json.JSONException;
import org.json.JSONObject;

public class FileRecord {

    public FileRecord(JSONObject json) throws JSONException {
        if (!json.isNull("id")) {
            json.getString("id");
        }

        if (!json.isNull("arquivo")) {
            file = json.getString("arquivo");
        }
    }

    public String file;
}

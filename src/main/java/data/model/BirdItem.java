/*
 * Builds one bird entry from a JSON object and compares entries by value.
 */
package data.model;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BirdItem extends NamedItem {

    /**
     * Reads four required keys; if one is missing, getString throws JSONException, so no
     * half-filled item is returned. The constructor does not set order or entries, which stay at
     * -1 and null.
     */
    public BirdItem(JSONObject json) throws JSONException {
        super();
        this.key = json.getString("id");
        this.name = json.getString("nome");
        this.description = json.getString("descricao");
        this.scientificName = json.getString("nomeCientifico");
    }

    public String description;
    public String scientificName;
    public int order = -1;
    public ArrayList<Object> entries;

    /**
     * Equal means same order, key, scientific name, description and entries list; name is not
     * compared, and two null entries lists count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (BirdItem.class != o.getClass()) {
            return false;
        }

        BirdItem bird = (BirdItem) o;

        if (order != bird.order) {
            return false;
        }

        if (key != null ? !key.equals(bird.key) : bird.key != null) {
            return false;
        } else if (scientificName != null ? !scientificName.equals(bird.scientificName) : bird.scientificName != null) {
            return false;
        } else if (description != null ? !description.equals(bird.description) : bird.description != null) {
            return false;
        } else return entries != null ? entries.equals(bird.entries) : bird.entries == null;
    }

    /**
     * Mixes key, scientific name, description and order, with 0 in the entries slot; with every
     * string null the result is just order, so -1 by default.
     */
    @Override
    public int hashCode() {
        return ((((key != null ? key.hashCode() : 0) * 31 + (scientificName != null ? scientificName.hashCode() : 0)) * 31 + (description != null ? description.hashCode() : 0)) * 31 + 0) * 31 + order;
    }
}

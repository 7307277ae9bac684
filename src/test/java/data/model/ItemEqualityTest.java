/*
 * Checks BirdItem equality and hashCode: the name is ignored, while order, nomeCientifico,
 * descricao and the entries list all count, and a JSON object without the needed fields throws.
 */
package data.model;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BirdItem equality: every field but the name, entry lists included. */
@RunWith(RobolectricTestRunner.class)
public class ItemEqualityTest {

    @Test
    public void birdItemsCompareEveryFieldButTheName() throws JSONException {
        JSONObject json = new JSONObject().put("id", "1").put("nome", "A").put("descricao", "d").put("nomeCientifico", "s");
        BirdItem a = new BirdItem(json);
        // put changes json and returns it, so each BirdItem reads the object as it stands when it
        // is built.
        BirdItem b = new BirdItem(json.put("nome", "B"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // order counts, although it comes from no JSON field.
        b.order = 2;
        assertNotEquals(a, b);
        assertNotEquals(a, new BirdItem(json.put("nomeCientifico", "t")));
        // nomeCientifico goes back to "s", so only descricao differs.
        assertNotEquals(a, new BirdItem(json.put("nomeCientifico", "s").put("descricao", "e")));
        // Entry lists: equal only when both have equal lists or both have none.
        BirdItem c = new BirdItem(json.put("descricao", "d"));
        BirdItem d = new BirdItem(json);
        c.entries = new ArrayList<>(List.of("x"));
        // A list against none is unequal in both directions.
        assertNotEquals(d, c);
        assertNotEquals(c, d);
        d.entries = new ArrayList<>(List.of("x"));
        assertEquals(c, d);
        // Only an id is present, so the constructor throws JSONException.
        assertThrows(JSONException.class, () -> new BirdItem(new JSONObject().put("id", "1")));
    }
}

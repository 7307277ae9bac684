package data.model;

import static org.junit.Assert.*;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BinaryItem and BirdItem equality: every field but the name, bytes by content. */
@RunWith(RobolectricTestRunner.class)
public class ItemEqualityTest {

    static BinaryItem sound(String name, byte... audio) {
        BinaryItem item = new BinaryItem();
        item.key = "k";
        item.name = name;
        item.thumbnail = new byte[] {1};
        item.audio = audio;
        return item;
    }

    @Test
    public void binaryItemsCompareBytesByContentAndIgnoreTheName() {
        BinaryItem a = sound("A", (byte) 1, (byte) 2);
        BinaryItem b = sound("B", (byte) 1, (byte) 2);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, sound("A", (byte) 1, (byte) 3));
        b.key = "j";
        assertNotEquals(a, b);
        b.key = "k";
        b.author = "x";
        assertNotEquals(a, b);
    }

    @Test
    public void birdItemsCompareEveryFieldButTheName() throws JSONException {
        JSONObject json = new JSONObject().put("id", "1").put("nome", "A").put("descricao", "d").put("nomeCientifico", "s");
        BirdItem a = new BirdItem(json);
        BirdItem b = new BirdItem(json.put("nome", "B"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.order = 2;
        assertNotEquals(a, b);
        assertNotEquals(a, new BirdItem(json.put("nomeCientifico", "t")));
        assertNotEquals(a, new BirdItem(json.put("nomeCientifico", "s").put("descricao", "e")));
        assertThrows(JSONException.class, () -> new BirdItem(new JSONObject().put("id", "1")));
    }
}

/*
 * Checks that MessageDao treats a note as seen only after it is saved and its lida column set to
 * "S", and that the match covers more than the date.
 */
package app.birds;

import static org.junit.Assert.*;

import data.model.NoteItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {

    @Test
    public void savedNoteCountsAsSeenOnlyOnceRead() throws Exception {
        MessageDao dao = new MessageDao(RuntimeEnvironment.getApplication());
        NoteItem note = new NoteItem(new JSONObject("{\"texto\":\"Hello\",\"data_hora\":\"2020-01-02 10:00\"}"));
        // Nothing is saved yet, so the note is unseen.
        assertFalse(dao.hasReadMessage(note));
        dao.saveMessage(note);
        // Saved unread ("N"): still not seen, so the letter shows again.
        assertFalse(dao.hasReadMessage(note));
        // The letter tap's update marks it read.
        dao.database.getWritableDatabase().execSQL("UPDATE MENSAGEM SET lida = 'S' WHERE data_hora = ?", new Object[] {note.dateTime});
        assertTrue(dao.hasReadMessage(note));
        // Same data_hora, different text.
        NoteItem other = new NoteItem(new JSONObject("{\"texto\":\"Other\",\"data_hora\":\"2020-01-02 10:00\"}"));
        // Unseen although a read row with its date exists, so the lookup also compares the text.
        assertFalse(dao.hasReadMessage(other));
    }
}

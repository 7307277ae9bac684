/*
 * A single-method callback that hands one NoteItem to whoever implements it.
 */
package app.player;

import data.model.NoteItem;

public interface ResultCallback {
        public void onResult(NoteItem note);
    }

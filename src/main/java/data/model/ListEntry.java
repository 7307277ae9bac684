/*
 * Marks list rows; BirdSoundItem, MediaItem and NoteItem implement it.
 */
package data.model;

import java.io.Serializable;

public interface ListEntry extends Serializable {
}

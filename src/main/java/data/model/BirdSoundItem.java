/*
 * Describes one playable sound row: its title, file names and flags, together with the layout,
 * play and stop buttons and seek bar it is drawn in and the DualPlayer it reports to. Instances
 * travel as ListEntry values and are compared by value over every field, the view and player
 * references included.
 */
package data.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.audio.DualPlayer;

import java.util.Arrays;

public class BirdSoundItem implements ListEntry {

    public String tag;
    public int index;
    public String title;
    public String description;
    public String fileName;
    /**
     * enabled and selected are mutable, and both equals and hashCode read them, so changing either
     * while the item sits in a HashSet or serves as a HashMap key makes later lookups miss.
     */
    public boolean enabled;
    public boolean selected;
    public DualPlayer callback;
    public String[] fileNames;
    public LinearLayout layout;
    public ImageView playButton;
    public ImageView stopButton;
    public SeekBar seekBar;

    /**
     * Leaves every field at its default: null references, index 0 and both flags false.
     */
    public BirdSoundItem() {
    }

    /**
     * The four view arguments are cast to LinearLayout, ImageView, ImageView and SeekBar in that
     * order, so passing another view type throws ClassCastException, while null passes the casts.
     * selected is not a parameter and starts false.
     */
    public BirdSoundItem(int index,
                         String title,
                         String fileName,
                         boolean enabled,
                         String description,
                         View layout,
                         View playButton,
                         View stopButton,
                         View seekBar, String tag,
                         String[] fileNames) {

        this.index = index;
        this.title = title;
        this.fileName = fileName;
        this.enabled = enabled;
        this.description = description;
        this.layout = (LinearLayout) layout;
        this.playButton = (ImageView) playButton;
        this.stopButton = (ImageView) stopButton;
        this.seekBar = (SeekBar) seekBar;
        this.tag = tag;
        this.fileNames = fileNames;
    }

    /**
     * Checks the primitive fields first, then the strings, the player, the fileNames array element
     * by element, and the views; each reference field uses its own equals, with null matching only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (BirdSoundItem.class != o.getClass()) {
            return false;
        }

        BirdSoundItem birdSoundItem = (BirdSoundItem) o;

        if (index != birdSoundItem.index) {
            return false;
        } else if (enabled != birdSoundItem.enabled) {
            return false;
        } else if (selected != birdSoundItem.selected) {
            return false;
        } else if (title != null ? !title.equals(birdSoundItem.title) : birdSoundItem.title != null) {
            return false;
        } else if (fileName != null ? !fileName.equals(birdSoundItem.fileName) : birdSoundItem.fileName != null) {
            return false;
        } else if (description != null ? !description.equals(birdSoundItem.description) : birdSoundItem.description != null) {
            return false;
        } else if (tag != null ? !tag.equals(birdSoundItem.tag) : birdSoundItem.tag != null) {
            return false;
        } else if (callback != null ? !callback.equals(birdSoundItem.callback) : birdSoundItem.callback != null) {
            return false;
        } else if (!Arrays.equals(fileNames, birdSoundItem.fileNames)) {
            return false;
        } else if (layout != null ? !layout.equals(birdSoundItem.layout) : birdSoundItem.layout != null) {
            return false;
        } else if (playButton != null ? !playButton.equals(birdSoundItem.playButton) : birdSoundItem.playButton != null) {
            return false;
        } else if (stopButton != null ? !stopButton.equals(birdSoundItem.stopButton) : birdSoundItem.stopButton != null) {
            return false;
        } else {
            if (seekBar != null) {
                return seekBar.equals(birdSoundItem.seekBar);
            } else {
                return birdSoundItem.seekBar == null;
            }
        }
    }

    /**
     * Combines the same thirteen fields as equals by repeated multiplication by 31; an item from
     * the no-argument constructor hashes to 0, and flipping selected alone shifts the result by
     * exactly 1.
     */
    @Override
    public int hashCode() {
        return (((((((((((index * 31 + (title != null ? title.hashCode() : 0)) * 31 + (fileName != null ? fileName.hashCode() : 0)) * 31 + (description != null ? description.hashCode() : 0)) * 31 + (enabled ? 1 : 0)) * 31 + (tag != null ? tag.hashCode() : 0)) * 31 + (callback != null ? callback.hashCode() : 0)) * 31 + Arrays.hashCode(fileNames)) * 31 + (layout != null ? layout.hashCode() : 0)) * 31 + (playButton != null ? playButton.hashCode() : 0)) * 31 + (stopButton != null ? stopButton.hashCode() : 0)) * 31 + (seekBar != null ? seekBar.hashCode() : 0)) * 31 + (selected ? 1 : 0);
    }
}

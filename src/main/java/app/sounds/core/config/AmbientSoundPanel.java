/*
 * load must run before apply, refresh, update or release, because each of them iterates
 * soundDao.additionalSounds. A sound's callback field doubles as its playing state: non-null means
 * a DualPlayer is looping and selected is true, and null means stopped. apply wires the taps and
 * seek bars, update redraws the locks and seek bars from enabled and selected, and release tears
 * down every running player. selectedItem survives between the tap on a locked sound and the
 * reward that unlocks it.
 */
package app.sounds.core.config;

import android.view.View;
import android.widget.SeekBar;

import app.ads.AdController;
import app.audio.DualPlayer;
import app.birds.AdditionalSoundDao;

import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

import data.model.BirdSoundItem;

/**
 * The player's ambient-sound panel. Each sound of AdditionalSoundDao is bound to its views: a tap
 * on an enabled sound loops it through a DualPlayer from its raw file, or stops it, and its seek
 * bar sets its volume. A tap on a locked sound keeps it as selectedItem and asks for the rewarded
 * ad; only the reward (AdController.onRewardedVideoCompleted) enables it.
 */
public class AmbientSoundPanel {

    public PlayActivity activity;
    public AdditionalSoundDao soundDao;
    public BirdSoundItem selectedItem;

    public AmbientSoundPanel(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the sounds with their views from the activity's layout, then their enabled flags.
     */
    public void load() {
        // The DAO looks up each sound's views, so the activity's layout must already be set, as
        // the test does with setContentView before creating one.
        soundDao = new AdditionalSoundDao(activity, true);
        soundDao.refresh();
    }

    /**
     * Sounds that share views (the two wind entries) end up bound to the later one.
     */
    public void apply() {
        for (final BirdSoundItem sound : soundDao.additionalSounds) {
            sound.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A locked sound starts nothing; it is remembered in selectedItem so that the
                    // reward handler knows which sound to enable.
                    if (!sound.enabled) {
                        selectedItem = sound;
                        new AdController(activity).requestRewardedAd();
                        return;
                    }
                    // A null callback means the sound is stopped, so the tap starts it; otherwise
                    // the tap stops it.
                    if (sound.callback == null) {
                        sound.callback = new DualPlayer(activity, ResourceUtils.getRawId(activity, sound.fileName));
                        // The starting volume comes from the bar's current position: for example,
                        // progress 30 of max 100 gives 0.3 on both channels. Both players get it
                        // because DualPlayer alternates between them.
                        float volume = sound.seekBar.getProgress() / (float) sound.seekBar.getMax();
                        sound.callback.firstPlayer.setVolume(volume, volume);
                        sound.callback.secondPlayer.setVolume(volume, volume);
                        // Only the first player is started; the second waits prepared and takes
                        // over at the end of the file, which makes the loop.
                        sound.callback.firstPlayer.start();
                        sound.selected = true;
                    } else {
                        sound.callback.release();
                        // Clearing the field makes the next tap build a fresh DualPlayer rather
                        // than reuse the released one.
                        sound.callback = null;
                        sound.selected = false;
                    }
                    // Shows or hides this sound's seek bar now that selected has changed.
                    update();
                }
            });
            sound.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // While the sound is stopped the bar moves freely, and its position is applied
                    // as the volume on the next start.
                    if (sound.callback != null) {
                        float volume = progress / (float) seekBar.getMax();
                        sound.callback.firstPlayer.setVolume(volume, volume);
                        sound.callback.secondPlayer.setVolume(volume, volume);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
        // The first redraw shows the stored lock state before any tap.
        update();
    }

    /**
     * Rereads the enabled flags from the database.
     */
    public void refresh() {
        // Only the flags change here; the locks on screen change after a following update.
        soundDao.refresh();
    }

    /**
     * A lock shows only on a sound that is not enabled; a seek bar only on a sound that plays.
     */
    public void update() {
        for (BirdSoundItem sound : soundDao.additionalSounds) {
            // Free sounds have no playButton (the test pins this), so only locked sounds get a
            // lock icon to toggle.
            if (sound.playButton != null) {
                sound.playButton.setVisibility(sound.enabled ? View.GONE : View.VISIBLE);
            }
            // INVISIBLE instead of GONE keeps the bar's space, so rows don't shift when a sound
            // starts or stops.
            sound.seekBar.setVisibility(sound.selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void release() {
        // Resets selected without calling update, so the seek bars stay as drawn until the next
        // update.
        for (BirdSoundItem sound : soundDao.additionalSounds) {
            if (sound.callback != null) {
                sound.callback.release();
                sound.callback = null;
                sound.selected = false;
            }
        }
    }
}

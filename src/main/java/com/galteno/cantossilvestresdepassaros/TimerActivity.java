/*
 * Dialog activity that picks a play duration in hours and minutes and restarts the current track
 * of the shared AudioPlayer in AppState.playActivity with that limit. OK turns the pickers into
 * total minutes, stores it as timerMinutes (-1 for no limit), stops the running player, builds a
 * new MediaPlayer with a PlaybackTimerThread and starts asynchronous preparation from the track's
 * raw resource. Cancel just closes the dialog.
 */
package com.galteno.cantossilvestresdepassaros;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import support.util.ResourceUtils;
import app.audio.AudioPlayer;
import app.audio.ErrorToast;
import app.audio.ReadyListener;
import app.state.AppState;
import app.task.PlaybackTimerThread;

public class TimerActivity extends Activity {
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    /**
     * Updated by the picker listeners, but the OK handler reads the pickers directly.
     */
    public int selectedHour;
    public int selectedMinute;
    public TextView cancelText;
    public TextView hourText;
    public TextView okText;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.time_picker);
        this.cancelText = (TextView) findViewById(R.id.textViewCancela);
        this.okText = (TextView) findViewById(R.id.textViewOk);
        this.hourPicker = (NumberPicker) findViewById(R.id.numberPickerHora);
        this.minutePicker = (NumberPicker) findViewById(R.id.numberPickerMinuto);
        this.hourText = (TextView) findViewById(R.id.txtHora);
        // Hours range over 0 to 24 and minutes over 0 to 59, with no wrap-around at either end.
        this.hourPicker.setMinValue(0);
        this.hourPicker.setMaxValue(24);
        this.hourPicker.setWrapSelectorWheel(false);
        this.hourPicker.setMinValue(0);
        this.minutePicker.setMaxValue(59);
        this.minutePicker.setWrapSelectorWheel(false);
        this.hourPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int i, int i2) {
                TimerActivity.this.selectedHour = i2;
            }
        });
        this.minutePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int i, int i2) {
                TimerActivity.this.selectedMinute = i2;
            }
        });
        this.cancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TimerActivity.this.finish();
            }
        });
        this.okText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Total minutes: 1 h 30 min gives 30 + 1 * 60 = 90; 0 h 0 min gives 0, which is
                // stored as -1.
                int totalTime = minutePicker.getValue();
                int hours = hourPicker.getValue();
                if (hours != 0) {
                    totalTime += hours * 60;
                }
                // A zero duration means play without a time limit
                boolean endless = totalTime == 0 | totalTime == -1;

                if (endless) {
                    AppState.playActivity.audioPlayer.timerMinutes = -1;
                } else {
                    AppState.playActivity.audioPlayer.timerMinutes = totalTime;
                }

                AudioPlayer audioPlayer = AppState.playActivity.audioPlayer;

                // The old player is stopped before a fresh one is created for the same track.
                audioPlayer.stop();

                // With no current track nothing is started and the dialog stays open.
                if (audioPlayer.track == null)
                    return;

                audioPlayer.player = new MediaPlayer();
                // The timer thread receives the new player, the chosen minutes and the player's
                // activity.
                audioPlayer.timerThread = new PlaybackTimerThread(
                        audioPlayer.player,
                        audioPlayer.timerMinutes,
                        audioPlayer.activity
                );

                try {
                    // The prepared listener is attached before prepareAsync so the ready callback
                    // cannot be missed.
                    audioPlayer.player.setOnPreparedListener(new ReadyListener(audioPlayer));

                    if (audioPlayer.track == null)
                        throw null;

                    // The raw resource id is looked up by the track's key through ResourceUtils.
                    AssetFileDescriptor descriptor = audioPlayer.activity.getResources().openRawResourceFd(
                            ResourceUtils.getRawId(audioPlayer.activity, audioPlayer.track.key)
                    );

                    audioPlayer.player.setDataSource(
                            descriptor.getFileDescriptor(),
                            descriptor.getStartOffset(),
                            descriptor.getLength()
                    );

                    // MediaPlayer lets the caller close the descriptor as soon as setDataSource
                    // returns.
                    descriptor.close();

                    audioPlayer.player.prepareAsync();

                } catch (Throwable t) {
                    // Any failure is reported through ErrorToast on the UI thread, and the dialog
                    // still closes below.
                    audioPlayer.activity.runOnUiThread(new ErrorToast(audioPlayer, t));
                }
                // Closes the dialog whether or not preparation could be started.
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

package app.task;

import android.media.MediaPlayer;

import com.galteno.cantossilvestresdepassaros.PlayActivity;

import app.error.ErrorLogger;

/**
 * Counts time in the background, then stops the player, releases the ambient sounds and finishes
 * the activity.
 */
public class PlaybackTimerThread extends Thread {

    public int elapsedSeconds;

    public int limitMinutes;

    public PlayActivity activity;

    public boolean running = true;

    public PlaybackTimerThread(MediaPlayer player,int limitMinutes,PlayActivity activity){

        super();
        this.limitMinutes = limitMinutes;

        this.activity = activity;

    }

    @Override
    public void run(){
        try {

            // counts seconds until the limit in minutes is reached, then stops playback and closes the screen
            while(running) {

                Thread.sleep(1000L);
                // This goes up once per one-second sleep, so it holds seconds. A limit of 5 ends
                // the loop after 300 ticks.
                elapsedSeconds++;

                // A limit of 0 matches after the first tick, since 1 / 60 is 0. A negative limit
                // never matches.
                if ((elapsedSeconds / 60) == limitMinutes) {
                    break;
                }
            }

                // Clearing running also reaches this cleanup. An interrupt during sleep skips it
                // and goes to the outer catch.
                try {
                    activity.audioPlayer.stop();
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                try {
                    // This has its own try, so a failed stop still lets release and finish run.
                    activity.soundPanel.release();
                    activity.finish();
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }


        }catch(Throwable e){
            ErrorLogger.log(e);
        }
    }

}

/*
 * Downloads a bird sound's audio from urls[0] into memory and fetches a second file, named from
 * urls[1], into internal storage. On success it stores the audio in SoundStore together with two
 * files that it reads by the sound's key. onPreExecute creates the notification manager, the
 * builder and a timer that reposts the builder every 500 ms. doInBackground configures and posts
 * the notification, starts the timer and publishes percentages, which onProgressUpdate writes into
 * the same shared builder for the next tick to show. Download errors set failed, and onPostExecute
 * or onCancelled then calls finishNotification; onPostExecute also sets soundSaved on the
 * activity, which must be a PlayActivity.
 */
package app.task;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;

import androidx.core.app.NotificationCompat;

import app.config.SoundStore;
import app.net.HttpHelper;
import app.text.StringTable;
import data.model.BinaryItem;
import data.model.BirdItem;

import com.crashlytics.android.Crashlytics;
import support.util.ResourceUtils;

import com.galteno.cantossilvestresdepassaros.MainActivity;
import com.galteno.cantossilvestresdepassaros.PlayActivity;
import com.galteno.cantossilvestresdepassaros.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SoundDownloadTask extends AsyncTask {

    public Activity activity;
    public BirdItem sound;
    /**
     * Holds the whole audio in memory until onPostExecute copies it out; it is set to null after a
     * failure or a cancellation.
     */
    public ByteArrayOutputStream buffer = null;
    /**
     * Set only by the outer catch of doInBackground; a failed second-file download is logged
     * without setting it.
     */
    public boolean failed;
    /**
     * Every post uses this one id, so each notify replaces the same notification.
     */
    public int notificationId = 7567;
    public PendingIntent pendingIntent;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public CountDownTimer timer;
    public Notification notification;
    public Intent intent;
    public NotificationChannel channel;
    /**
     * Shared by the builder and, on API 26 and later, by the channel it posts to.
     */
    public String channelId = StringTable.decodeString(19);
    public SoundDownloadTask(Activity activity, BirdItem sound){
        this.activity = activity; this.sound = sound;
    }
    @Override
    public Object doInBackground(Object[] shortcuts) {
        // urls[0] is the audio URL and urls[1] names the second file; the cast sits before the
        // try, so a failure there is not caught here.
        String[] urls = (String[]) shortcuts;
        try{

            // The channel is created only when it is missing; the system keeps an existing
            // channel's importance and vibration settings, so changes here affect only a channel
            // not yet created.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // Create the NotificationChannel, only on API 26+
                channel = notificationManager.getNotificationChannel(channelId);
                if(channel == null){
                    String description = ResourceUtils.getString(activity, StringTable.decodeString(21));
                    int importance = NotificationManager.IMPORTANCE_HIGH;
                    channel = new NotificationChannel(channelId, description, importance);
                    // Configure the notification channel.
                    channel.enableVibration(false);
                    channel.setVibrationPattern(null);
                    channel.setShowBadge(false);
                    // Register the channel with the system
                    notificationManager.createNotificationChannel(channel);
                }
                // Tapping the notification brings MainActivity forward, and CLEAR_TOP with
                // SINGLE_TOP reuses a running instance.
                intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                notificationBuilder.setContentText(ResourceUtils.getString(activity, StringTable.decodeString(22)));
                notificationBuilder.setSmallIcon(R.mipmap.baseline_cloud_download_black_48);
                notificationBuilder.setContentTitle(sound.name);
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setAutoCancel(true);
                int PROGRESS_MAX = 100;
                int PROGRESS_CURRENT = 0;
                notificationBuilder.setProgress(PROGRESS_CURRENT, PROGRESS_MAX, false);
                notificationBuilder.setOngoing(false);
                notificationBuilder.setVibrate(null);
                notificationBuilder.setSound(null);
                notificationBuilder.setContentIntent(pendingIntent);
            }
            else{
                intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                notificationBuilder.setContentText(ResourceUtils.getString(activity, StringTable.decodeString(23)));
                notificationBuilder.setSmallIcon(R.mipmap.baseline_cloud_download_black_48);
                notificationBuilder.setContentTitle(sound.name);
                notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
                notificationBuilder.setAutoCancel(true);
                int PROGRESS_MAX = 100;
                int PROGRESS_CURRENT = 0;
                notificationBuilder.setOngoing(false);
                notificationBuilder.setSound(null);
                notificationBuilder.setContentIntent(pendingIntent);
                notificationBuilder.setProgress(PROGRESS_CURRENT, PROGRESS_MAX, false);
                notificationBuilder.setOngoing(false);
                notificationBuilder.setVibrate(null);
                // Below API 26 there is no channel, so the priority set here takes the place of
                // the channel's importance.
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
            }
            // The first post happens here; from then on the timer reposts the builder every 500 ms
            // with whatever progress it holds.
            notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
            timer.start();
            // download of the file named by the second parameter
            try{
                // This second download has its own try, so its failure is only logged and the
                // audio download still runs.
                String bg = urls[1];
                String fileUrl = StringTable.decodeString(24) +bg+ StringTable.decodeString(25);
                byte[] data = HttpHelper.fetchBytes(activity, fileUrl);
                // A null result from fetchBytes becomes an exception carrying the URL, so the
                // catch logs it.
                if (data == null) throw new IOException(fileUrl);
                String internalFileName = bg + StringTable.decodeString(26);
                Context context = activity;
                File file = new File(context.getFilesDir(), internalFileName);
                // Any earlier copy is deleted, and the try-with-resources below closes the stream
                // even when write throws.
                if(file.exists()){
                    file.delete();
                }
                try (FileOutputStream outputStream = context.openFileOutput(internalFileName, Context.MODE_PRIVATE)) {
                    outputStream.write(data);
                }
            }
            catch(Throwable e4){
                Crashlytics.logException(e4);
            }
            // A malformed audio URL throws to the outer catch and marks the task failed.
            URL url = new URL(urls[0]);
            URLConnection connection = url.openConnection();
            // If connect fails, a second connection is built with another header pair and its
            // failure is swallowed. getContentLength and getInputStream then connect again and
            // throw into the outer catch if the connection still fails.
            try{
                connection.setRequestProperty(StringTable.decodeString(27), StringTable.decodeString(28));
                connection.connect();
            }
            catch(Throwable e5){
                Crashlytics.logException(e5);
                try {
                    url = new URL(urls[0]);
                    connection = url.openConnection();
                    connection.setRequestProperty(StringTable.decodeString(29), StringTable.decodeString(30));
                    connection.connect();
                }
                catch(Throwable e6){
                }
            }
            // This is -1 when the server sends no length, and then no progress is published; a
            // length of 0 throws and marks the download failed. total is long, so total * 100
            // cannot overflow: 512000 of 1024000 bytes gives 50.
            int fileLength = connection.getContentLength();
            // A new buffer for each run, which doInBackground fills and onPostExecute reads.
            buffer = new ByteArrayOutputStream();
            // Bytes are read from the same connection, which carries the request header; the
            // stream is closed on every path.
            try (InputStream input = new BufferedInputStream(connection.getInputStream())) {
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    if (fileLength != -1)
                        this.publishProgress(new String[]{StringTable.decodeString(31) + (int) ((total * 100) / fileLength)});
                    buffer.write(data, 0, count);
                }
                buffer.flush();
                // Closing a ByteArrayOutputStream has no effect, so onPostExecute can still call
                // toByteArray.
                buffer.close();
            }
        }
        catch(Throwable e2){
            Crashlytics.logException(e2);
            // AsyncTask makes this flag visible to onPostExecute on the main thread.
            failed = true;
            try{
                // The failure text is set here but is posted only when finishNotification runs;
                // errors while setting it are ignored.
                notificationBuilder.setContentText(ResourceUtils.getString(activity, StringTable.decodeString(32)));
            }
            catch (Throwable e3){
            }
        }
        return null;
    }

    /**
     * Not called after cancellation, so failed being false means the read loop finished and buffer
     * is non-null.
     */
    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;
        byte[] data = null;
        if(failed){
            buffer = null;
            finishNotification();
        }
        else{
            // The text is set before finishNotification, so its final post shows the success
            // message.
            notificationBuilder.setContentText(ResourceUtils.getString(activity, StringTable.decodeString(35)));
            finishNotification();
                // rotina de armazenamento do som no banco do app
                try {
                    BinaryItem entryItem = new BinaryItem(); Context context = activity;
                    entryItem.key = sound.key;
                    entryItem.name = sound.name;
                    entryItem.author = sound.scientificName;
                    entryItem.source = sound.description;
                    entryItem.audio = buffer.toByteArray();
                    // A missing or unreadable file below leaves its field null and is only logged,
                    // and the save still happens.
                    byte[] thumbnail = null;
                    String fileUrl = sound.key + StringTable.decodeString(36);
                    try {
                        File imageFile = new File(context.getFilesDir(), fileUrl);
                        FileInputStream inputStream = new FileInputStream(imageFile);
                        int count = inputStream.available();
                        thumbnail = new byte[count];
                        inputStream.read(thumbnail);
                        inputStream.close();
                    } catch (Throwable exc) {
                        Crashlytics.logException(exc);
                    }
                    entryItem.thumbnail = thumbnail;
                    String backgroundFileName = sound.key + StringTable.decodeString(37);
                    try {
                        File imageFile = new File(context.getFilesDir(), backgroundFileName);
                        FileInputStream inputStream = new FileInputStream(imageFile);
                        int count = inputStream.available();
                        data = new byte[count];
                        inputStream.read(data);
                        inputStream.close();
                    } catch (Throwable exc) {
                        Crashlytics.logException(exc);
                    }
                    entryItem.data = data;
                    // Saves the assembled item; any failure from here through the snackbar and the
                    // log goes to the catch, which sets soundSaved to false.
                    SoundStore db = new SoundStore(activity);
                    db.save(entryItem);
                    View r = activity.
                            findViewById(android.R.id.content);
                    String s = ResourceUtils.getString(activity, StringTable.decodeString(38));
                    ResourceUtils.showSnackbar(r, s);
                    // soundSaved becomes true only after the save, the snackbar and the log all
                    // succeed.
                    ResourceUtils.logSongDownloaded(sound.name, activity);
                    ((PlayActivity) activity).soundSaved = true;
                } catch (Throwable e2) {
                    Crashlytics.logException(e2);
                    ((PlayActivity) activity).soundSaved = false;
                    View r = activity.
                            findViewById(android.R.id.content);
                    String msg = ResourceUtils.getString(activity, StringTable.decodeString(39));
                    ResourceUtils.showSnackbar(r, msg);
                }
            }
    }

    /**
     * Relies on onPreExecute having created the builder and the timer. Cancelling the
     * PendingIntent means a tap on the final notification does nothing; pendingIntent is null when
     * doInBackground failed before creating it.
     */
    public final void finishNotification() {
        if(pendingIntent != null){
            pendingIntent.cancel();
        }
        // The progress bar is cleared first, so the state that onFinish posts once more before
        // cancel stops the ticks has none.
        notificationBuilder.setProgress(0, 0, false);
        timer.onFinish();
        timer.cancel();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        notificationManager = (NotificationManager)
                activity.getSystemService(StringTable.decodeString(20));
        notificationBuilder = new NotificationCompat.Builder(activity, channelId);
        // Runs for at most 6,000,000 ms, which is 100 minutes, ticking every 500 ms; a longer
        // download gets no more reposts after the one onFinish post.
        timer = new CountDownTimer(6000000, 500) {
            public void onTick(long millisUntilFinished) {
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
            public void onFinish() {
                notificationManager.notify(notificationId, notificationBuilder.build());
            }
        };
    }

    /**
     * Runs instead of onPostExecute after a cancel, so the audio is dropped and nothing is saved.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
        buffer = null;
        notificationBuilder.setContentText(ResourceUtils.getString(activity, StringTable.decodeString(34)));
        finishNotification();
    }

    /**
     * Posts nothing itself; the next timer tick shows the new value. progress[0] must parse as an
     * int, and the appended text goes only into the content info.
     */
    @Override
    public void onProgressUpdate(Object[] percentagem) {
        String[] progress = (String[]) percentagem;
        int PROGRESS_MAX = 100;
        notificationBuilder.setContentInfo(progress[0]+ StringTable.decodeString(33));
        int PROGRESS_CURRENT = Integer.parseInt(progress[0]);
        notificationBuilder.setProgress(PROGRESS_MAX, PROGRESS_CURRENT, false);
    }

}

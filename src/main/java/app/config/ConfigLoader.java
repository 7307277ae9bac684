/*
 * Fetches a JSON message from a URL in the background, saves it through MessageDao when it has not
 * been read before, and passes the new NoteItem to a ResultCallback on the main thread. The outer
 * object holds the listener, context and silent flag, and its constructor appends StringTable
 * entries to a list shared by all instances. The inner FetchTask is run with the URL as its first
 * argument. doInBackground records result and success, and onPostExecute then checks them and
 * reads listener and silent from the outer object.
 */
package app.config;

import android.content.Context;
import android.os.AsyncTask;

import app.player.ResultCallback;
import app.birds.MessageDao;
import data.model.NoteItem;
import app.net.HttpHelper;

import app.error.ErrorLogger;

import app.text.StringTable;

import java.util.ArrayList;

import org.json.JSONObject;

public class ConfigLoader {


    public FetchTask task;
    public ResultCallback listener;
    /**
     * When true, the message is still saved, but onPostExecute skips the listener call.
     */
    public boolean silent;
    /**
     * Static, so every constructor call appends to the same list, and entries from earlier
     * instances stay in it.
     */
    public static ArrayList<String> entries = new ArrayList<>();
    public Context context;

    public ConfigLoader(ResultCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
        this.silent = silent;
        entries.add(StringTable.decodeString(106));
        entries.add(StringTable.decodeString(107));
        entries.add(StringTable.decodeString(108));
        entries.add(StringTable.decodeString(109));
        entries.add(StringTable.decodeString(110));
        entries.add(StringTable.decodeString(111));
        entries.add(StringTable.decodeString(112));
        entries.add(StringTable.decodeString(113));
        entries.add(StringTable.decodeString(114));
        entries.add(StringTable.decodeString(115));
        entries.add(StringTable.decodeString(116));
        entries.add(StringTable.decodeString(117));
        entries.add(StringTable.decodeString(118));
        entries.add(StringTable.decodeString(119));
        entries.add(StringTable.decodeString(120));
        entries.add(StringTable.decodeString(121));
        entries.add(StringTable.decodeString(122));
        entries.add(StringTable.decodeString(123));
        entries.add(StringTable.decodeString(124));
        entries.add(StringTable.decodeString(125));
        entries.add(StringTable.decodeString(126));
        entries.add(StringTable.decodeString(127));
        entries.add(StringTable.decodeString(128));
        entries.add(StringTable.decodeString(129));
        entries.add(StringTable.decodeString(130));
        entries.add(StringTable.decodeString(131));
        entries.add(StringTable.decodeString(132));
        entries.add(StringTable.decodeString(133));
        entries.add(StringTable.decodeString(134));
    }

    /**
     * An inner, non-static class, so each task belongs to one ConfigLoader and reads that loader's
     * listener and silent fields.
     */
    public class FetchTask extends AsyncTask<String, Void, Boolean> {

        public Context context;
        public NoteItem result;
        public boolean success;

        /**
         * Only the context is kept; results go to the outer ConfigLoader's listener.
         */
        public FetchTask(ResultCallback listener, Context context) {
            this.context = context;
        }

        @Override
        public Boolean doInBackground(String... strings) {
            try {
                String url = strings[0];
                String text = HttpHelper.fetchText(url);
                // Parsing is skipped when the body is null or equals either of two StringTable
                // values; the second comparison is made after trimming whitespace.
                if (text != null && !text.equals(StringTable.decodeString(104)) &&!text.trim().equals(StringTable.decodeString(105))) {
                    JSONObject jObj = new JSONObject(text);
                    NoteItem newNote = new NoteItem(jObj);

                    MessageDao dao = new MessageDao(context);

                    // A message already marked read is neither saved nor reported, so success
                    // stays false and onPostExecute does nothing.
                    if (!dao.hasReadMessage(newNote)){
                        dao.saveMessage(newNote);
                        result = newNote;
                        success = true;
                    }
                }
            } catch (Throwable t) {
                // Any failure, such as an HttpException from the fetch or malformed JSON, is only
                // logged, and success stays false.
                ErrorLogger.log(t);
            }
            // Returns true on every path; the outcome is carried by the success field instead.
            return true;
        }

        @Override
        public void onPostExecute(final Boolean success) {
            // Checks the field, not the always-true parameter, so the listener fires only for a
            // newly saved message.
            if (this.success) {
                // The result is delivered to the listener given to the ConfigLoader.
                if (!silent)
                    listener.onResult(result);
            }
        }

        @Override
        public void onCancelled() {
            // On cancellation AsyncTask calls this instead of onPostExecute, so nothing is
            // delivered and the outer task reference is cleared.
            task = null;
        }
    }


}

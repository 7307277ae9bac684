/*
 * Downloads an image from the URL given as the first execute argument and decodes it into a
 * mutable Bitmap in the background. Then, on the UI thread, it hides the progress bar, shows the
 * image view and hands the bitmap to the activity. If the fetch or the decoding fails, the error
 * is only logged and bitmap stays null, but the view is still shown.
 */
package app.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import app.net.HttpHelper;

import app.error.ErrorLogger;

import com.galteno.cantossilvestresdepassaros.WallPapperAcivity2;

public class WallpaperLoadTask extends AsyncTask {

    public Bitmap bitmap;

    public WallPapperAcivity2 activity;

    @Override
    public Object doInBackground(Object[] objects) {
        String[] params = (String[]) objects;
        try {

            byte[] bytes = HttpHelper.fetchBytes(activity,params[0]);

            BitmapFactory.Options options=new BitmapFactory.Options();
            // inMutable asks BitmapFactory for a bitmap that can be changed in place after
            // decoding.
            options.inMutable=true;
            // A null byte array throws here and is caught. Bytes that cannot be decoded make
            // decodeByteArray return null.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,options);

        }catch(Throwable e){
            ErrorLogger.log(e);
        }
        return null;
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        String[] progress = (String[]) values;
    }

    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;

        activity.progressBar.setVisibility(View.GONE);
        activity.imageView.setVisibility(View.VISIBLE);
        activity.bitmap = bitmap;
        activity.imageView.setImageBitmap(bitmap);
    }

    public WallpaperLoadTask(WallPapperAcivity2 activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }
}

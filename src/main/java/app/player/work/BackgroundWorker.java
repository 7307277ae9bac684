package app.player.work;

/**
 * Background thread that MainActivity creates, gives an error listener and starts. The code shows
 * no work for it, so it runs nothing and never reports an error.
 */
public class BackgroundWorker extends Thread {

    public ErrorListener errorListener;

    public interface ErrorListener {
        void onError(WorkerError e);
    }
}

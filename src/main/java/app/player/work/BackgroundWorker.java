/*
 * A Thread subclass with a public ErrorListener slot, whose single onError method receives
 * WorkerError instances.
 */
package app.player.work;

/**
 * Background thread that MainActivity creates, gives an error listener and starts. It has no work,
 * so it ends at once and never reports an error.
 */
public class BackgroundWorker extends Thread {

    public ErrorListener errorListener;

    public interface ErrorListener {
        void onError(WorkerError e);
    }
}

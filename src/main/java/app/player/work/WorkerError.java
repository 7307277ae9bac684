package app.player.work;

/**
 * Error a BackgroundWorker hands to its ErrorListener.
 */
public class WorkerError extends Exception {
}

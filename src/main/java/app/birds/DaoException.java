/*
 * Checked exception whose only constructor wraps a given cause.
 */
package app.birds;

public class DaoException extends Exception {

    public DaoException(Throwable cause) {
        super(cause);
    }
}

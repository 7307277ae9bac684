/*
 * A checked exception that wraps the underlying failure as its cause; HttpHelper.fetchText throws
 * it.
 */
package app.net;

public class HttpException extends Exception {
    public HttpException(Throwable cause) {
        super(cause);
    }
}

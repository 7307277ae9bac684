/*
 * Wraps a cause so loadBannerSized can abort into its own catch block.
 */
package app.ads;

public class AdException extends java.lang.Throwable {
    public AdException(Throwable e2){
        super(e2);
    }
}

package b.e.b.b.a;

/*
 * Stand-in for the Google Mobile Ads interstitial listener, written from this app's callers.
 * It does no network and shows no ad.
 */
public interface b_2 {

    /** The ad failed to load, with an error code (the stand-in always sends 3, no fill). */
    void a(int errorCode);

    /** Another ad event; the stand-in never sends it. */
    void a();

    /** Another ad event; the stand-in never sends it. */
    void d();
}

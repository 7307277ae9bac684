package b.e.b.b.a.x;

/*
 * Stand-in for the Google Mobile Ads rewarded-ad listener, written from this app's callers. The
 * stand-in ad (b.e.b.b.f.a.yf) calls only c(int): it never fills an ad and never grants a reward,
 * so the other callbacks are never reached.
 */

import b.e.b.b.f.a.vf;

public interface c_2 {

    void a(vf rewardItem);

    void h0();

    void Z();

    void b0();

    /** The ad failed to load, with an error code (the stand-in always sends 3, no fill). */
    void c(int errorCode);

    void c0();

    void C();

    /** The reward is granted. The stand-in never calls this. */
    void E();
}

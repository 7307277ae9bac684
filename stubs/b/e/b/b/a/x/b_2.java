package b.e.b.b.a.x;

/*
 * Stand-in for the Google Mobile Ads rewarded ad, written from this app's callers. It does no
 * network, shows no ad and grants no reward. The one implementation is b.e.b.b.f.a.yf.
 */
public interface b_2 {
}

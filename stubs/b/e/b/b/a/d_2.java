package b.e.b.b.a;

/*
 * Stand-in for the Google Mobile Ads ad request and its builder (a_2), written from this app's
 * callers. It only holds what the callers put in; nothing is ever sent.
 */

import java.util.HashSet;
import java.util.Set;

public final class d_2 {

    /** What the request carries, filled through its builder. */
    public final Data a;

    d_2(Data a) {
        this.a = a;
    }

    public static final class Data {

        /** Test device ids. */
        public final Set<String> d = new HashSet<>();

        /** Keywords. */
        public final Set<String> keywords = new HashSet<>();

        public String n;
    }

    public static final class a_2 {

        public final Data a = new Data();

        /** Adds a keyword. */
        public void a(String keyword) {
            a.keywords.add(keyword);
        }

        /** Builds the request. */
        public d_2 a() {
            return new d_2(a);
        }
    }
}

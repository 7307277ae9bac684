/*
 * Serves as the base for keyed items, which sort by name.
 */
package data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class NamedItem implements Serializable, Comparable, Named {

    public NamedItem() {
        new ArrayList<>();
    }

    /**
     * Casts to NamedItem and compares names with String.compareTo, case-sensitively, so "Sabiá"
     * sorts before "bem"; a null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        NamedItem otherNamed = (NamedItem) o;
        return name.compareTo(otherNamed.name);
    }

    @Override
    public String getName() {
        return name;
    }

    public String key;
    public String name;
}

/*
 * Pairs a name with a label and two integer counters that start at zero.
 */
package data.model;

public class CountedItem extends NamedItem {

    public CountedItem(NamedItem namedItem) {
        super();
        name = namedItem.name;
        label = label;
        count = 0;
        total = 0;
    }

    /**
     * Takes only the name from the SimpleItem; its key and subtitle are not carried over.
     */
    public CountedItem(SimpleItem simpleItem) {
        super();
        name = simpleItem.name;
        count = 0;
        total = 0;
    }

    public CountedItem() {
    }

    public String label;
    public int count;
    public int total;

    /**
     * Equality looks only at label, count and total, so items with different names but the same
     * label and counters are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (CountedItem.class != o.getClass()) {
            return false;
        }

        CountedItem simpleItem = (CountedItem) o;

        if (count != simpleItem.count) {
            return false;
        } else if (total != simpleItem.total) {
            return false;
        } else return label != null ? label.equals(simpleItem.label) : simpleItem.label == null;
    }

    /**
     * For label null, count 2 and total 5: (0 × 31 + 2) × 31 + 5 = 67.
     */
    @Override
    public int hashCode() {
        return ((label != null ? label.hashCode() : 0) * 31 + count) * 31 + total;
    }
}

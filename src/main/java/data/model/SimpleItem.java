/*
 * Names an item with a key and an optional subtitle; the two-argument constructor leaves subtitle
 * null.
 */
package data.model;

public class SimpleItem extends NamedItem {

    public SimpleItem(String name, String key) {
        super();
        this.name = name;
        this.key = key;
    }

    public SimpleItem(String name, String key, String subtitle) {
        super();
        this.name = name;
        this.key = key;
        this.subtitle = subtitle;
    }

    public String subtitle;
}

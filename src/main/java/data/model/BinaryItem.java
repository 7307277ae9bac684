/*
 * Holds a keyed record with source and author text and three raw byte payloads, and compares
 * records by value.
 */
package data.model;

import java.util.Arrays;

public class BinaryItem extends NamedItem {

    public BinaryItem() {
        super();
    }

    public String source;
    public String author;
    public byte[] data;
    public byte[] audio;
    public byte[] thumbnail;

    /**
     * Records match when key, author and source are equal strings (null matching only null) and
     * the data, thumbnail and audio arrays hold the same bytes; the inherited name is not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        if (BinaryItem.class != o.getClass()) {
            return false;
        }

        BinaryItem binaryItem = (BinaryItem) o;

        if (key != null ? !key.equals(binaryItem.key) : binaryItem.key != null) {
            return false;
        } else if (author != null ? !author.equals(binaryItem.author) : binaryItem.author != null) {
            return false;
        } else if (source != null ? !source.equals(binaryItem.source) : binaryItem.source != null) {
            return false;
        } else if (!Arrays.equals(data, binaryItem.data)) {
            return false;
        } else {
            if (!Arrays.equals(thumbnail, binaryItem.thumbnail)) {
                return false;
            } else return Arrays.equals(audio, binaryItem.audio);
        }
    }

    /**
     * Folds the same six fields by 31, so equal records hash alike; with only key "a" (hash 97)
     * set, 97 × 31^5 = 2,777,027,647, which wraps to -1,517,939,649.
     */
    @Override
    public int hashCode() {
        return (((((key != null ? key.hashCode() : 0) * 31 + (author != null ? author.hashCode() : 0)) * 31 + (source != null ? source.hashCode() : 0)) * 31 + Arrays.hashCode(data)) * 31 + Arrays.hashCode(thumbnail)) * 31 + Arrays.hashCode(audio);
    }
}

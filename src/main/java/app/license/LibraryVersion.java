/*
 * An immutable value pairing a library name with a version, both required to be non-null.
 * Equality, hashing and toString all use exactly these two fields.
 */
package app.license;

public final class LibraryVersion extends Library {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked before the version, so if both are null the message names
        // libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // A different subclass or a null argument fails instanceof and yields false.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return (this.libraryName.equals(that.libraryName))
                    && (this.version.equals(that.version));
        }
        return false;
    }

    @Override public int hashCode() {
        // The hash starts at 1, is multiplied by 1000003, XORed with the name's hash, multiplied
        // again and XORed with the version's hash. Overflow wraps silently. Equal objects hash
        // alike because both methods use the same fields.
        int h = 1;
        h *= 1000003;
        h ^= this.libraryName.hashCode();
        h *= 1000003;
        h ^= this.version.hashCode();
        return h;
    }

    @Override public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }
}

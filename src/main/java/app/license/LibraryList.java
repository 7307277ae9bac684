/*
 * Builds a space-separated "name/version" string from a set of libraries once, in the constructor.
 * Each describe call then appends the libraries currently held by the extras dependency object.
 */
package app.license;

import java.util.Iterator;
import java.util.Set;

public class LibraryList implements LibraryListing {
    public final String libraryNames;
    public final LibraryDependencies extras;

    /**
     * Each element is cast to LibraryVersion, so a set holding any other Library subtype throws
     * ClassCastException. Spaces go only between entries: {a/1, b/2} gives "a/1 b/2", and an empty
     * set gives "". Order follows the set's iterator.
     */
    public static String joinNames(Set<Library> libraries) {
        StringBuilder builder = new StringBuilder();
        for (Iterator<Library> libraryIterator = libraries.iterator(); libraryIterator.hasNext();) {
            LibraryVersion library = (LibraryVersion) libraryIterator.next();
            builder.append(library.libraryName);
            builder.append('/');
            builder.append(library.version);
            if (libraryIterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public LibraryList(Set<Library> libraries, LibraryDependencies additionalLibraries) {
        // The string is built here once, so later changes to the passed set do not alter
        // libraryNames.
        this.libraryNames = joinNames(libraries);
        this.extras = additionalLibraries;
    }

    /**
     * extras must not be null. Its libraries are read on every call, so changes to them show up in
     * the next description.
     */
    @Override
    public String describe() {
        // If we have no extras, just return the names.
        if (extras.getLibraries().isEmpty()) {
            return libraryNames;
        }

        // Otherwise there are some additional deps, append them after the names.
        return libraryNames + " " + joinNames(extras.getLibraries());
    }
}

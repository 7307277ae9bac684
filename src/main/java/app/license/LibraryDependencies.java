/*
 * A single accessor for a set of Library entries, with no other behaviour.
 */
package app.license;

import java.util.Set;

/**
 * The additional libraries appended by LibraryList.describe.
 */
public interface LibraryDependencies {
    Set<Library> getLibraries();
}

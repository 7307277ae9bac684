/*
 * describe takes no arguments, so an implementation builds the whole text from its own state.
 */
package app.license;

/**
 * Describes a set of libraries as one string.
 */
public interface LibraryListing {
    String describe();
}

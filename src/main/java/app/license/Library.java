package app.license;

/**
 * A library entry; LibraryVersion gives its name and version.
 */
public abstract class Library {
}

/*
 * Lets callers read a display name without knowing the concrete item type.
 */
package data.model;

public interface Named {

    String getName();
}

/*
 * Holds string arguments given through a varargs constructor, kept as passed.
 */
package de.prinorel.android.data.reference;

public class ResourceReference {

    public final String[] arguments;

    public ResourceReference(String... arguments) {
        this.arguments = arguments;
    }
}

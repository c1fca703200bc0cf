/*
 * ResourceReference whose implicit super() call leaves an empty arguments array.
 */
package de.prinorel.android.data.reference;

public class EmptyReference extends ResourceReference {

    public EmptyReference() {
    }
}

/*
 * Transport error subtype with no fields or constructors of its own.
 */
package de.prinorel.android.transport.error;

public class ObjectMappingDataError extends TransportError {

}

/*
 * Declares no fields, so an instance carries no data at all.
 */
package de.prinorel.android.data.dto;

public class EmptyData {
}

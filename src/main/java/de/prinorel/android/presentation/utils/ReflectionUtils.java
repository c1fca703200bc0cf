package de.prinorel.android.presentation.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Field;

/**
 * Advanced {@link java.lang.reflect.Field} utility class. Contains helper methods to change {@link Object} fields, as well as
 * find declared Fields in a class hierarchy.
 */
public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	/**
	 * Attempts to set the {@link Field} with the given name on the target object to the given value.
	 *
	 * @param target
	 * 		The Target to enrich with given property/field.
	 * @param propertyName
	 * 		The property name - in this case the Field Name of the target.
	 * @param propertyValue
	 * 		The property value as an {@link Object}.
	 * @return true if the property was set, false otherwise.
	 */
	public static boolean setProperty(@NonNull Object target, @NonNull String propertyName, @Nullable Object propertyValue) {
		final Field targetField = lookupField(target.getClass(), propertyName);
		if(targetField != null) {
			// Needed because getDeclaredField also returns private and protected fields, which
			// set() would otherwise refuse.
			targetField.setAccessible(true);
			try {
				targetField.set(target, propertyValue);
				return true;
			} catch(IllegalAccessException e) {
				// well, we did not have the same access rights.
			}
		}
		return false;
	}

	/**
	 * Walks up the class hierarchy, so private fields declared in a superclass are found too. The
	 * most derived declaration of the name wins, and null is returned once no class up to Object
	 * declares it.
	 */
	@Nullable
	public static Field lookupField(@NonNull Class<?> resourceIdentifier, @NonNull String fieldName) {
		Field field;
		try {
			field = resourceIdentifier.getDeclaredField(fieldName);
		} catch(NoSuchFieldException e) {
			// Field not found try to go up a step
			Class<?> superClass = resourceIdentifier.getSuperclass();
			field = null;
			if(superClass != null) {
				field = lookupField(superClass, fieldName);
			}
		}
		return field;
	}

}

/*
 * Wraps a lower-level failure in an unchecked exception that carries an AppError. The AppError's
 * message becomes the exception message, and getAppError returns the AppError unchanged.
 */
package de.prinorel.android.presentation;

import de.prinorel.android.transport.AppError;
import de.prinorel.android.transport.ConradException;

import javax.annotation.Nonnull;

public class PresentationException extends RuntimeException implements ConradException
{

//-- attribute declaration -----------------------------------------------------------------------------------------------------------------------------------

	@Nonnull
	private final AppError mAppError;

//-- constructors --------------------------------------------------------------------------------------------------------------------------------------------

	public PresentationException(@Nonnull AppError appError, @Nonnull Throwable cause)
	{
		// The AppError's message field becomes the detail message, and the original cause is kept
		// for the stack trace.
		super(appError.message, cause);
		mAppError = appError;
	}

//-- interface methods ---------------------------------------------------------------------------------------------------------------------------------------

	@Override
	@Nonnull
	public AppError getAppError()
	{
		return mAppError;
	}

}

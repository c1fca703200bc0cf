package de.prinorel.android.application.event;

import android.support.annotation.Nullable;

import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.Map;

import javax.annotation.Nonnull;

/**
 * I18n translation Service Event
 */
public class I18nServiceEvent extends BaseEvent
{
	/** Contains the translations Object */
	public final Map<String, String> translations;

	/**
	 * Constructor
	 *
	 * @param trace        The trace
	 * @param translations the translations
	 */
	public I18nServiceEvent(@Nonnull final Trace trace, @Nullable final Map<String, String> translations)
	{
		super(trace);
		// The parameter is nullable, so translations can be null even though the field carries no
		// nullability annotation.
		this.translations = translations;
	}
}

package de.prinorel.android.presentation;

/**
 * Global config values related to the UI.
 */
public final class UIConfig
{

//-- constructors --------------------------------------------------------------------------------------------------------------------------------------------

	private UIConfig()
	{
		// create UIConfig objects not allowed
	}

//-- constants -----------------------------------------------------------------------------------------------------------------------------------------------

	public static final int BUFFER_DEFAULT_SIZE = 128;

	/**
	 * General search constants
	 */
	public static final int SEARCH_SECTION_MAX_ELEMENTS = 5;

	/**
	 * This is a compile-time constant, so 30 is inlined into every class that uses it. Changing it
	 * needs all users rebuilt.
	 */
	public static final int ITEMS_PER_PAGE = 30;

	public static final int PAYMENT_ICON_MAX_WIDTH = 220;

}

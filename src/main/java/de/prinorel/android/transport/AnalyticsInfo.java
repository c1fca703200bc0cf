package de.prinorel.android.transport;

import java.util.Map;

/**
 * One analytics entry of a server response, mapped by Jackson: the event name, its parameters
 * and the entry type.
 */
public class AnalyticsInfo {

    public String name;

    public Map<String, Object> parameters;

    public String type;
}

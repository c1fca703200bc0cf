package de.prinorel.android.transport.event.bridge;

/**
 * This class in most cases is serialized to JSON and send to JavaScript layer
 * I.e. the bridge is transferring serialized versions of java objects
 * so it may be better not import or inherit any high level business logic objects
 * into this place. Instead the class may depend on some utility objects to avoid
 * excessive coupling
 *
 */
@SuppressWarnings("unused")
public class ConfigResponseEvent extends BridgeEvent {

    /**
     * Not final: the no-argument constructor leaves both URLs null, and toJSON() then writes them
     * as null.
     */
    private String restWebUrl;
    private String firebaseDbRestUrl;

    public ConfigResponseEvent() {
        super("ConfigResponseEvent");
    }

    public ConfigResponseEvent(final String restWebUrl, final String firebaseDbRestUrl) {
        // Chained so the name is always ConfigResponseEvent before the URLs are set.
        this();
        this.restWebUrl = restWebUrl;
        this.firebaseDbRestUrl = firebaseDbRestUrl;
    }

    public String getRestWebUrl() {
        return this.restWebUrl;
    }

    public String getFirebaseDbRestUrl() {
        return this.firebaseDbRestUrl;
    }

}

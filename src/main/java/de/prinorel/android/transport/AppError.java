package de.prinorel.android.transport;

/**
 * Base of every error the layers hand upwards: a numeric code, whose meaning depends on the
 * subclass, and a message. Both fields are public and not final, because the generated Parcelable
 * wrappers read and write them directly after building an instance with the no-argument
 * constructor.
 */
public class AppError {

    public int code;

    public String message;

    public AppError() {

    }

    public AppError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}

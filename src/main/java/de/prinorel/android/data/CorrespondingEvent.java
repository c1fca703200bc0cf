package de.prinorel.android.data;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation naming the data event class to post for a response class
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CorrespondingEvent {

    /**
     * @return The event class to post for the annotated response
     */
    Class value();

}

/*
 * Describes one request by an id, tag and group, and carries its outcome: an optional error,
 * notification and analytics lists that can each be set once, and a free slot. Ids come from a
 * shared atomic counter unless passed in. Equality and hashing use the id alone, so two traces
 * with the same id are equal whatever their tag or group.
 */
package de.prinorel.android.transport;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Trace of a request, identified by an id, with a tag and a group. It can hold an {@link ConradException error}, a
 * list of {@link Notification}s and a list of analytics infos.
 */
@SuppressFBWarnings( value = "UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD", justification = "'what' is used" )
public class Trace
{
    /**
     * Holds the next id to hand out; it starts at 1 and is shared by all instances across threads.
     */
    private static final AtomicInteger NEXT_GENERATED_ID = new AtomicInteger( 1 );

    public final int id;

    public final String group;

    public final String tag;

    private ConradException error;

    private List<Notification> notifications;

    private List<AnalyticsInfo> analytics;

    /**
     * Any value can be added here.
     */
    public Object what;


    public Trace( @Nonnull final String tag, @Nonnull final String group )
    {
        this.id = generateId();
        this.tag = tag;
        this.group = group;
    }

    public Trace( final int id, @Nonnull final String tag, @Nonnull final String group )
    {
        this.id = id;
        this.tag = tag;
        this.group = group;
    }


    public final boolean hasError()
    {
        return error != null;
    }

    @Nullable
    public final ConradException getError()
    {
        return error;
    }

    @Nonnull
    public final List<Notification> getNotifications()
    {
        // An unset list yields an empty list. Otherwise callers get an unmodifiable view, so they
        // cannot add to it, but later changes to the stored list still show through.
        return notifications == null ? Collections.<Notification>emptyList() :
                Collections.unmodifiableList( notifications );
    }

    @Nonnull
    public final List<AnalyticsInfo> getAnalytics()
    {
        return analytics == null ? Collections.<AnalyticsInfo>emptyList() :
                Collections.unmodifiableList( analytics );
    }

    /**
     * Unlike the two lists, the error can be replaced by later calls.
     */
    public final void setError( @Nonnull final ConradException error )
    {
        this.error = error;
    }

    /**
     * Only the first call succeeds; a second call throws even when given the same list. The list
     * is stored as passed, not copied.
     */
    public final void setNotifications( @Nonnull final List<Notification> notifications )
    {
        if ( this.notifications != null ) {
            throw new IllegalArgumentException( "The notifications have already been set" );
        }

        this.notifications = notifications;
    }

    public final void setAnalytics( @Nonnull final List<AnalyticsInfo> analytics )
    {
        if ( this.analytics != null ) {
            throw new IllegalArgumentException( "The analytics have already been set" );
        }

        this.analytics = analytics;
    }


    @Override
    public boolean equals( final Object o )
    {
        if ( this == o ) {
            return true;
        }

        if ( o == null || getClass() != o.getClass() ) {
            return false;
        }

        final Trace trace = (Trace)o;

        if ( id != trace.id ) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode()
    {
        return id;
    }


    private static int generateId()
    {
        // Retries until compareAndSet wins, so concurrent callers each get a distinct value. It
        // returns the old value and wraps the counter to 1 when the next value would reach
        // Integer.MAX_VALUE. For example, at MAX_VALUE-1 it returns MAX_VALUE-1 and resets to 1,
        // so ids stay within 1..MAX_VALUE-1 and repeat after a wrap.
        while ( true ) {
            final int existingValue = NEXT_GENERATED_ID.get();
            int newValue = existingValue + 1;

            if ( newValue == Integer.MAX_VALUE ) {
                newValue = 1;
            }

            if ( NEXT_GENERATED_ID.compareAndSet( existingValue, newValue ) ) {
                return existingValue;
            }
        }
    }
}

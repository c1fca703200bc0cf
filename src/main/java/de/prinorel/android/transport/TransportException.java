package de.prinorel.android.transport;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An implementation of {@link ConradException} that contains an app error and an optional url.
 */
public class TransportException extends Exception implements ConradException
{
    private final AppError appError;

    private final String url;


    /**
     * appError must be non-null because its message becomes the exception message. The cause and
     * the url may be null.
     */
    public TransportException( @Nonnull final AppError appError, final Throwable throwable, @Nullable final String url )
    {
        super( appError.message, throwable );

        this.appError = appError;
        this.url = url;
    }


    @Nonnull
    @Override
    public AppError getAppError()
    {
        return appError;
    }

    @Nullable
    public String getUrl()
    {
        return url;
    }
}

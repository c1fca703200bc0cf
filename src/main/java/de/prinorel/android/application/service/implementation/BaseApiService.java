package de.prinorel.android.application.service.implementation;

import com.squareup.otto.Bus;

import de.prinorel.android.application.service.interfaces.RemoteApiServiceFactory;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import javax.annotation.Nonnull;

/**
 * Base class for all remote api service implementation
 */
public class BaseApiService<S> implements RemoteApiServiceFactory.ApiServiceObserver{

    /**
     * Stack depth of the service method that called createTrace. It holds only while createTrace
     * is called directly from that method.
     */
    private static final int METHOD_INDEX = 3;

    protected final Bus bus;

    /**
     * Factory used to create the service implementation
     */
    protected RemoteApiServiceFactory factory;

    /**
     * Current service implementation
     */
    protected S service;

    /**
     * Service class
     */
    private final Class<S> serviceClass;

    /**
     * Constructor
     *
     * @param bus event bus
     */
    BaseApiService(@Nonnull Bus bus, @Nonnull RemoteApiServiceFactory factory, @Nonnull Class<S> serviceClass) {
        // initService below reads factory and serviceClass, so both must be assigned first.
        this.bus = bus;
        this.factory = factory;
        this.serviceClass = serviceClass;
        // Called from the constructor, so an override runs before the subclass fields are
        // assigned.
        initService();
    }

    @Override
    public void notifyFactoryChanged() {
        initService();
    }

    /**
     * Create a new trace object for the {@link BaseEvent}s with the information about the service and the method where it gets called
     *
     * @return a new trace object
     */
    protected Trace createTrace() {
        // getInterfaces lists only interfaces the runtime class declares itself. The first one
        // names the trace, and a subclass declaring none would fail on the index below.
        Class<?>[] interfaces = getClass().getInterfaces();
        String method = Thread.currentThread().getStackTrace()[METHOD_INDEX].getMethodName();
        return new Trace(method, interfaces[0].getName());
    }

    // Service initialization.
    protected void initService() {
        service = factory.create(this, serviceClass);
    }

    protected void post(@Nonnull BaseEvent serviceEvent) {
        bus.post(serviceEvent);
    }

}

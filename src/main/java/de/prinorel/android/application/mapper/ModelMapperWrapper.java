package de.prinorel.android.application.mapper;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.modelmapper.ModelMapper;

/**
 * Wrapper to execute modelMapper.map tasks executed asynchronously in a background thread.
 * After a mapping-result was processed a callback will be called with the result
 *
 * It uses a fixed thread pool based on android available processors
 *
 */
public class ModelMapperWrapper {

    private final ExecutorService executorService;
    private final ModelMapper modelMapper;

    public ModelMapperWrapper(@Nonnull final ModelMapper modelMapper) {
        super();
        // One worker per processor available at construction; for example, 8 cores give 8 threads.
        // Extra tasks wait in the pool's unbounded queue.
        executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        this.modelMapper = modelMapper;
    }

    /**
     * Executes the mapping tasks asynchronously in a background thread and informs about the mapping result
     * through the callback.
     *
     * @param source model to be mapped
     * @param destinationType type into which the source model will be mapped
     * @param onReadyCallback callback after processing result
     * @param <D> destinationType
     */
    public <D> void mapAsync(@Nonnull final Object source, @Nonnull final Class<D> destinationType,
                             @Nonnull final Callback<D> onReadyCallback) {
        // The callback runs on a pool thread, not the caller's. If map throws, the callback is
        // never called and the exception goes to that thread's uncaught-exception handler.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final D response = modelMapper.map(source, destinationType);
                onReadyCallback.onMappingReady(response);
            }
        });
    }

    /**
     * Executes the mapping tasks asynchronously in a background thread and informs about the mapping result
     * through the callback.
     *
     * @param source model to be mapped
     * @param type into which the source model will be mapped
     * @param onReadyCallback callback after processing result
     * @param <D> destinationType
     */
    public <D> void mapAsync(@Nonnull final Object source, @Nonnull final Type type,
                             @Nonnull final Callback<D> onReadyCallback) {
        // The Type overload allows generic destinations. The result is cast unchecked to D, so a
        // mismatched D only fails where the callback uses the response.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                final D response = modelMapper.map(source, type);
                onReadyCallback.onMappingReady(response);
            }
        });
    }

    /**
     * Callback to be called when a mapping task is finished
     * @param <D> destination type
     */
    public interface Callback<D> {
        /**
         * Invoked on a pool thread. The response is nullable, so implementations must check it.
         */
        void onMappingReady(@Nullable D response);
    }

}

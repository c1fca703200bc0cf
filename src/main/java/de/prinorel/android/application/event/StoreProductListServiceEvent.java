/*
 * Event holding a list of store products; unlike the nullable payloads of its sibling events, the
 * list is declared non-null with the Android support annotation, while the trace uses the javax
 * one.
 */
package de.prinorel.android.application.event;

import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.StoreProduct;
import de.prinorel.android.transport.Trace;
import de.prinorel.android.transport.event.BaseEvent;

import java.util.List;

import javax.annotation.Nonnull;

public class StoreProductListServiceEvent extends BaseEvent {

      @NonNull
      public final List<StoreProduct> storeProductList;

      public StoreProductListServiceEvent(@Nonnull final Trace aTraceIn, @NonNull final List<StoreProduct> storeProductList) {
          super(aTraceIn);
          this.storeProductList = storeProductList;
      }

  }

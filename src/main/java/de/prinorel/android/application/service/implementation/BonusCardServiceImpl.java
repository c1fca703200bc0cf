/*
 * Bonus card service: each request method creates a Trace, hands it to AppServerService with an
 * endpoint and a reference, and returns the trace at once so the caller can match the later reply.
 * Replies arrive as BonusCardDataEvent on the bus and are turned into a BonusCardServiceEvent
 * carrying the same trace. Field injection of the mappers must have happened before a card is
 * ordered or data is received.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.bonuscard.BonusCardImpl;
import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCardOrder;
import de.prinorel.android.application.event.BonusCardServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.BonusCardService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.BonusCardDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

public class BonusCardServiceImpl extends BaseApplicationService implements BonusCardService {

    @Inject
    public BonusCardServiceImpl(@Nonnull final Bus bus, @NonNull final AppServerService appServerService) {
        super(bus, appServerService);
    }

    @Override
    public Trace requestBonusCard(@Nonnull final String bonusCardBarcode) {
        // createTrace has to be called directly from this method so that the stack frame it reads
        // names this method.
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.BONUS_CARD_READ, new ResourceReference(bonusCardBarcode));
        return trace;
    }

    @Override
    public Trace orderBonusCard(@Nonnull final BonusCardOrder bonusCardOrder) {
        final Trace trace = createTrace();

        // The business-layer order is converted synchronously into the data-layer DTO of the same
        // simple name, which is sent as the payload.
        appServerService.sendRequestWithPayload(trace, Endpoint.BONUS_CARD_ORDER,
            new EmptyReference(), modelMapper.map(bonusCardOrder, de.prinorel.android.data.dto.bonuscard.BonusCardOrder.class));
        return trace;
    }

    @Override
    public Trace requestBonusCardForm() {
        final Trace trace = createTrace();
        appServerService.sendRequest(trace, Endpoint.BONUS_CARD_FORM, new EmptyReference());
        return trace;
    }

    @Subscribe
    public void onReceiveBonusCard(final BonusCardDataEvent event) {
        // An error on the trace, a missing response or missing data all produce an event with a
        // null card, so subscribers still get an event for the trace.
        if (event.hasTraceError() || event.response == null || event.response.data == null) {
            post(new BonusCardServiceEvent(event.trace, null));
        } else {
            // Mapping runs asynchronously; the event is posted from the callback, and the mapped
            // card passed to it may be null.
            modelMapperWrapper.mapAsync(event.response.data, BonusCardImpl.class, new ModelMapperWrapper.Callback<BonusCardImpl>() {
                @Override
                public void onMappingReady(@Nullable BonusCardImpl response) {
                    post(new BonusCardServiceEvent(event.trace, response));
                }
            });
        }

    }
}

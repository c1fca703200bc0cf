/*
 * Turns cart operations into server requests and turns the server's answers back into typed events
 * for the rest of the app. Each request method makes a Trace, hands it to appServerService
 * together with an Endpoint and a reference of string arguments, and returns the Trace at once
 * without waiting. Answers arrive later as data events on the Otto bus. The @Subscribe handlers
 * map the raw response data through modelMapperWrapper into immutable cart objects and post a
 * matching service event that carries the data event's trace. modelMapperWrapper is not set by the
 * constructor but afterwards by the members injector, so the handlers depend on that injection
 * having run.
 */
package de.prinorel.android.application.service.implementation;

import android.support.annotation.NonNull;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.prinorel.android.application.businessobject.immutable.cart.ActionCodeImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartEntryImpl;
import de.prinorel.android.application.businessobject.immutable.cart.CartImpl;
import de.prinorel.android.application.businessobject.immutable.cart.GiftCardImpl;
import de.prinorel.android.application.event.CartActionCodeEmptyServiceEvent;
import de.prinorel.android.application.event.CartActionCodeListServiceEvent;
import de.prinorel.android.application.event.CartActionCodeServiceEvent;
import de.prinorel.android.application.event.CartEntryEmptyServiceEvent;
import de.prinorel.android.application.event.CartEntryListServiceEvent;
import de.prinorel.android.application.event.CartEntryServiceEvent;
import de.prinorel.android.application.event.CartGiftCardEmptyServiceEvent;
import de.prinorel.android.application.event.CartGiftCardListServiceEvent;
import de.prinorel.android.application.event.CartGiftCardServiceEvent;
import de.prinorel.android.application.event.CartServiceEvent;
import de.prinorel.android.application.mapper.ModelMapperWrapper;
import de.prinorel.android.application.service.interfaces.CartService;
import de.prinorel.android.data.AppServerService;
import de.prinorel.android.data.Endpoint;
import de.prinorel.android.data.event.CartActionCodeDataEvent;
import de.prinorel.android.data.event.CartActionCodeEmptyDataEvent;
import de.prinorel.android.data.event.CartActionCodeListDataEvent;
import de.prinorel.android.data.event.CartDataEvent;
import de.prinorel.android.data.event.CartEntryDataEvent;
import de.prinorel.android.data.event.CartEntryEmptyDataEvent;
import de.prinorel.android.data.event.CartEntryListDataEvent;
import de.prinorel.android.data.event.CartGiftCardDataEvent;
import de.prinorel.android.data.event.CartGiftCardEmptyDataEvent;
import de.prinorel.android.data.event.CartGiftCardListDataEvent;
import de.prinorel.android.data.reference.EmptyReference;
import de.prinorel.android.data.reference.ResourceReference;
import de.prinorel.android.transport.Trace;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;

import org.modelmapper.TypeToken;

/**
 * This class declares no fields of its own. The only link between a request and the event that
 * answers it is the Trace value passed through.
 */
public class CartServiceImpl extends BaseApplicationService implements CartService {

	/**
	 * The bus and the app server service go to the base class. The mapper and analytics fields are
	 * written later by the members injector, not here.
	 */
	@Inject
	public CartServiceImpl(@Nonnull Bus pBus, @NonNull AppServerService pAppServerService) {
		super(pBus, pAppServerService);
	}

	@Override
	public Trace requestCart() {
		// The Trace is created per call and returned, so a caller can keep it and compare it with
		// the trace on the service event that answers this request.
		Trace trace = createTrace();
		// Read requests without arguments send an EmptyReference instead of null.
		appServerService.sendRequest(trace, Endpoint.CART_READ, new EmptyReference());
		return trace;
	}

	@Override
	public Trace requestCartEntries() {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ENTRIES_READ, new EmptyReference());
		return trace;
	}

	@Override
	public Trace requestGiftCards() {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_GIFT_CARDS_READ, new EmptyReference());
		return trace;
	}

	@Override
	public Trace requestActionCodes() {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ACTION_CODES_READ, new EmptyReference());
		return trace;
	}

	@Override
	public Trace requestCartEntry(@Nonnull String pCartEntryId) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ENTRY_READ, new ResourceReference(pCartEntryId));
		return trace;
	}

	@Override
	public Trace requestGiftCard(@Nonnull String pGiftCardNumber) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_GIFT_CARD_READ, new ResourceReference(pGiftCardNumber));
		return trace;
	}

	@Override
	public Trace requestActionCode(@Nonnull String pActionCode) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ACTION_CODE_READ, new ResourceReference(pActionCode));
		return trace;
	}

	@Override
	public Trace addCartEntry(@Nonnull String pProductNumber, int pQuantity, @Nonnull String pCustomPrice,
			boolean pHasExtendedWarranty, @Nonnull String pStoreId) {
		Trace trace = createTrace();
		// The reference holds its values by position and as strings: product number, quantity,
		// custom price, warranty flag, store id. For example, quantity 2 with warranty true is
		// sent as "2" and "true". Reordering these arguments changes what the server receives.
		appServerService.sendRequest(trace, Endpoint.CART_ENTRY_CREATE,
				new ResourceReference(pProductNumber, String.valueOf(pQuantity), pCustomPrice,
						String.valueOf(pHasExtendedWarranty), pStoreId));
		return trace;
	}

	@Override
	public Trace addCartEntryMultiple(@Nonnull String pMultiCartEntryValue) {
		Trace trace = createTrace();
		// The multiple-entry value is passed on as one string; this method neither splits nor
		// checks it.
		appServerService.sendRequest(trace, Endpoint.CART_ENTRY_CREATE_MULTIPLE,
				new ResourceReference(pMultiCartEntryValue));
		return trace;
	}

	@Override
	public Trace addGiftCard(@Nonnull String pGiftCardNumber, @Nonnull String pGiftCardPin) {
		Trace trace = createTrace();
		// Number first, then PIN, both in one reference.
		appServerService.sendRequest(trace, Endpoint.CART_GIFT_CARD_CREATE,
				new ResourceReference(pGiftCardNumber, pGiftCardPin));
		return trace;
	}

	@Override
	public Trace addActionCode(@Nonnull String pActionCode) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ACTION_CODE_CREATE, new ResourceReference(pActionCode));
		return trace;
	}

	@Override
	public Trace updateCartEntry(@Nonnull String pCartEntryId, int pQuantity, boolean pHasExtendedWarranty) {
		Trace trace = createTrace();
		// Uses the same positional string encoding as addCartEntry, but with only id, quantity and
		// warranty flag. For example, quantity 0 and warranty false become "0" and "false"; no
		// range check happens here.
		appServerService.sendRequest(trace, Endpoint.CART_ENTRY_UPDATE,
				new ResourceReference(pCartEntryId, String.valueOf(pQuantity),
						String.valueOf(pHasExtendedWarranty)));
		return trace;
	}

	@Override
	public Trace activateGiftCard(@Nonnull String pGiftCardNumber) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_GIFT_CARD_ACTIVATE,
				new ResourceReference(pGiftCardNumber));
		return trace;
	}

	@Override
	public Trace deleteCartEntry(@Nonnull String pCartEntryId) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ENTRY_DELETE, new ResourceReference(pCartEntryId));
		return trace;
	}

	@Override
	public Trace deleteGiftCard(@Nonnull String pGiftCardNumber) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_GIFT_CARD_DELETE, new ResourceReference(pGiftCardNumber));
		return trace;
	}

	@Override
	public Trace deleteActionCode(@Nonnull String pActionCode) {
		Trace trace = createTrace();
		appServerService.sendRequest(trace, Endpoint.CART_ACTION_CODE_DELETE, new ResourceReference(pActionCode));
		return trace;
	}

	@Subscribe
	public void onReceiveCart(final CartDataEvent pDataEvent) {
		// Three conditions decide whether mapping runs: a trace error, a missing response or
		// missing data each skip the mapping. In any of those cases the event is posted with a
		// null cart, so subscribers must treat a null cart as a failed read.
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			// Mapping runs asynchronously and the service event is posted from the callback. It
			// can therefore arrive after this handler has returned, and pData may itself be null,
			// as the callback's annotation allows.
			modelMapperWrapper.mapAsync(pDataEvent.response.data, CartImpl.class, new ModelMapperWrapper.Callback<CartImpl>() {
				@Override
				public void onMappingReady(@Nullable CartImpl pData) {
					// The trace is read from the captured data event, which is why the parameter
					// is final. This keeps the reply tied to the original request.
					post(new CartServiceEvent(pDataEvent.trace, pData));
				}
			});
		} else {
			// The failure path posts synchronously, inside this handler, unlike the success path.
			post(new CartServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveCartEntries(final CartEntryListDataEvent pDataEvent) {
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			// An anonymous TypeToken subclass keeps the element type List<CartEntryImpl> available
			// at runtime; a plain class literal would lose it to erasure.
			modelMapperWrapper.mapAsync(pDataEvent.response.data, new TypeToken<List<CartEntryImpl>>() {
			}.getType(), new ModelMapperWrapper.Callback<List<CartEntryImpl>>() {
				@Override
				public void onMappingReady(@Nullable List<CartEntryImpl> pData) {
					post(new CartEntryListServiceEvent(pDataEvent.trace, pData));
				}
			});
		} else {
			// A null list here marks failure and is different from an empty list that a successful
			// mapping may produce.
			post(new CartEntryListServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveGiftCards(final CartGiftCardListDataEvent pDataEvent) {
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			// Follows the same guard-then-map pattern as the cart entries list, with GiftCardImpl
			// as the element type.
			modelMapperWrapper.mapAsync(pDataEvent.response.data, new TypeToken<List<GiftCardImpl>>() {
			}.getType(), new ModelMapperWrapper.Callback<List<GiftCardImpl>>() {
				@Override
				public void onMappingReady(@Nullable List<GiftCardImpl> pData) {
					post(new CartGiftCardListServiceEvent(pDataEvent.trace, pData));
				}
			});
		} else {
			post(new CartGiftCardListServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveActionCodes(final CartActionCodeListDataEvent pDataEvent) {
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			// Follows the same pattern again, for lists of ActionCodeImpl.
			modelMapperWrapper.mapAsync(pDataEvent.response.data, new TypeToken<List<ActionCodeImpl>>() {
			}.getType(), new ModelMapperWrapper.Callback<List<ActionCodeImpl>>() {
				@Override
				public void onMappingReady(@Nullable List<ActionCodeImpl> pData) {
					post(new CartActionCodeListServiceEvent(pDataEvent.trace, pData));
				}
			});
		} else {
			post(new CartActionCodeListServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveCartEntry(final CartEntryDataEvent pDataEvent) {
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			// A single entry is not generic, so the class literal is enough and no TypeToken is
			// needed.
			modelMapperWrapper.mapAsync(pDataEvent.response.data, CartEntryImpl.class,
					new ModelMapperWrapper.Callback<CartEntryImpl>() {
						@Override
						public void onMappingReady(@Nullable CartEntryImpl pData) {
							post(new CartEntryServiceEvent(pDataEvent.trace, pData));
						}
					});
		} else {
			post(new CartEntryServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveCartGiftCard(final CartGiftCardDataEvent pDataEvent) {
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			modelMapperWrapper.mapAsync(pDataEvent.response.data, GiftCardImpl.class,
					new ModelMapperWrapper.Callback<GiftCardImpl>() {
						@Override
						public void onMappingReady(@Nullable GiftCardImpl pData) {
							post(new CartGiftCardServiceEvent(pDataEvent.trace, pData));
						}
					});
		} else {
			post(new CartGiftCardServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveCartActionCode(final CartActionCodeDataEvent pDataEvent) {
		if (!pDataEvent.hasTraceError() && (pDataEvent.response != null) && (pDataEvent.response.data != null)) {
			modelMapperWrapper.mapAsync(pDataEvent.response.data, ActionCodeImpl.class,
					new ModelMapperWrapper.Callback<ActionCodeImpl>() {
						@Override
						public void onMappingReady(@Nullable ActionCodeImpl pData) {
							post(new CartActionCodeServiceEvent(pDataEvent.trace, pData));
						}
					});
		} else {
			post(new CartActionCodeServiceEvent(pDataEvent.trace, null));
		}
	}

	@Subscribe
	public void onReceiveCartEntryEmpty(CartEntryEmptyDataEvent pDataEvent) {
		// Empty data events carry no body. Nothing is mapped; only the trace is forwarded,
		// synchronously. Which requests end in an empty event is decided by the data layer.
		post(new CartEntryEmptyServiceEvent(pDataEvent.trace));
	}

	@Subscribe
	public void onReceiveCartGiftCardEmpty(CartGiftCardEmptyDataEvent pDataEvent) {
		post(new CartGiftCardEmptyServiceEvent(pDataEvent.trace));
	}

	@Subscribe
	public void onReceiveCartActionCodeEmpty(CartActionCodeEmptyDataEvent pDataEvent) {
		post(new CartActionCodeEmptyServiceEvent(pDataEvent.trace));
	}
}

package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

/**
 * Entries, action codes and gift cards are each addressed by separate string ids, not by one
 * shared id.
 */
public interface CartService {

    Trace requestCart();

    Trace requestCartEntry(@Nonnull String entryId);

    Trace requestCartEntries();
    /**
     * add action code to cart
     * Call one or more times for adding cart entries. A cart execution leads to a cart response.
     *
     * @param actionCode action Code
     */
    Trace addActionCode(@Nonnull String actionCode);

    /**
     * get action code from cart entry
     * Call one or more times for getting cart entries. A cart execution leads to a cart response.
     *
     * @param entryId cart entry id
     */
    Trace requestActionCode(@Nonnull String entryId);

    /**
     * get action codes from cart
     */
    Trace requestActionCodes();

    /**
     * delete action code from cart entry
     * Call one or more times for deleting cart entries. A cart execution leads to a cart response.
     *
     * @param entryId cart entry id
     */
    Trace deleteActionCode(@Nonnull String entryId);

    /**
     * add gift card to cart
     * @param cardNumber Kreditkartennummer bzw. Guthabennummer
     * @param paymentType payment type of the gift card
     */
    Trace addGiftCard(@Nonnull String cardNumber, @Nonnull String paymentType);

    /**
     * get gift card from cart entry
     * @param cardId
     */
    Trace requestGiftCard(@Nonnull String cardId);

    /**
     * get gift cards from cart entries
     */
    Trace requestGiftCards();

    /**
     * delete gift card from cart entry
     * @param cardId
     */
    Trace deleteGiftCard(@Nonnull String cardId);

    /**
     * activate gift card within cart entry
     * @param cardId
     */
    Trace activateGiftCard(@Nonnull String cardId);

    /**
     * Quantity is an int here, and manual is a separate flag passed with every update.
     */
    Trace updateCartEntry(@Nonnull String entryId, int quantity, boolean manual);

    /**
     * Every argument is required, so callers without replacement params or a basket id must still
     * pass non-null strings.
     */
    Trace addCartEntry(@Nonnull String productId, int quantity, @Nonnull String replacementParams, boolean ignoreExeption, @Nonnull String basketId);

    /**
     * Takes an already serialized JSON string, so building and validating it is the caller's job.
     */
    Trace addCartEntryMultiple(@Nonnull String json);

    Trace deleteCartEntry(@Nonnull String entryId);

}

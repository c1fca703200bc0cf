/*
 * Declares bonus card calls that fetch the form, fetch one card by id and submit a BonusCardOrder.
 * Each returns a Trace.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.application.businessobject.interfaces.bonuscard.BonusCardOrder;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface BonusCardService {

    Trace requestBonusCardForm();

    Trace requestBonusCard(@Nonnull String bonusCardId);

    Trace orderBonusCard(@Nonnull BonusCardOrder data);

}

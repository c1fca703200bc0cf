/*
 * Declares product lookups by product id or by barcode, plus a product's accessories, where an
 * AccessoriesType chooses which kind is requested.
 */
package de.prinorel.android.application.service.interfaces;

import de.prinorel.android.application.businessobject.type.AccessoriesType;
import de.prinorel.android.transport.Trace;

import javax.annotation.Nonnull;

public interface ProductService {

    Trace requestProduct(@Nonnull String productId);

    Trace requestProductAccessories(@Nonnull AccessoriesType type, @Nonnull String productId);

    Trace requestProductByBarcode(@Nonnull String barcode);

}

/*
 * A BaseReview subtype that carries only an int size, fixed at construction and read back through
 * getSize.
 */
package de.prinorel.android.application.businessobject.immutable.product;

import com.bazaarvoice.bvandroidsdk.BaseReview;

public class FooterReview extends BaseReview {
    private final int size;
    public FooterReview(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}

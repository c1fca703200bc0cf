/*
 * Holds one checkout step: its fixed status, its content item and the form data submitted for it.
 * Labels and the content path are read from the status each time, so the path reflects any
 * configuration override. A step counts as complete once form data has been set.
 */
package de.prinorel.android.presentation.checkout;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import de.prinorel.android.application.businessobject.interfaces.content.CompositeContentItem;

import java.util.Map;

public class CheckoutStep {

    /*--------*
     | Fields |
     *--------*/

    public final CheckoutStatus mStatus;
    public CompositeContentItem mCompositeContentItem;
    private Map<String, Object> mFormData;

    /*-------------*
     | Constructor |
     *-------------*/

    public CheckoutStep(@NonNull CheckoutStatus status, @NonNull CompositeContentItem compositeContentItem) {
        mStatus = status;
        mCompositeContentItem = compositeContentItem;
    }

    /*                     *
     |  Public  Interfaces |
     *                     */

    public boolean isComplete() {
        // The only writer is setFormData, whose map is marked non-null; an empty map still counts
        // as complete.
        return null != mFormData;
    }

    public String getButtonString(@NonNull Resources resources) {
        return mStatus.getButtonString(resources);
    }

    public String getTitleString(@NonNull Resources resources) {
        return mStatus.getTitleString(resources);
    }

    public void setFormData(@NonNull Map<String, Object> formData) {
        mFormData = formData;
    }

    public String getContentPath() {
        return mStatus.getPath();
    }

    public Map<String, Object> getFormData() {
        return mFormData;
    }
}

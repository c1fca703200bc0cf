/*
 * Contract for a view representing a whole form: it exposes the backing form, searches its
 * descendant views by predicate, and re-evaluates which field views are enabled.
 */
package de.prinorel.android.presentation.view.form;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.presentation.interfaces.Predicate;

public interface FormViewMeta<F extends Form> extends ViewMeta {
    @NonNull
    F getMetaForm();

    @Nullable
    <V extends View & ViewMeta> V findViewByPredicate(@NonNull Predicate<? super V> predicate);

    void updateFieldsEnabled();
}

/*
 * Acts as the root container of a form: it stores the Form passed to initialize and walks its own
 * view tree to find, enable, validate and report the field views inside it. initialize must run
 * first, because the lookup, report and validate entry points throw IllegalStateException
 * otherwise. Every walk visits children in layout order, depth first. Validation and reporting
 * treat any descendant that implements ViewMeta as a unit that handles its own subtree, while the
 * predicate search also looks inside views that do not match.
 */
package de.prinorel.android.presentation.view.form;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.prinorel.android.application.businessobject.interfaces.form.Form;
import de.prinorel.android.presentation.interfaces.Predicate;
import de.prinorel.android.presentation.utils.view.ViewUtils;

import java.util.Map;

/**
 * Default view implementation of {@link FormViewMeta} that holds the field views of a {@link Form}.
 */
public class FormView extends LinearLayout implements FormViewMeta<Form> {

    /**
     * Set by initialize; ensureState checks it at the public entry points.
     */
    private boolean mInitialized;
    private Form mForm;

    public FormView(final Context context) {
        this(context, null);
    }

    public FormView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public FormView(final Context context, final AttributeSet attrs, final int defStyleAttr,
                    final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void initialize(@NonNull final Form form) {
        mForm = form;
        mInitialized = true;
    }

    @Override
    @NonNull
    public Form getMetaForm() {
        ensureState();
        return mForm;
    }

    @Override
    @Nullable
    public <V extends View & ViewMeta> V findViewByPredicate(@NonNull final Predicate<? super V> predicate) {
        ensureState();
        return traverseViewTree(this, predicate);
    }

    @Override
    public void updateFieldsEnabled() {
        // Asks each FieldViewMeta that ViewUtils.findViewsByClass finds under this layout to
        // re-evaluate its active and enabled state.
        for (final FieldViewMeta fieldViewMeta : ViewUtils.findViewsByClass(this, FieldViewMeta.class)) {
            fieldViewMeta.checkEnabled();
        }
    }

    @Override
    @NonNull
    public Map<String, Object> executeReport(@NonNull final Map<String, Object> report) {
        ensureState();

        return traverseReport(this, report);
    }

    @Override
    public void validate() throws ValidatorException {
        ensureState();

        traverseValidate(this);
    }

    private void ensureState() {
        if (!mInitialized) {
            throw new IllegalStateException(String.format("%s isn't initialized", FormView.class));
        }
    }

    @Nullable
    private <V extends View & ViewMeta> V traverseViewTree(@NonNull final View view, @NonNull final Predicate<? super V> predicate) {
        V result = null;
        if (view instanceof ViewMeta) {
            // Unchecked cast: the view is only known to be a ViewMeta, so the predicate must
            // accept whatever ViewMeta subtype it meets.
            @SuppressWarnings("unchecked") final V v = (V) view;
            if (predicate.apply(v)) {
                result = v;
            }
        }

        if (result == null) {
            if (view instanceof ViewGroup) {
                final ViewGroup groupView = (ViewGroup) view;
                for (int i = 0; i < groupView.getChildCount(); i++) {
                    final V foundView = traverseViewTree(groupView.getChildAt(i), predicate);
                    if (foundView != null) {
                        result = foundView;
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Validates every field view below the given view and rethrows the first failure
     * after all of them have been validated.
     */
    private void traverseValidate(@NonNull final View view) throws ValidatorException {
        // The view != this check is needed because FormView is itself a ViewMeta; without it
        // validate would call itself endlessly. A nested ViewMeta validates its own subtree, so
        // the recursion stops there.
        if (view instanceof ViewMeta && view != this) {
            ((ViewMeta) view).validate();
        } else if (view instanceof ViewGroup) {
            final ViewGroup groupView = (ViewGroup) view;
            ValidatorException exception = null;
            for (int i = 0; i < groupView.getChildCount(); i++) {
                try {
                    traverseValidate(groupView.getChildAt(i));
                } catch (final ValidatorException e) {
                    // Only the first exception is kept and surfaced; later ones are dropped, but
                    // each view's validate has still run.
                    if (exception == null) {
                        exception = e;
                    }
                }
            }
            if (exception != null) {
                throw exception;
            }
        }
    }

    @NonNull
    private Map<String, Object> traverseReport(@NonNull final View view, @NonNull final Map<String, Object> report) {
        // Same stopping rule as traverseValidate. All views write into the one shared map, so a
        // later field with the same name replaces an earlier entry.
        if (view instanceof ViewMeta && view != this) {
            ((ViewMeta) view).executeReport(report);
        } else if (view instanceof ViewGroup) {
            final ViewGroup groupView = (ViewGroup) view;
            for (int i = 0; i < groupView.getChildCount(); i++) {
                traverseReport(groupView.getChildAt(i), report);
            }
        }
        return report;
    }
}

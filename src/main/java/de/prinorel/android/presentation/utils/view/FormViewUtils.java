package de.prinorel.android.presentation.utils.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import de.prinorel.android.application.businessobject.interfaces.form.FormField;
import de.prinorel.android.application.businessobject.type.ValidatorType;
import de.prinorel.android.presentation.activity.AbstractFragmentActivity;
import de.prinorel.android.presentation.interfaces.Predicate;
import de.prinorel.android.presentation.view.form.FieldViewMeta;
import de.prinorel.android.presentation.view.form.FormViewMeta;
import de.prinorel.android.presentation.view.form.ValidatorException;
import de.prinorel.android.presentation.view.form.ViewMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

/**
 * This class contains utility methods for form elements
 */
public final class FormViewUtils {

    private FormViewUtils() {
        // Throwing here also stops instantiation through reflection, not only through normal
        // calls.
        throw new AssertionError("Don't create instances from this Utils class");
    }

    /**
     * Try to find views of all fields which are necessary for the given validator in any child of the given view.
     *
     * @param validators the validators containing information about a field dependency.
     * @param view       the view in which we search for needed fields
     * @return a map of found views linked to a validator it is necessary for. The required order of the validators list is preserved in the map.
     */
    @Nonnull
    public static Map<FormField.Validator, List<? extends FieldViewMeta>> getEnabledOnFields(@NonNull final List<? extends FormField.Validator> validators, @Nullable final FormViewMeta view) {
        // A null view or an empty validator list yields an immutable empty map, so callers must
        // not add to the result.
        if (view != null && !validators.isEmpty()) {
            // LinkedHashMap keeps the validators in the order of the input list.
            final Map<FormField.Validator, List<FieldViewMeta>> validatorListMap = new LinkedHashMap<>();
            for (final FormField.Validator validator: validators) {
                // Validators that are equal share one entry, so their found views go into a single
                // list.
                if (!validatorListMap.containsKey(validator)) {
                    validatorListMap.put(validator, new ArrayList<>());
                }
                final String fieldName = validator.getFieldName();
                if (!TextUtils.isEmpty(fieldName)) {
                    View fieldViewMeta;
                    // Each search skips views already linked by the predicate, so the loop
                    // collects every matching field one by one and ends once no unlinked match is
                    // left.
                    do {
                        // noinspection Guava
                        fieldViewMeta = view.findViewByPredicate(new Predicate<ViewMeta>() {
                            @Override
                            public boolean apply(ViewMeta viewMeta) {
                                // check the class, the field name and that the viewMeta is not already used for this validator. We should not add the same
                                // field twice but we need to support that the same validator type can have multiple dependencies
                                return viewMeta instanceof FieldViewMeta && fieldName.equals(((FieldViewMeta) viewMeta).getFormField().getName()) && !containsValidatorTypeAndFieldViewMetaInAnyEntry(validator, viewMeta, (Map) validatorListMap);
                            }
                        });
                        if (fieldViewMeta != null) {
                            validatorListMap.get(validator).add((FieldViewMeta) fieldViewMeta);
                        }
                    } while (fieldViewMeta != null);
                }
                // Validators for which no view was found are dropped, so every entry in the result
                // has a non-empty list.
                if (validatorListMap.get(validator).isEmpty()) {
                    validatorListMap.remove(validator);
                }
            }
            // The raw cast only widens the value type of the map to the declared return type.
            return (Map) validatorListMap;
        }
        return Collections.emptyMap();
    }

    /**
     * Check if a form field should be active (inputtable, clickable) or not by examining dependencies.
     *
     * @param formField the form field to examine
     * @param view     the view to search for necessary fields if needed
     * @return true if the form field is active, false otherwise
     */
    public static boolean shouldBeActive(@NonNull final FormField formField, @Nullable final FormViewMeta view) {
        // A field that is disabled itself never becomes active, whatever its dependencies are.
        boolean result = !formField.isDisabled();

        if (result) {
            // check if all required fields are active
            final Map<FormField.Validator, List<? extends FieldViewMeta>> enabledOnValidatorFieldViewMetaMap = getEnabledOnFields(formField.getEnabledOn(), view);
            for (final Map.Entry<FormField.Validator, List<? extends FieldViewMeta>> enabledOnEntry : enabledOnValidatorFieldViewMetaMap.entrySet()) {
                final List<? extends FieldViewMeta> fieldViewMetaList = enabledOnEntry.getValue();
                final FormField.Validator enabledOnValidator = enabledOnEntry.getKey();
                for (final FieldViewMeta fieldViewMeta : fieldViewMetaList) {
                    // The break only leaves the inner loop, but result stays false once it is
                    // cleared. A validator with no found field cannot deactivate the form field,
                    // because such validators are not in the map.
                    if (!fieldViewMeta.isEnabledFor(enabledOnValidator)) {
                        // required field is disabled, so this form field has to be disabled as well
                        result = false;
                        break;
                    }
                }

            }
        }
        return result;
    }

    /**
     * Validate all fields which are in the subtree of the given view
     *
     * @param formView the entrypoint for the view hierarchy search for views to be validated
     * @return returns true if all fields are valid and false otherwise. The first invalid field is scrolled into view, the others just receive their error messages.
     */
    public static boolean validateForm(@NonNull final ViewGroup formView) {
        // Views come in depth-first order, so "first invalid" means first in that order.
        final List<FormViewMeta> children = ViewUtils.findViewsByClass(formView, FormViewMeta.class);
        final Context context = formView.getContext();
        // The keyboard is hidden and focus cleared before validating, so error messages and
        // scrolling are not covered or undone by the input field in focus.
        hideKeyboard(context);
        resetFocus(context);

        ValidatorException exception = null;

        // Every child is validated even after a failure, so each invalid field shows its own
        // error. Only the first failure scrolls.
        for (final FormViewMeta child : children) {

            try {
                child.validate();
            } catch (final ValidatorException ex) {
                if (exception == null) {
                    exception = ex;
                    tryScrollTo(exception.getView());
                }
            }
        }

        return exception == null;
    }

    /**
     * Validate a single field view.
     *
     * @param fieldView Field view to check (implements formfield meta data)
     * @param text The text to check
     * @param requiredDefaultErrorMessage The error message to use (e.g: <code>ValidatorMessage.REQUIRED_FIELD</code>)
     * @param <T>               Argument required to be view and field view
     * @throws ValidatorException If a required field is empty or validation failed
     */
    public static <T extends View & FieldViewMeta<?>> void validateFieldView(@NonNull T fieldView, @NonNull String text, @NonNull String requiredDefaultErrorMessage) throws ValidatorException {
        // Disabled fields always pass, whatever their content.
        if (!fieldView.isEnabled()) {
            return;
        }

        final FormField formField = fieldView.getFormField();

        // nothing to check if the field is optional and empty
        if (!formField.isRequired() && TextUtils.isEmpty(text)) {
            return;
        }

        final List<? extends FormField.Validator> validators = formField.getValidators();

        // check if no validator is present and the fields is required so also input has to be check.
        if (validators.isEmpty() && formField.isRequired() && TextUtils.isEmpty(text)) {
            // The message is set on the view before throwing, so the field shows the error even if
            // the caller ignores the exception.
            final ValidatorException exception = new ValidatorException(fieldView, requiredDefaultErrorMessage);
            fieldView.setErrorMessage(requiredDefaultErrorMessage);
            throw exception;
        }

        // validate input data
        for (final FormField.Validator validator : validators) {
            final ValidatorType validatorType = validator.getType();

            // Null types and IBAN validators are not checked here.
            if (validatorType != null && validatorType != ValidatorType.IBAN_VALIDATOR) {
                try {
                    validatorType.getValidator().validate(validator.getPattern(), text);
                } catch (final Exception e) {
                    final ValidatorException exception = new ValidatorException(fieldView, requiredDefaultErrorMessage, e);
                    fieldView.setErrorMessage(requiredDefaultErrorMessage);
                    throw exception;
                }
            }
        }
    }

    /**
     * Set validation error messages for a field based on the name.
     *
     * @param formView the view to search for error messages
     * @param errors   keys = field names, values = validationError messages
     */
    public static void setValidationErrors(@NonNull final ViewGroup formView, @NonNull final Map<String, String> errors) {
        // Fields match by exact name. Entries whose value is null or empty leave the field's
        // current message unchanged.
        final List<FieldViewMeta> fields = ViewUtils.findViewsByClass(formView, FieldViewMeta.class);
        for (int i = 0; i < errors.size(); i++) {
            for (final FieldViewMeta view : fields) {
                final String fieldName = view.getFormField().getName();
                if (fieldName != null && errors.containsKey(fieldName)) {
                    final String validationError = errors.get(fieldName);
                    if (!TextUtils.isEmpty(validationError)) {
                        view.setErrorMessage(validationError);
                    }
                }
            }
        }
    }

    /**
     * Returns the values of all form views that are children of the given view.
     * Every form view reports its values, keyed by field name.
     *
     * @param formView the form view
     * @return a map with the mapping of field names to its values of the selected values. Can be empty if no fields or no values are present.
     */
    public static Map<String, Object> getFormFieldValues(@NonNull final ViewGroup formView) {
        // ConcurrentHashMap rejects null keys and values, so every reported entry must be
        // non-null.
        final Map<String, Object> result = new ConcurrentHashMap<>();
        final List<FormViewMeta> children = ViewUtils.findViewsByClass(formView, FormViewMeta.class);

        for (final FormViewMeta formViewMeta : children) {
            // Each view receives the values collected so far, so a later view can read the values
            // reported by earlier ones.
            result.putAll(formViewMeta.executeReport(result));
        }

        return result;
    }


    // checks whether the view is already linked to a validator of the same type, or, without type, whether the view is already linked to this validator
    private static boolean containsValidatorTypeAndFieldViewMetaInAnyEntry(@NonNull final FormField.Validator validator, @NonNull final ViewMeta viewMeta, @NonNull final Map<FormField.Validator, List<? extends FieldViewMeta>> validatorListMap) {
        final ValidatorType type = validator.getType();

        if (type != null) {
            for (final Map.Entry<FormField.Validator, List<? extends FieldViewMeta>> entry: validatorListMap.entrySet()) {
                // Types are compared by identity. A view already linked to any validator of the
                // same type is excluded, even when the validator itself differs.
                if (entry.getKey().getType() == type && entry.getValue().contains(viewMeta)) {
                    return true;
                }
            }
        } else {
            final List<? extends FieldViewMeta> linked = validatorListMap.get(validator);
            return linked != null && linked.contains(viewMeta);
        }
        return false;
    }

    // find a scrollview in the hierarchy
    private static View findFirstScrollViewInHierarchy(@NonNull final View currentView) {
        // The whole ancestor chain is searched for a ScrollView first. A nearer NestedScrollView
        // only wins if there is no ScrollView at all, since it does not extend ScrollView.
        View view = ViewUtils.findViewInHierarchy(currentView, ScrollView.class);
        if (view == null) {
            view = ViewUtils.findViewInHierarchy(currentView, NestedScrollView.class);
        }
        return view;
    }

    // scroll to a specific location for a view
    private static void tryScrollTo(@NonNull final View view) {
        final View scrollView = findFirstScrollViewInHierarchy(view);
        if (scrollView == null) {
            return;
        }
        // Posting delays the scroll until the current UI work has finished, for example the layout
        // changes caused by the new error messages.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                if (scrollView instanceof ScrollView) {
                    ((ScrollView) scrollView).scrollTo(0, view.getTop());
                } else if (scrollView instanceof NestedScrollView) {
                    ((NestedScrollView) scrollView).scrollTo(0, view.getTop());
                }

            }
        });
    }

    private static void hideKeyboard(@Nullable final Context context) {
        if (context instanceof AbstractFragmentActivity) {
            ((AbstractFragmentActivity) context).hideKeyboard();
        }
    }

    private static void resetFocus(@Nullable final Context context) {
        if (context instanceof AbstractFragmentActivity) {
            ((AbstractFragmentActivity) context).resetFocus();
        }
    }
}

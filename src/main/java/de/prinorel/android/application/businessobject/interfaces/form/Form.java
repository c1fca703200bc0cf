/*
 * A content item describing a submittable form, with method, action and a non-null list of fields.
 * getFieldNamed looks up a single field by its name and returns null when none matches.
 */
package de.prinorel.android.application.businessobject.interfaces.form;

import de.prinorel.android.application.businessobject.interfaces.content.ContentItem;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface Form
        extends ContentItem
{
    @Nullable
    String getMethod();

    @Nullable
    String getAction();

    @Nonnull
    List<? extends FormField> getFormFields();

    @Nullable
    FormField getFieldNamed(@Nonnull String name);
}

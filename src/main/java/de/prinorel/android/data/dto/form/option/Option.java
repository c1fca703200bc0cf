package de.prinorel.android.data.dto.form.option;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * Field option.
 *
 * This DTO is only a wrapper around {@link ResourceOptions}.
 */
@SuppressFBWarnings("UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD")
public class Option extends ResourceOptions {

    /**
     * Same value as ResourceOptions.RESOURCE_TYPE, so this type and its parent share one resource
     * type name.
     */
    public static final String RESOURCE_TYPE = "option";
}

/*
 * Plain award data, an image and an id, held in public fields that mapping and parceling code set
 * and read directly.
 */
package de.prinorel.android.data.dto.search2.hits;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

@SuppressFBWarnings(
        justification = "ModelMapper is used to read the values and Jackson to write",
        value = {"UUF_UNUSED_PUBLIC_OR_PROTECTED_FIELD"}
)
public class Award
{
    public String image;
    public String id;
}

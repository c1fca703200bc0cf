package de.prinorel.android.presentation.view;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Immutable result of fixing spans: a flag plus two optional span lists. The lists are stored as
 * given, not copied, so later changes by the caller show through the getters.
 */
class SpansFixingResult {
    private final boolean mFixed;
    @Nullable
    private final List<Object> mSpansWithSpacesBeforeList;
    @Nullable
    private final List<Object> mSpansWithSpacesAfterList;

    /**
     * @param hasBeenFixed {@code true}, if the given text has been fixed, otherwise {@code false}.
     * @param spansWithSpacesBeforeList A {@code List} of the spans, that have been detected to
     *                                  be rendered wrong because of additional space character
     *                                  before the actual text, or {@code null}.
     * @param spansWithSpacesAfterList A {@code List} of the spans, that have been detected to
     *                                 be rendered wrong because of additional space character
     *                                 after the actual text, or {@code null}.
     */
    SpansFixingResult(
            boolean hasBeenFixed,
            @Nullable List<Object> spansWithSpacesBeforeList,
            @Nullable List<Object> spansWithSpacesAfterList
    )
    {
        this.mFixed = hasBeenFixed;
        this.mSpansWithSpacesBeforeList = spansWithSpacesBeforeList;
        this.mSpansWithSpacesAfterList = spansWithSpacesAfterList;
    }

    /**
     * @return {@code true}, if the given text has been fixed, otherwise {@code false}.
     */
    public boolean isFixed() {
        return mFixed;
    }

    /**
     * @return A {@code List} of the spans, that have been detected to be rendered wrong because
     * of additional space character before the actual text, or {@code null}.
     */
    @Nullable
    public List<Object> getSpansWithSpacesBeforeList() {
        return mSpansWithSpacesBeforeList;
    }

    /**
     * @return A {@code List} of the spans, that have been detected to be rendered wrong because
     * of additional space character after the actual text, or {@code null}.
     */
    @Nullable
    public List<Object> getSpansWithSpacesAfterList() {
        return mSpansWithSpacesAfterList;
    }

    /**
     * Fixed always means true, but either list may still be null.
     */
    static SpansFixingResult newFixedInstance(
            @Nullable List<Object> spansWithSpacesBeforeList,
            @Nullable List<Object> spansWithSpacesAfterList
    )
    {
        return new SpansFixingResult(true, spansWithSpacesBeforeList, spansWithSpacesAfterList);
    }

    /**
     * Unfixed always means false with both lists null.
     */
    static SpansFixingResult newUnfixedInstance() {
        return new SpansFixingResult(false, null, null);
    }
}

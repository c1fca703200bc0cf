package de.prinorel.android.application.businessobject.type;

/**
 * Colour styles of a call-to-action button. getColor() is the button background as '#rrggbb';
 * each is dark enough for white text.
 */
public enum StyleType {
    ALT("#616161"),
    INFO("#00838f"),
    PRIMARY("#1565c0");

    private final String color;

    StyleType(final String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}

/*
 * Holds a fixed set of pin values: pin and text colours, circle colour and radius, a y coordinate,
 * a pin radius, a minimum and maximum font, and a flag for temporary pins. A Builder gathers them
 * through chained setters, and build() passes it to the constructor, which copies each one into a
 * final field. The class then exposes only getters. Fields never set on the Builder keep Java
 * defaults, so colours and sizes are 0 and the flag is false.
 */
package de.prinorel.android.presentation.view.slider;

public class PinModel {

    private final int mPinColor;
    private final int mTextColor;

    private final int mCircleColor;
    private final float mCircleRadius;

    private final float mYPinCoordinate;
    private final float mPinRadiusDP;

    private final float mMinFont;
    private final float mMaxFont;

    private final boolean mPinsAreTemporary;

    /**
     * Copies all nine builder fields into final fields once; since they are primitives, changing
     * the Builder afterwards leaves this model untouched.
     */
    public PinModel(Builder builder){
        mPinColor = builder.mPinColor;
        mTextColor = builder.mTextColor;

        mCircleColor = builder.mCircleColor;
        mCircleRadius = builder.mCircleRadius;

        mYPinCoordinate = builder.mYPinCoordinate;
        mPinRadiusDP = builder.mPinRadiusDP;

        mMinFont = builder.mMinFont;
        mMaxFont = builder.mMaxFont;

        mPinsAreTemporary = builder.mPinsAreTemporary;
    }

    public int getPinColor(){
        return mPinColor;
    }

    public int  getTextColor(){
        return mTextColor;
    }

    public int getCircleColor(){
        return mCircleColor;
    }

    public float getCircleRadius(){
        return mCircleRadius;
    }

    public float getYPinCoordinate(){
        return mYPinCoordinate;
    }

    public float getPinRadiusDP(){
        return mPinRadiusDP;
    }

    public float getMinFont(){
        return mMinFont;
    }

    public float getMaxFont(){
        return mMaxFont;
    }

    /**
     * Returns the temporary-pins flag exactly as stored, which is false unless the Builder set it.
     */
    public boolean getPinsAreTemporary(){
        return mPinsAreTemporary;
    }

    /**
     * Setters accept any value without range checks, so a minimum font larger than the maximum
     * font is kept as given. build() returns a new PinModel on each call, built from the Builder's
     * values at that moment.
     */
    public static class Builder {
        private int mPinColor;
        private int mTextColor;
        private int mCircleColor;
        private float mCircleRadius;
        private float mYPinCoordinate;
        private float mPinRadiusDP;
        private float mMinFont;
        private float mMaxFont;
        private boolean mPinsAreTemporary;

        public Builder setPinColor(int mPinColor) {
            this.mPinColor = mPinColor;
            return this;
        }

        public Builder setTextColor(int mTextColor) {
            this.mTextColor = mTextColor;
            return this;
        }

        public Builder setCircleColor(int mCircleColor) {
            this.mCircleColor = mCircleColor;
            return this;
        }

        public Builder setCircleRadius(float mCircleRadius) {
            this.mCircleRadius = mCircleRadius;
            return this;
        }

        public Builder setYPinCoordinate(float mYPinCoordinate) {
            this.mYPinCoordinate = mYPinCoordinate;
            return this;
        }

        public Builder setPinRadiusDP(float mPinRadiusDP) {
            this.mPinRadiusDP = mPinRadiusDP;
            return this;
        }

        public Builder setMinFont(float mMinFont) {
            this.mMinFont = mMinFont;
            return this;
        }

        public Builder setMaxFont(float mMaxFont) {
            this.mMaxFont = mMaxFont;
            return this;
        }

        public Builder setPinsAreTemporary(boolean mPinsAreTemporary) {
            this.mPinsAreTemporary = mPinsAreTemporary;
            return this;
        }

        public PinModel build(){
            return new PinModel(this);
        }
    }
}

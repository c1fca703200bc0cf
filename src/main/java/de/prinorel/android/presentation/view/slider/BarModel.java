/*
 * Holds a fixed set of bar values (position, length, weight, bar colour and tick settings) that a
 * Builder collects and the constructor copies into final fields. Callers chain the Builder setters
 * in any order, then call build(); any value never set keeps Java's default of 0. The model has
 * only getters, so once built its values cannot change, and the same Builder may be reused to
 * build further models.
 */
package de.prinorel.android.presentation.view.slider;

public class BarModel {

    private final float mX;
    private final float mY;
    private final float mLength;

    private final float mBarWeight;
    private final int mBarColor;

    private final float mTickHeightDP;
    private final int mTickColor;
    private final int mTickCount;

    /**
     * Copies every builder field once, and all of them are primitives, so later setter calls on
     * the same Builder do not change this model. A null builder fails with a NullPointerException
     * on the first field read.
     */
    public BarModel(Builder builder){
        this.mX = builder.mX;
        this.mY = builder.mY;
        this.mLength = builder.mLength;
        this.mBarWeight = builder.mBarWeight;
        this.mTickHeightDP = builder.mTickHeightDP;
        this.mTickColor = builder.mTickColor;
        this.mTickCount = builder.mTickCount;
        this.mBarColor = builder.mBarColor;
    }

    public float getX(){
        return mX;
    }

    public float getY(){
        return mY;
    }

    public float getLength(){
        return mLength;
    }

    public float getBarWeight(){
        return mBarWeight;
    }

    public float getTickHeightDP(){
        return mTickHeightDP;
    }

    public int getTickColor(){
        return mTickColor;
    }

    public int getTickCount(){
        return mTickCount;
    }

    public int getBarColor(){
        return mBarColor;
    }

    /**
     * Each setter stores its argument unchecked and returns this Builder so calls can be chained,
     * for example new Builder().setX(10f).setTickCount(5).build() gives a model with x 10, tick
     * count 5 and every other value 0.
     */
    public static class Builder {
        private float mX;
        private float mY;
        private float mLength;
        private float mBarWeight;
        private float mTickHeightDP;
        private int mTickColor;
        private int mTickCount;
        private int mBarColor;

        public Builder setX(float mX) {
            this.mX = mX;
            return this;
        }

        public Builder setY(float mY) {
            this.mY = mY;
            return this;
        }

        public Builder setLength(float mLength) {
            this.mLength = mLength;
            return this;
        }

        public Builder setBarWeight(float mBarWeight) {
            this.mBarWeight = mBarWeight;
            return this;
        }

        public Builder setTickHeightDP(float mTickHeightDP) {
            this.mTickHeightDP = mTickHeightDP;
            return this;
        }

        public Builder setTickColor(int mTickColor) {
            this.mTickColor = mTickColor;
            return this;
        }

        public Builder setTickCount(int mTickCount) {
            this.mTickCount = mTickCount;
            return this;
        }

        public Builder setBarColor(int mBarColor) {
            this.mBarColor = mBarColor;
            return this;
        }

        public BarModel build(){
            return new BarModel(this);
        }
    }
}

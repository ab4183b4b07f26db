package com.telnolio.glycuresisserviceclient;

/**
 * Hand-made names for styleable arrays, read by NineGridLayoutBase and RatioImageView through
 * obtainStyledAttributes. Each one is the array aapt generates from res/values/custom.xml, so the
 * attributes set in a layout are found.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Styleable {

        private Styleable() {
        }

        /**
         * Index 0: spacing between the cells (dimension).
         */
        public static final int[] NineGridLayout = R.styleable.NineGridLayout;

        /**
         * Index 0: width / height ratio (float); 0 keeps normal measuring.
         */
        public static final int[] RatioImageView = R.styleable.RatioImageView;
    }
}

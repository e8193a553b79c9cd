// Stand-in for the Google Mobile Ads SDK: the banner sizes, a (320x50 banner) and c_4 (full-width smart banner).
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize a = new AdSize(320, 50);
    public static final AdSize c_4 = new AdSize(-1, -2);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

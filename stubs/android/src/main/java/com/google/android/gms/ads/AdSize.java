// Stand-in for Google Mobile Ads (com.google.android.gms.ads), kept out of the build by choice: no
// ad server is reached, so every request answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getWidthInPixels(android.content.Context context) { return Math.round(width * context.getResources().getDisplayMetrics().density); }

    public int getHeightInPixels(android.content.Context context) { return Math.round(height * context.getResources().getDisplayMetrics().density); }
}

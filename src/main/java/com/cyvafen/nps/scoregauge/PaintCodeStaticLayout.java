package com.cyvafen.nps.scoregauge;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * The StaticLayout that a StyleKit drawing lays its text out with: get() builds one for the given
 * width, alignment, text and paint, and gives the same layout again while none of them changes.
 */
class PaintCodeStaticLayout {

    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence source;
    private TextPaint paint;

    StaticLayout get(int width, Layout.Alignment alignment, CharSequence source, TextPaint paint) {
        if (layout == null || this.width != width || this.alignment != alignment
                || !source.equals(this.source) || !paint.equalsForTextMeasurement(this.paint)) {
            layout = StaticLayout.Builder.obtain(source, 0, source.length(), paint, width)
                    .setAlignment(alignment)
                    .build();
            this.width = width;
            this.alignment = alignment;
            this.source = source;
            this.paint = new TextPaint(paint);
        }
        return layout;
    }
}

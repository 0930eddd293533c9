package com.cyvafen.skilldetail.graph;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Helper to avoid creating StaticLayout instances over and over again.
 */
public class PaintCodeStaticLayout {
    private StaticLayout layout;

    private int width;
    private Layout.Alignment alignment;
    private CharSequence source;
    private TextPaint paint;

    /**
     * Returns a {@link StaticLayout} for the given parameters. If the parameters are the
     * same as for the last call, the same {@link StaticLayout} instance will
     * be returned to prevent from creating a new instance over and over again.
     */
    public StaticLayout get(int width, Layout.Alignment alignment, CharSequence source, TextPaint paint)
    {
        if (this.layout == null || this.width != width || this.alignment != alignment
                || !source.equals(this.source) || !paint.equals(this.paint)) {
            this.width = width;
            this.alignment = alignment;
            this.source = source;
            this.paint = paint;

            this.layout = StaticLayout.Builder.obtain(source, 0, source.length(), paint, width)
                    .setAlignment(alignment)
                    .build();
        }

        return this.layout;
    }
}

// Stand-in for PageIndicatorView (com.rd), which Maven Central does not serve: a row of dots, one
// per page, the selected one in the selected colour.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import androidx.annotation.Nullable;

/**
 * Draws one circle per page in a row, the selected one in the selected colour, sized to the dots
 * plus the view's padding; the radius and gap setters take dp and keep pixels. Unlike the library,
 * XML attributes given to the constructors are not read, and a new selection redraws at once with
 * no animation.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;
    private int radiusPx = dpToPx(6);
    private int paddingPx = dpToPx(8);
    private int selectedColor = Color.parseColor("#ffffff");
    private int unselectedColor = Color.parseColor("#33ffffff");

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() { return count; }

    public void setCount(int count) {
        if (count < 0) count = 0;
        this.count = count;
        if (selection >= count) selection = Math.max(0, count - 1);
        requestLayout();
        invalidate();
    }

    public int getSelection() { return selection; }

    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(selection, Math.max(0, count - 1)));
        invalidate();
    }

    /** The dot radius, in dp. */
    public void setRadius(int radiusDp) {
        this.radiusPx = dpToPx(Math.max(0, radiusDp));
        requestLayout();
        invalidate();
    }

    public int getRadius() { return radiusPx; }

    public void setPadding(int paddingDp) {
        this.paddingPx = dpToPx(Math.max(0, paddingDp));
        requestLayout();
        invalidate();
    }

    public int getSelectedColor() { return selectedColor; }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getUnselectedColor() { return unselectedColor; }

    public void setUnselectedColor(int color) {
        this.unselectedColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count == 0 ? 0 : count * radiusPx * 2 + (count - 1) * paddingPx;
        int height = radiusPx * 2;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + radiusPx;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + radiusPx + i * (radiusPx * 2f + paddingPx);
            paint.setColor(i == selection ? selectedColor : unselectedColor);
            canvas.drawCircle(cx, cy, radiusPx, paint);
        }
    }

    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}

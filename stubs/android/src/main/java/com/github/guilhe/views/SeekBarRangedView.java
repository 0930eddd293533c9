// Stand-in for SeekBarRangedView (com.github.guilhe.views), which Maven Central does not serve: a
// bar with two thumbs that pick a range between minValue and maxValue.
package com.github.guilhe.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.Nullable;

public class SeekBarRangedView extends View {
    public interface OnSeekBarRangedChangeListener {
        void onChanged(SeekBarRangedView view, float minValue, float maxValue);

        void onChanging(SeekBarRangedView view, float minValue, float maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMinValue = 0f;
    private float selectedMaxValue = 100f;
    private boolean draggingMin;
    private boolean dragging;
    @Nullable private OnSeekBarRangedChangeListener listener;

    public SeekBarRangedView(Context context) {
        super(context);
    }

    /**
     * Custom XML attributes are never read here, so a range, colours or thumb images set in a
     * layout are ignored and these defaults stay, whereas the library's view applies them.
     */
    public SeekBarRangedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBarRangedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSeekBarRangedChangeListener(@Nullable OnSeekBarRangedChangeListener listener) {
        this.listener = listener;
    }

    public float getMinValue() { return minValue; }

    public void setMinValue(float value) {
        minValue = Math.min(value, maxValue);
        selectedMinValue = clamp(selectedMinValue);
        selectedMaxValue = clamp(selectedMaxValue);
        invalidate();
    }

    public float getMaxValue() { return maxValue; }

    public void setMaxValue(float value) {
        maxValue = Math.max(value, minValue);
        selectedMinValue = clamp(selectedMinValue);
        selectedMaxValue = clamp(selectedMaxValue);
        invalidate();
    }

    public float getSelectedMinValue() { return selectedMinValue; }

    public float getSelectedMaxValue() { return selectedMaxValue; }

    public void setSelectedMinValue(float value) { setSelectedMinValue(value, false); }

    /** Moves the lower thumb (never past the upper one) and reports the new range. */
    public void setSelectedMinValue(float value, boolean animate) {
        // The animate flag is ignored here, so the thumb jumps straight to the new value, whereas
        // the library's view animates the move when the flag is true.
        selectedMinValue = Math.min(clamp(value), selectedMaxValue);
        invalidate();
        if (listener != null) listener.onChanged(this, selectedMinValue, selectedMaxValue);
    }

    public void setSelectedMaxValue(float value) { setSelectedMaxValue(value, false); }

    /** Moves the upper thumb (never below the lower one) and reports the new range. */
    public void setSelectedMaxValue(float value, boolean animate) {
        // As with the lower thumb, animate is ignored and the move is immediate.
        selectedMaxValue = Math.max(clamp(value), selectedMinValue);
        invalidate();
        if (listener != null) listener.onChanged(this, selectedMinValue, selectedMaxValue);
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float thumbRadius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float valueToX(float value) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        float span = maxValue - minValue;
        return span == 0f ? left : left + (value - minValue) / span * (right - left);
    }

    private float xToValue(float x) {
        float left = getPaddingLeft() + thumbRadius();
        float right = getWidth() - getPaddingRight() - thumbRadius();
        if (right <= left) return minValue;
        return clamp(minValue + (x - left) / (right - left) * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.round(thumbRadius() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float radius = thumbRadius();
        paint.setStrokeWidth(radius / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(valueToX(minValue), cy, valueToX(maxValue), cy, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawLine(valueToX(selectedMinValue), cy, valueToX(selectedMaxValue), cy, paint);
        canvas.drawCircle(valueToX(selectedMinValue), cy, radius, paint);
        canvas.drawCircle(valueToX(selectedMaxValue), cy, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = xToValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // the nearer thumb follows the finger
                draggingMin = Math.abs(value - selectedMinValue) <= Math.abs(value - selectedMaxValue);
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                if (draggingMin) selectedMinValue = Math.min(value, selectedMaxValue);
                else selectedMaxValue = Math.max(value, selectedMinValue);
                invalidate();
                if (listener != null) listener.onChanging(this, selectedMinValue, selectedMaxValue);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onChanged(this, selectedMinValue, selectedMaxValue);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

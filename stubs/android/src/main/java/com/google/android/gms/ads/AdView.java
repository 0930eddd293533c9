// Stand-in for Google Mobile Ads (com.google.android.gms.ads), kept out of the build by choice: no
// ad server is reached, so every request answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A banner's frame: it takes the banner's size, and stays empty since no ad is served. */
public class AdView extends FrameLayout {
    @Nullable private AdSize adSize;
    @Nullable private String adUnitId;

    public AdView(@NonNull Context context) {
        super(context);
    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(@NonNull AdSize adSize) {
        if (this.adSize != null) throw new IllegalStateException("The ad size can only be set once on AdView.");
        this.adSize = adSize;
        requestLayout();
    }

    @Nullable public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(@NonNull String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        this.adUnitId = adUnitId;
    }

    @Nullable public String getAdUnitId() { return adUnitId; }

    public void loadAd(@NonNull AdRequest adRequest) {
        if (adSize == null || adUnitId == null) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        // no fill: the frame stays empty
        removeAllViews();
    }

    /** Ends the banner: nothing was loaded, so only the empty frame is cleared. */
    public void destroy() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) { super.onMeasure(widthMeasureSpec, heightMeasureSpec); return; }
        setMeasuredDimension(resolveSize(adSize.getWidthInPixels(getContext()), widthMeasureSpec),
                resolveSize(adSize.getHeightInPixels(getContext()), heightMeasureSpec));
    }
}

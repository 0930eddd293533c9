// Stand-in for Google Mobile Ads (com.google.android.gms.ads), kept out of the build by choice: no
// ad server is reached, so every request answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    /** Show was called on an ad that has not loaded. */
    public static final int ERROR_CODE_NOT_READY = 1;

    private final String adUnitId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RewardedAd(@NonNull Context context, @NonNull String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @NonNull public String getAdUnitId() { return adUnitId; }

    /** Never loads: no ad server, so the callback hears "no fill". */
    public boolean isLoaded() {
        return false;
    }

    public void loadAd(@NonNull AdRequest adRequest, @NonNull RewardedAdLoadCallback callback) {
        mainHandler.post(() -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void show(@NonNull Activity activity, @NonNull RewardedAdCallback callback) {
        mainHandler.post(() -> callback.onRewardedAdFailedToShow(ERROR_CODE_NOT_READY));
    }
}

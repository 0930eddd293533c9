// Stand-in for Google Mobile Ads (com.google.android.gms.ads), kept out of the build by choice: no
// ad server is reached, so every request answers "no fill" and no ad is ever shown.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {
    @NonNull String getType();

    int getAmount();
}

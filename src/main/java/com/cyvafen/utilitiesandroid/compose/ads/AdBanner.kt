/*
 * Shows a standard-size banner ad with an 8 dp gap above and below it, using a live AdView outside
 * previews and a grey block inside them.
 */
package com.cyvafen.utilitiesandroid.compose.ads

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun AdBanner(adId: String) {
    Spacer(modifier = Modifier.height(8.dp))
    // LocalInspectionMode is true when rendering a preview, so no AdView is built and no ad
    // request is sent there.
    if (!LocalInspectionMode.current) {
        AndroidView(
            factory = { context ->
                AdView(context).apply {
                    setAdSize(AdSize.BANNER)
                    setAdUnitId(adId)
                    // The factory runs when the view is created, which is when the ad is
                    // requested; onRelease then destroys the view once it leaves composition.
                    loadAd(AdRequest.Builder().build())
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onRelease = { adView -> adView.destroy() }
        )
    } else {
        // Placeholder shown in previews instead of a live ad
        Spacer(modifier = Modifier.height(50.dp).background(Color.LightGray))
    }
    Spacer(modifier = Modifier.height(8.dp))
}

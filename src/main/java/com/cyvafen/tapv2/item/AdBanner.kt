/*
 * Embeds a Google Mobile Ads banner in a Compose layout, with an 8 dp spacer above and below it.
 * The AdView is built, configured and asked to load inside the factory, and it is destroyed when
 * Compose releases the view.
 */
package com.cyvafen.tapv2.item

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

@Composable
fun AdBanner(adId: String) {
    Spacer(modifier = Modifier.height(8.dp))

    val modifier = Modifier
        .fillMaxWidth()

    AndroidView(
        modifier = modifier,
        factory = { context ->
            AdView(context).apply {
                // The size and unit id are set before loadAd. There is no update block, so a later
                // adId change does not reach a view that already exists.
                this.setAdSize(AdSize.BANNER)
                this.setAdUnitId(adId)
                // Load the ad
                loadAd(AdRequest.Builder().build())
            }
        },
        onRelease = { adView -> adView.destroy() }
    )

    Spacer(modifier = Modifier.height(8.dp))
}

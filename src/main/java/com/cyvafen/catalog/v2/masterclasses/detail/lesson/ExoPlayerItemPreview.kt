/*
 * Renders two previews of the same mock video, one inline without autoplay and one full screen
 * with autoplay; the mock data must hold a second module with at least one video.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun ExoPlayerItemPreview() {
    ExoPlayerItem(
        item = JourneyMockData.modules[1].videos[0],
        playNextVideo = {},
        isFullScreen = false,
        shouldAutoPlay = false,
        modifier = Modifier.padding(16.dp)
    )
    ExoPlayerItem(
        item = JourneyMockData.modules[1].videos[0],
        playNextVideo = {},
        isFullScreen = true,
        shouldAutoPlay = true,
        modifier = Modifier.padding(16.dp)
    )
}

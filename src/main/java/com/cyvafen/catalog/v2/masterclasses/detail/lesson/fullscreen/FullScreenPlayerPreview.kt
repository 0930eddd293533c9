/*
 * Shows the full-screen player in the Compose preview, with a real but empty player, fixed zero
 * state and no-op callbacks.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.exoplayer2.ExoPlayer

@Preview
@Composable
fun ExoPlayerItemPreview() {
    // Builds a real ExoPlayer from the preview context; time and duration start at 0 and no media
    // is set.
    val context = LocalContext.current
    // remember keeps one player across recompositions instead of building a new one each time.
    val exoPlayer = remember { ExoPlayer.Builder(context).build() }
    // Releases the player when the preview leaves composition.
    DisposableEffect(exoPlayer) { onDispose { exoPlayer.release() } }
    FullScreenPlayer(
        startAtPosition = 0L,
        exoPlayer = exoPlayer,
        onClose = {},
        playNextVideo = {},
        currentTime = mutableLongStateOf(0L),
        totalDuration = mutableLongStateOf(0L),
        shouldAutoPlay = false
    )
}

package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.google.android.exoplayer2.ExoPlayer

@Preview
@Composable
fun ExoPlayerItemPreview() {
    // Builds a real ExoPlayer from the preview context; time and duration start at 0 and no media
    // is set.
    FullScreenPlayer(
        startAtPosition = 0L,
        exoPlayer = ExoPlayer.Builder(LocalContext.current).build(),
        onClose = {},
        playNextVideo = {},
        currentTime = mutableLongStateOf(0L),
        totalDuration = mutableLongStateOf(0L),
        shouldAutoPlay = false
    )
}

/*
 * Creates the full-screen Player.Listener, which updates totalDuration on each event batch and, on
 * STATE_ENDED, resets currentTime to 0 before calling onPlayNextVideo.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player

fun FullScreenPlayerListener(
    onPlayNextVideo: () -> Unit,
    currentTime: MutableState<Long>,
    totalDuration: MutableState<Long>
) = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_ENDED) {
            // Unlike the inline listener, this one does not keep the finished position, so the
            // counter restarts from zero.
            currentTime.value = 0L
            onPlayNextVideo()
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // An unknown duration counts as 0
        totalDuration.value = player.duration.coerceAtLeast(0L)
    }
}

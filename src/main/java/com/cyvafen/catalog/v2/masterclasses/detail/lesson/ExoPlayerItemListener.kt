/*
 * Creates a Player.Listener that copies player state into Compose state: each event batch
 * refreshes totalDuration, and reaching STATE_ENDED copies lastKnownPosition into currentTime and
 * then asks for the next video.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.runtime.MutableState
import com.google.android.exoplayer2.Player

fun ExoPlayerItemListener(
    currentTime: MutableState<Long>,
    onPlayNextVideo: () -> Unit,
    lastKnownPosition: MutableState<Long>,
    totalDuration: MutableState<Long>
) = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_ENDED) {
            // Keep the last known position when playback ends
            currentTime.value = lastKnownPosition.value
            onPlayNextVideo()
        }
    }

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // ExoPlayer reports an unknown duration as a negative value, which this turns into 0.
        totalDuration.value = player.duration.coerceAtLeast(0L)
    }
}

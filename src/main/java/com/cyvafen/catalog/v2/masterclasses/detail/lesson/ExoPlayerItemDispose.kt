/*
 * Supplies the cleanup for a DisposableEffect that owns an ExoPlayer; Compose runs it when the
 * effect leaves composition or its keys change.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

fun DisposableEffectScope.ExoPlayerItemDispose(
    exoPlayer: ExoPlayer,
    listener: Player.Listener,
    lifecycle: Lifecycle,
    observer: LifecycleEventObserver
): DisposableEffectResult = onDispose {
    // Stop listening and free the player
    exoPlayer.removeListener(listener)
    exoPlayer.pause()
    // After release this player cannot be used again, so any later playback needs a new instance.
    exoPlayer.release()
    // Remove lifecycle observer
    lifecycle.removeObserver(observer)
}

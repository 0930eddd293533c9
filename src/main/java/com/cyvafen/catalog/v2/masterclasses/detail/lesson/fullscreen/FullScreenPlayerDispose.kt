/*
 * Gives the full-screen player the same cleanup as the inline one: the listener is removed first
 * so no callbacks write state during teardown, then the player is paused and released and the
 * observer is dropped.
 */
package com.cyvafen.catalog.v2.masterclasses.detail.lesson.fullscreen

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

fun DisposableEffectScope.FullScreenPlayerDispose(
    exoPlayer: ExoPlayer,
    listener: Player.Listener,
    lifecycle: Lifecycle,
    observer: LifecycleEventObserver
): DisposableEffectResult = onDispose {
    // Stop listening and free the player
    exoPlayer.removeListener(listener)
    exoPlayer.pause()
    exoPlayer.release()
    // Remove lifecycle observer
    lifecycle.removeObserver(observer)
}

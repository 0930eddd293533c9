/*
 * Contract between PlayerFragment and the player UI, covering setup, callbacks and lifecycle
 * calls.
 */
package com.cyvafen.videoplayer

import android.view.View

import com.cyvafen.utilitiesandroid.eventbus.player.PlayerStatus

interface VideoPlayerView {
    val rootView: View
    fun setVideoUrls(urls: List<String>)
    fun setCloseButtonVisibility(isVisible: Boolean)
    fun setOnCloseButtonClickListener(listener: (Unit) -> Unit)
    fun setOnPlayerDataSourceErrorListener(listener: (Unit) -> Unit)
    /**
     * PlayerFragment passes a signal level from 0 to 4 here.
     */
    fun initializePlayer(wifiStrength: Int)
    fun releasePlayer()
    fun changePlayerStatus(status: PlayerStatus)
    fun hideSystemUi()
    fun retry()
}

/*
 * Builds an ExoPlayer for the URL extra in onCreate and shows it full screen through a
 * StyledPlayerView embedded in Compose. The player's life follows the activity's: it is paused in
 * onStop, then released and cleared in onDestroy. newIntent is the only shown way to supply the
 * extra, because its key is private.
 */
package com.cyvafen.calendar.eventdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays a live class's recording full screen; the close icon ends the activity. The player is
 * released with the activity.
 */
class VideoPlayerActivity : ComponentActivity() {

    /**
     * The field is nullable so onDestroy can release the player and drop the reference. After
     * that, the safe calls do nothing.
     */
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // orEmpty keeps the value non-null when the extra is absent.
        val recordingUrl = intent.getStringExtra(EXTRA_RECORDING_URL).orEmpty()
        // playWhenReady is set before prepare, so playback starts on its own once enough media has
        // loaded.
        val exoPlayer = ExoPlayer.Builder(this).build().apply {
            setMediaItem(MediaItem.fromUri(recordingUrl))
            playWhenReady = true
            prepare()
        }
        player = exoPlayer
        setContent {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                // The factory runs when the view is created and attaches the local exoPlayer, the
                // same instance that is stored in the field.
                AndroidView(
                    modifier = Modifier.fillMaxSize(),
                    factory = { context -> StyledPlayerView(context).apply { this.player = exoPlayer } }
                )
                // Closing calls finish, which leads to onDestroy and the player's release.
                IconButton(
                    onClick = { finish() },
                    modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
                    content = ComposableSingletonsVideoPlayerActivityKt.lambda1
                )
            }
        }
    }

    /**
     * The player is only paused here, not released, so it keeps its media and position while the
     * activity is not visible.
     */
    override fun onStop() {
        super.onStop()
        player?.pause()
    }

    /**
     * The player is released before super.onDestroy and the field is set to null, so a later call
     * finds nothing to release.
     */
    override fun onDestroy() {
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_RECORDING_URL = "recording_url"

        /**
         * The URL is stored under the private key, which is the one onCreate reads.
         */
        fun newIntent(context: Context, recordingUrl: String): Intent =
            Intent(context, VideoPlayerActivity::class.java).putExtra(EXTRA_RECORDING_URL, recordingUrl)
    }
}

/*
 * Plays one YouTube video and closes as soon as the player changes fullscreen state. onCreate
 * reads the video id from the launching intent, then ties the player view to the activity
 * lifecycle and cues the id once the player is ready.
 */
package com.cyvafen.activitydetail.youtube

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyvafen.activitydetail.databinding.ActivityYoutubePlayerBinding
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import timber.log.Timber

class YoutubePlayerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityYoutubePlayerBinding
    var videoId: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.let {
            // videoId stays empty when the intent has no extras or no entry under the key.
            videoId = it.getString(YOUTUBE_ID_KEY, "")
        }
        initYoutubePlayer()
    }

    private fun initYoutubePlayer() {
        // Registering the player view as a lifecycle observer needs the binding, so this must run
        // after inflation in onCreate.
        lifecycle.addObserver(binding.videoYoutubePlayer)
        binding.videoYoutubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Cueing loads the video at 0 seconds without starting playback.
                youTubePlayer.cueVideo(videoId, 0f)
            }
        })
        binding.videoYoutubePlayer.addFullScreenListener(object : YouTubePlayerFullScreenListener {

            override fun onYouTubePlayerEnterFullScreen() {
                Timber.i("Youtube: enter fullscreen")
                // Both fullscreen transitions finish the activity, so the player's own fullscreen
                // state is never kept.
                finish()
            }

            override fun onYouTubePlayerExitFullScreen() {
                Timber.i("Youtube: exit fullscreen")
                finish()
            }

        })
    }

    override fun attachBaseContext(base: Context?) {
        // Falls back to baseContext when the system passes null, then wraps the chosen context.
        super.attachBaseContext(ContextWrapper.wrap(base ?: baseContext))
    }

    companion object {
        private const val YOUTUBE_ID_KEY = "YOUTUBE_VIDEO_ID"
    }
}

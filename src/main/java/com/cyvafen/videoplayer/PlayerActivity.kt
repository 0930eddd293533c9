/*
 * Full-screen host Activity for video playback that reads its launch extras and places a single
 * PlayerFragment over the whole window. getStartActivityIntent writes the extras under the same
 * private keys that onCreate reads back, so launching through it keeps both sides in step. If no
 * URL list arrives, the activity backs out instead of showing a player. Closing the fragment
 * finishes the activity.
 */
package com.cyvafen.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.cyvafen.utilitiesandroid.language.ContextWrapper

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint(AppCompatActivity::class)
class PlayerActivity : Hilt_PlayerActivity() {

    private var activityId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the display on while this window is visible, so the screen does not time out
        // during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (intent.getIntegerArrayListExtra(VIDEO_URL_LINKS) == null) {
            Timber.tag("PlayerActivityException")
                .e("Expected an ArrayUrlString as an extra.")
        }

        // Without the extra, activityId keeps its default of 0.
        if (intent.hasExtra(ACTIVITY_ID)) {
            activityId = intent.getIntExtra(ACTIVITY_ID, 0)
        }

        // A null list sends control to the else branch, which leaves through onBackPressed instead
        // of showing a player.
        val urlLinks = intent.getStringArrayListExtra(VIDEO_URL_LINKS)
        val isSkipActive = intent.getBooleanExtra(IS_SKIP_ACTIVE, false)
        val skipSeconds = intent.getIntExtra(SKIP_SECONDS, 0)
        val showChangeActivity = intent.getBooleanExtra(SHOW_CHANGE_ACTIVITY, false)
        val currentTime = intent.getLongExtra(CURRENT_TIME, 0)

        // The fragment is always built as a full-screen, non-custom video with its close button
        // shown; the remaining options come from the intent.
        if (urlLinks != null) {
            val fragment =
                PlayerFragment.newInstance(
                    urls = urlLinks.toList(),
                    activityId = activityId,
                    isCustomVideo = false,
                    isFullscreen = true,
                    showCloseButton = true,
                    isSkipActive = isSkipActive,
                    skipSecond = skipSeconds,
                    showChangeActivity = showChangeActivity,
                    currentTime = currentTime
                )
            // Both the close button and the retry dialog's negative choice in the fragment end up
            // here and finish the activity.
            fragment.setOnCloseListener {
                finish()
            }
            // Replacing into android.R.id.content puts the fragment directly in the window's
            // content area, so no layout is inflated; commitAllowingStateLoss commits even if
            // state has already been saved.
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment).commitAllowingStateLoss()
        } else {
            onBackPressed()
        }
    }

    override fun attachBaseContext(baseContext: Context?) {
        // A null base context falls back to the activity's current baseContext before it is passed
        // to ContextWrapper.wrap.
        super.attachBaseContext(ContextWrapper.wrap(baseContext ?: this.baseContext))
    }

    companion object {
        private const val ACTIVITY_ID = "player.activity.id"
        private const val VIDEO_URL_LINKS = "player.url"
        private const val IS_SKIP_ACTIVE = "player.is.skip.active"
        private const val SKIP_SECONDS = "player.skip.seconds"
        private const val SHOW_CHANGE_ACTIVITY = "player.show.change.activity"
        private const val CURRENT_TIME = "player.current.time"

        /**
         * Builds an explicit intent for PlayerActivity that carries the URL list and playback
         * options.
         */
        fun getStartActivityIntent(
            context: Context,
            url: ArrayList<String>,
            activityId: Int,
            isSkipActive: Boolean,
            skipSeconds: Int,
            showChangeActivity: Boolean,
            currentTime: Long
        ): Intent {
            val intent = Intent(context, PlayerActivity::class.java)
            intent.putExtra(VIDEO_URL_LINKS, url)
            intent.putExtra(ACTIVITY_ID, activityId)
            intent.putExtra(IS_SKIP_ACTIVE, isSkipActive)
            intent.putExtra(SKIP_SECONDS, skipSeconds)
            intent.putExtra(SHOW_CHANGE_ACTIVITY, showChangeActivity)
            intent.putExtra(CURRENT_TIME, currentTime)
            return intent
        }
    }
}

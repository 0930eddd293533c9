/*
 * Fragment that runs one video player view and ties it to the fragment lifecycle. newInstance
 * packs every option into the arguments bundle, onCreate unpacks them, onCreateView builds a
 * VideoPlayerAndroidView with the injected event bus, disposables and schedulers, and
 * onViewCreated wires the URLs, the close and error callbacks, and a subscription to player status
 * events. The player is started and released in onStart/onStop on API levels above M and in
 * onResume/onPause at M and below. A timed wake lock is taken when the view is created and
 * released in onStop. Rx subscriptions share the injected CompositeDisposable, which onDestroyView
 * clears.
 */
package com.cyvafen.videoplayer

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.android.exoplayer2.util.Util
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.common.CyvafenActionDialogFragment
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class PlayerFragment : Hilt_PlayerFragment() {

    private var playerView: VideoPlayerView? = null
    /**
     * Set by the host through setOnCloseListener and called from both the close button and the
     * retry dialog's negative choice; while it is null, those actions do nothing.
     */
    private var onCloseListener: ((Unit) -> Unit)? = null
    /**
     * Acquired in onViewCreated and released in onStop if it is still held.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private var activityId: Int = 0
    private var isCustomVideo: Boolean = false
    private var isFullscreen: Boolean = false
    private var isSkipActive: Boolean = false
    private var skipSecond: Int = 0
    private var showChangeActivity: Boolean = false
    /**
     * Assigned in onCreate, which runs before onViewCreated reads it.
     */
    private lateinit var urls: List<String>
    private var showCloseButton = true
    private var currentTime: Long = 0

    @Inject
    lateinit var uiPlayerUpdate: UiPlayerUpdateEventBus

    @Inject
    lateinit var disposables: CompositeDisposable

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().let {
            // newInstance always stores an ArrayList under this key, so the cast holds for
            // fragments built there; arguments without the key make the cast throw.
            urls = it.getStringArrayList(KEY_URLS) as ArrayList<String>
            // Reading without a default gives false when the key is missing.
            showCloseButton = it.getBoolean(KEY_SHOW_CLOSE_BUTTON)
            activityId =
                it.getInt(KEY_ACTIVITY_ID, 0)
            isCustomVideo = it.getBoolean(KEY_IS_CUSTOM_VIDEO, false)
            isFullscreen = it.getBoolean(KEY_IS_FULLSCREEN, false)
            isSkipActive = it.getBoolean(KEY_IS_SKIP_ACTIVE, false)
            skipSecond = it.getInt(KEY_SKIP_SECOND, 0)
            showChangeActivity = it.getBoolean(KEY_SHOW_CHANGE_ACTIVITY, false)
            currentTime = it.getLong(KEY_CURRENT_TIME, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view receives the playback flags when it is built; the URLs and close-button
        // visibility are applied later, in onViewCreated.
        playerView = VideoPlayerAndroidView(
            inflater,
            container,
            uiPlayerUpdate,
            disposables,
            schedulerProvider,
            isFullscreen,
            isSkipActive,
            skipSecond,
            showChangeActivity,
            currentTime
        )
        return playerView?.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        val powerManager =
            requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        // The dim-screen lock combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the
        // lock is acquired.
        wakeLock = powerManager.newWakeLock(
            PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "com.cyvafen.appkinedu:videoPlayerLock"
        ).apply {
            // 15 × 60 × 1000 = 900000 ms, so the lock releases itself after fifteen minutes even
            // if onStop never runs.
            acquire(15 * 60 * 1000L /*15 minutes*/)
        }
        playerView?.apply {
            setVideoUrls(urls)
            setCloseButtonVisibility(showCloseButton)
            // Close clicks go to the host; in PlayerActivity the host finishes the activity.
            setOnCloseButtonClickListener {
                onCloseListener?.invoke(Unit)
            }
            // A data-source error from the player opens the retry dialog instead of closing the
            // fragment.
            setOnPlayerDataSourceErrorListener {
                showRetryDialog()
            }
        }

        // Every status event on the bus is forwarded to the view; the safe call skips events that
        // arrive once playerView is null, and errors are only logged.
        uiPlayerUpdate.consume()
            .subscribe(
                {
                    playerView?.changePlayerStatus(it)
                },
                { Timber.tag("changePlayerStatusError").e(it) }
            ).addTo(disposables)
    }

    override fun onStart() {
        super.onStart()
        // Above M (API 24 and up) the player lives from onStart to onStop; at M and below it lives
        // from onResume to onPause. Each pairing is symmetric, so each initializePlayer call has
        // one matching releasePlayer call.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.initializePlayer(getWifiStrength())
        }
    }

    override fun onResume() {
        super.onResume()
        // The system UI is hidden again on every resume, whatever the API level.
        playerView?.hideSystemUi()
        if ((Util.SDK_INT <= Build.VERSION_CODES.M)) {
            playerView?.initializePlayer(getWifiStrength())
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playerView?.releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playerView?.releasePlayer()
        }
        // The isHeld check matters because the timed lock may already have expired, and releasing
        // a wake lock that is no longer held throws.
        wakeLock?.apply {
            if (isHeld) {
                release()
            }
        }
    }

    /**
     * calculateSignalLevel with 5 levels maps the connection's RSSI onto 0 to 4, with weaker
     * signals giving lower levels.
     */
    private fun getWifiStrength(): Int {
        val wifiManager =
            requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo
        return WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
    }

    /**
     * The positive choice asks the view to retry, and the negative choice calls the close
     * listener; both subscriptions go into disposables, so onDestroyView cancels them.
     */
    private fun showRetryDialog() {
        val dialogFragment =
            CyvafenActionDialogFragment.newInstance(
                getString(R.string.videoplayer_retry_dialog_title),
                getString(R.string.videoplayer_retry_dialog_body),
                getString(R.string.videoplayer_retry_dialog_positive_text),
                getString(R.string.videoplayer_retry_dialog_negative_text),
                false
            )
        // Shown through the activity's fragment manager with no tag.
        dialogFragment.show(
            requireActivity().supportFragmentManager,
            null
        )
        dialogFragment.positiveClicks.subscribe {
            playerView?.retry()
        }.addTo(disposables)
        dialogFragment.negativeClicks.subscribe {
            onCloseListener?.invoke(Unit)
        }.addTo(disposables)
    }

    /**
     * The listener is kept only in this field, not in the arguments, so a fragment that the system
     * recreates has none until the host sets it again.
     */
    fun setOnCloseListener(listener: (Unit) -> Unit) {
        onCloseListener = listener
    }

    override fun onDestroyView() {
        // Clearing before playerView is nulled stops bus events and dialog clicks from reaching a
        // view that is being torn down; clear, unlike dispose, leaves the injected container
        // usable if a new view is created.
        disposables.clear()
        super.onDestroyView()
        playerView = null
    }

    companion object {
        private const val KEY_URLS = "KEY_URLS"
        private const val KEY_SHOW_CLOSE_BUTTON = "KEY_SHOW_CLOSE_BUTTON"
        private const val KEY_ACTIVITY_ID = "KEY_ACTIVITY_ID"
        private const val KEY_IS_CUSTOM_VIDEO = "KEY_IS_CUSTOM_VIDEO"
        private const val KEY_IS_FULLSCREEN = "KEY_IS_FULLSCREEN"
        private const val KEY_IS_SKIP_ACTIVE = "KEY_IS_SKIP_ACTIVE"
        private const val KEY_SKIP_SECOND = "KEY_SKIP_SECOND"
        private const val KEY_SHOW_CHANGE_ACTIVITY = "KEY_SHOW_CHANGE_ACTIVITY"
        private const val KEY_CURRENT_TIME = "KEY_CURRENT_TIME"

        /**
         * Stores each option under the key that onCreate reads, so a fragment built here can
         * always be restored from its arguments.
         */
        fun newInstance(
            urls: List<String>,
            showCloseButton: Boolean,
            activityId: Int,
            isCustomVideo: Boolean,
            isFullscreen: Boolean,
            isSkipActive: Boolean,
            skipSecond: Int,
            showChangeActivity: Boolean,
            currentTime: Long
        ): PlayerFragment {
            return PlayerFragment().apply {
                arguments = bundleOf(
                    // Stored as an ArrayList so getStringArrayList can read it back
                    KEY_URLS to ArrayList(urls),
                    KEY_SHOW_CLOSE_BUTTON to showCloseButton,
                    KEY_ACTIVITY_ID to activityId,
                    KEY_IS_CUSTOM_VIDEO to isCustomVideo,
                    KEY_IS_FULLSCREEN to isFullscreen,
                    KEY_IS_SKIP_ACTIVE to isSkipActive,
                    KEY_SKIP_SECOND to skipSecond,
                    KEY_SHOW_CHANGE_ACTIVITY to showChangeActivity,
                    KEY_CURRENT_TIME to currentTime
                )
            }
        }
    }
}

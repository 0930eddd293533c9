/*
 * Wraps an ExoPlayer video view that plays one of two progressive HTTP URLs, picked by a route
 * velocity value or by the user, and reports playback changes to a UiPlayerUpdateEventBus and
 * optional listeners. The constructor inflates the layout and wires the button handlers, but the
 * player itself exists only after initializePlayer runs. Both the controller visibility listener
 * and a one-second timer decide whether the skip-intro and change-activity buttons are visible.
 * They base this on the current position, the skip offset and the constructor flags. releasePlayer
 * saves the position, window and play flag, so the next initializePlayer resumes from that point.
 */
package com.cyvafen.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.R as ExoR
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.eventbus.player.PlayerStatus
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.videoplayer.databinding.VideoplayerViewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The lint suppression covers the inflate with a null parent in
 * openBottomSheetTrackSelectorDialog.
 */
@SuppressLint("InflateParams")
class VideoPlayerAndroidView(
    private val inflater: LayoutInflater,
    group: ViewGroup?,
    private val uiPlayerUpdate: UiPlayerUpdateEventBus,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val isFullscreen: Boolean,
    private val isSkipActive: Boolean,
    private val skipSecond: Int,
    private val showChangeActivity: Boolean,
    private val currentTime: Long
) : VideoPlayerView {

    companion object {
        private val TAG = VideoPlayerAndroidView::class.java.simpleName
        /**
         * The pause icon is shown while video plays and the play icon while it is paused, as
         * chosen in onIsPlayingChanged.
         */
        private val PAUSE_VIDEO_ICON = UtilitiesR.drawable.ic_pause_video
        private val PLAY_VIDEO_ICON = UtilitiesR.drawable.ic_play_video
    }

    /**
     * Only changePlayerStatus checks initialization, so the click handlers, retry and
     * releasePlayer throw if they run before initializePlayer.
     */
    private lateinit var player: SimpleExoPlayer
    private val binding: VideoplayerViewBinding =
        VideoplayerViewBinding.inflate(inflater, group, false)

    /**
     * This initializer reads context through binding.root, so it must stay below the binding
     * property. Index 0 is standard quality and index 1 is high quality, matching the positions in
     * videoUrls.
     */
    private val trackList: List<String> = listOf(
        context.getString(R.string.videoplayer_standard_quality_track_title),
        context.getString(R.string.videoplayer_high_quality_track_title)
    )

    /**
     * initializePlayer and the quality dialog index this list directly. With a velocityRoute of 3
     * or more it must hold at least two URLs, or the lookup throws.
     */
    private val videoUrls: MutableList<String> = ArrayList()
    /**
     * Index into videoUrls and trackList; the adapter also receives it to mark the current choice.
     */
    private var selectedVideo: Int = 0
    /**
     * These three fields outlive a player instance: releasePlayer writes them and initializePlayer
     * reads them back.
     */
    private var playWhenReady: Boolean = true
    private var currentWindow: Int = 0
    private var uiVisible: Boolean = true
    private var playbackPosition: Long = currentTime
    /**
     * Kept separately from the shared disposables so that releasePlayer can stop only this timer.
     */
    private var positionTimer: Disposable? = null
    private var onPlayerDataSourceErrorListener: ((Unit) -> Unit)? = null
    private var onPlayerStateListener: ((String, Long, Long, Boolean) -> Unit)? = null

    init {
        binding.videoView.findViewById<ImageView>(R.id.ivVideoSettings).setOnClickListener {
            openBottomSheetTrackSelectorDialog(trackList)
        }
        // Restarting also resets the saved position, so a later release and re-initialize keeps
        // whatever position is current then.
        binding.videoView.findViewById<ImageButton>(R.id.exo_prev).setOnClickListener {
            playbackPosition = 0L
            player.seekTo(currentWindow, playbackPosition)
            uiPlayerUpdate.accept(PlayerStatus.Replay)
        }
        binding.videoView.findViewById<ImageButton>(R.id.exo_play).setOnClickListener {
            player.play()
            uiPlayerUpdate.accept(PlayerStatus.Play)
        }

        // Each subscription is added to the shared composite, so it lasts until the owner of
        // disposables clears it.
        binding.btnSkipIntro.click()
            .subscribe {
                uiPlayerUpdate.accept(PlayerStatus.SkipIntro)
                // The skip offset is in milliseconds; for example, skipSecond 90 seeks to 90000.
                player.seekTo(getSkipSecondsVideo())
                player.play()
            }
            .addTo(disposables)

        binding.btnChangeActivity.click()
            .subscribe {
                uiPlayerUpdate.accept(PlayerStatus.SwitchActivity)
            }
            .addTo(disposables)

        binding.btnPlay.click(0L)
            .subscribe {
                if (player.isPlaying) {
                    player.pause()
                } else {
                    player.play()
                }
            }
            .addTo(disposables)
    }

    /**
     * Registered at the end of initializePlayer and removed in releasePlayer before the player is
     * released.
     */
    private val playerEventListener: Player.Listener = object : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                uiPlayerUpdate.accept(PlayerStatus.Play)
            } else {
                uiPlayerUpdate.accept(PlayerStatus.Pause)
            }
            val iconSource: Int = if (isPlaying) PAUSE_VIDEO_ICON else PLAY_VIDEO_ICON
            binding.btnPlay.icon = ContextCompat.getDrawable(context, iconSource)
        }

        // A ready state is reported as "Playing" or "Pause" depending on playWhenReady. The ended
        // state also sets finish, which is passed to onPlayerStateListener together with the
        // duration and position.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            val stateString: String
            var finish: Boolean = false
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> stateString = "Idle"
                ExoPlayer.STATE_BUFFERING -> stateString = "Loading"
                ExoPlayer.STATE_READY -> {
                    stateString = if (playWhenReady) "Playing" else "Pause"
                    hideSystemUi()
                }
                ExoPlayer.STATE_ENDED -> {
                    uiPlayerUpdate.accept(PlayerStatus.Finish)
                    stateString = "Finished"
                    finish = true
                }
                else -> stateString = "UnknownState"
            }
            onPlayerStateListener?.invoke(stateString, player.contentDuration, player.currentPosition, finish)
            Timber.tag(TAG).i("changed state to $stateString playWhenReady: $playWhenReady")
        }

        // Only source errors whose cause is an HTTP data source exception reach
        // onPlayerDataSourceErrorListener; all other errors are only logged.
        override fun onPlayerError(error: ExoPlaybackException) {
            Timber.e(error, "$TAG: error")
            val cause: Throwable? = error.cause
            if (error.type == ExoPlaybackException.TYPE_SOURCE) {
                if (cause is HttpDataSource.HttpDataSourceException) {
                    Timber.tag("$TAG: ${cause.dataSpec}").e(cause)
                    onPlayerDataSourceErrorListener?.invoke(Unit)
                }
                if (cause is HttpDataSource.InvalidResponseCodeException) {
                    Timber.tag("$TAG: ${cause.dataSpec}").e(cause)
                }
            }
        }
    }

    override val rootView: View get() = binding.root

    /**
     * Valid from construction onward, because binding is inflated in a property initializer.
     */
    val context: Context
        get() = rootView.context

    /**
     * Replaces the list in place; the new URLs take effect on the next initializePlayer or quality
     * selection.
     */
    override fun setVideoUrls(urls: List<String>) {
        this.videoUrls.clear()
        this.videoUrls.addAll(urls)
    }

    override fun setCloseButtonVisibility(isVisible: Boolean) {
        binding.ivCloseVideo.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setOnCloseButtonClickListener(listener: (Unit) -> Unit) {
        binding.ivCloseVideo.setOnClickListener { listener(Unit) }
    }

    override fun initializePlayer(velocityRoute: Int) {
        // Caps video at SD size whichever URL is played.
        val trackSelector = DefaultTrackSelector(context)
        trackSelector.setParameters(
            trackSelector
                .buildUponParameters()
                .setMaxVideoSizeSd()
        )

        player = SimpleExoPlayer.Builder(context, DefaultRenderersFactory(context))
            .setTrackSelector(trackSelector)
            .setLoadControl(DefaultLoadControl())
            .build()
        binding.videoView.player = player

        // Runs whenever the playback controls are shown or hidden. It recomputes the overlay
        // buttons at once instead of waiting for the next timer tick.
        binding.videoView.setControllerVisibilityListener { visibility ->
            run {
                binding.btnPlay.visibility = if (visibility == View.GONE) View.GONE else View.VISIBLE
                uiVisible = visibility != View.GONE
                // The button is visible only while the controls are up, skipping is active and
                // playback is before the offset. For example, with a 90-second skip, position
                // 30000 is below 90000, so it shows.
                binding.btnSkipIntro.visibility = if (player.currentPosition < getSkipSecondsVideo() &&
                    uiVisible &&
                    isSkipActive
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // This is the inverse of the timer's condition: the button shows only strictly
                // after the skip offset. When skipping is inactive the offset is 0, so it shows
                // from any position past 0.
                binding.btnChangeActivity.visibility =
                    if (player.currentPosition <= getSkipSecondsVideo() ||
                        !uiVisible ||
                        isFullscreen ||
                        !showChangeActivity
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                if (visibility == View.GONE) {
                    uiPlayerUpdate.accept(PlayerStatus.HideControls)
                } else {
                    hideSystemUi()
                    uiPlayerUpdate.accept(PlayerStatus.ShowControls)
                }
            }
        }
        // Tints the library's buffering spinner, which is looked up by its ExoPlayer id inside the
        // root view.
        rootView.findViewById<ProgressBar>(ExoR.id.exo_buffering)
            .indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, UtilitiesR.color.cyvafenMain))

        player.addAnalyticsListener(EventLogger(trackSelector))
        // Set before prepare as well, so the saved flag is in place as soon as the player loads.
        player.playWhenReady = playWhenReady
        selectedVideo = 0
        // A velocityRoute below 3 plays index 0 (standard); 3 or more plays index 1 (high). For
        // example, 2 gives 0 and 3 gives 1.
        if (velocityRoute >= 3) {
            selectedVideo = 1
        }
        val uri = Uri.parse(videoUrls[selectedVideo])
        val mediaSource: MediaSource = buildMediaSource(uri)
        player.setMediaSource(mediaSource)
        player.prepare()
        // Set after prepare from the flag saved by releasePlayer, so playback resumes as it was.
        player.playWhenReady = playWhenReady
        // Starts from playbackPosition, which holds the constructor's currentTime until
        // releasePlayer saves the position.
        player.seekTo(currentWindow, playbackPosition)
        player.addListener(playerEventListener)

        // Position changes without any controller event, so the buttons are re-evaluated every
        // second on the UI scheduler; releasePlayer removes the subscription from disposables.
        positionTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // The same conditions as the controller visibility listener, so the buttons also
                // flip while the controls stay visible and the position crosses the offset.
                run {
                    binding.btnChangeActivity.visibility =
                        if (uiVisible &&
                            !isFullscreen &&
                            player.currentPosition > getSkipSecondsVideo() &&
                            showChangeActivity
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    binding.btnSkipIntro.visibility =
                        if (uiVisible &&
                            isSkipActive &&
                            player.currentPosition < getSkipSecondsVideo()
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            }
            .addTo(disposables)
    }

    /**
     * Returns the offset in milliseconds, or 0 when skipping is inactive. For example, skipSecond
     * 15 gives 15000.
     */
    private fun getSkipSecondsVideo(): Long {
        val skipSecondsVideo: Long = if (isSkipActive) skipSecond.toLong() else 0
        return skipSecondsVideo * 1000
    }

    /**
     * Statuses other than Play, Pause and ChangeVelocity are ignored. Calls made before
     * initializePlayer are dropped silently.
     */
    override fun changePlayerStatus(status: PlayerStatus) {
        if (::player.isInitialized) {
            when (status) {
                is PlayerStatus.Play -> {
                    if (!player.isPlaying) {
                        player.play()
                    }
                }
                is PlayerStatus.Pause -> {
                    player.pause()
                }
                is PlayerStatus.ChangeVelocity -> {
                    // Applies the status's playVelocity as the player's playback speed.
                    player.setPlaybackSpeed(status.playVelocity)
                }
                else -> {
                }
            }
        }
    }

    override fun releasePlayer() {
        // The state must be read before release, since the next initializePlayer resumes from
        // these values.
        playbackPosition = player.currentPosition
        currentWindow = player.currentWindowIndex
        playWhenReady = player.playWhenReady

        // Removing the timer from the CompositeDisposable also disposes it. The click
        // subscriptions remain in the composite.
        positionTimer?.let { disposables.remove(it) }
        positionTimer = null
        player.removeListener(playerEventListener)
        player.release()
    }

    override fun setOnPlayerDataSourceErrorListener(listener: (Unit) -> Unit) {
        this.onPlayerDataSourceErrorListener = listener
    }

    private fun openBottomSheetTrackSelectorDialog(trackList: List<String>) {
        val bottomSheetDialog = BottomSheetDialog(context)
        val view = inflater.inflate(R.layout.bottom_sheet_track_selector, null)
        val trackListView: ListView = view.findViewById(R.id.lvTrackQuality)
        val adapter = TrackSelectorAdapter(context, trackList, selectedVideo)
        trackListView.adapter = adapter
        trackListView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            run {
                // Re-seeks to the current position before swapping sources. Passing false for both
                // reset flags to prepare keeps that position, so the change of quality continues
                // from the same point.
                val playerPosition = player.currentPosition
                player.seekTo(currentWindow, playerPosition)
                val uri = Uri.parse(videoUrls[position])
                val mediaSource: MediaSource = buildMediaSource(uri)
                player.prepare(mediaSource, false, false)
                player.playWhenReady = true
                // Updated after the switch, so the next dialog and the next initializePlayer both
                // use the chosen quality.
                selectedVideo = position
                bottomSheetDialog.dismiss()
            }
        }
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        // Dismissal, whether by a selection or by the user, calls hideSystemUi.
        bottomSheetDialog.setOnDismissListener { hideSystemUi() }
    }

    /**
     * Builds a fresh progressive source with a default HTTP data source for each call; it is used
     * both on start and on a quality change.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource
            .Factory(DefaultHttpDataSource.Factory(), DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(uri))
    }

    override fun hideSystemUi() {
    }

    /**
     * Re-prepares the media source already set on the player, for example after a playback error;
     * the player must already exist.
     */
    override fun retry() {
        player.prepare()
    }
}

/*
 * A Groupie list item that binds the activity video card and forwards its taps to the caller as
 * UiAction values. It follows one of two paths: Cyvafen videos, or custom videos (YouTube, Vimeo
 * or direct media links). bind stores the binding in viewRoot first, because every visibility
 * helper reaches the views through it. It then picks the path's controls and cover, and last wires
 * the click and player-status subscriptions. Those subscriptions sit in a per-bind
 * CompositeDisposable inside the caller's one. unbind drops them along with the YouTube listeners.
 * Mute state and playback speed live on the item, so they carry over when the same item is bound
 * again.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import androidx.core.content.ContextCompat

import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityVideoBinding
import com.cyvafen.model.activity.player.ActivityDetailPlayerData
import com.cyvafen.model.activity.player.ActivityPlayerArea
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.eventbus.ActivityUpdatedEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateType
import com.cyvafen.utilitiesandroid.eventbus.player.PlayerStatus
import com.cyvafen.utilitiesandroid.eventbus.player.UiPlayerUpdateEventBus
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawableCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import timber.log.Timber

/**
 * isCustomVideo picks the path for the whole item. The caller owns disposables, and this item only
 * adds to it and removes from it. babyName is put into the "have you tried it" message.
 */
class VideoPlayerItem(
    private val detail: ActivityDetailPlayerData,
    private val isCustomVideo: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    private val uiPlayerUpdate: UiPlayerUpdateEventBus,
    private val babyName: String,
    private val isCyvafenClassActivity: Boolean,
    private val disposables: CompositeDisposable,
    private val activityUpdatedBus: ActivityUpdatedEventBus
) : BindableItem<ItemActivityVideoBinding>() {

    /**
     * Null until the first bind, and every helper goes through it with ?., so a call made before
     * binding changes nothing. It is not cleared on unbind.
     */
    private var viewRoot: ItemActivityVideoBinding? = null
    /**
     * Flipped only at the end of validateMuteIcon, after the icon is drawn for the old value.
     * Starting from false, the first tap draws the volume-off icon and sends OnMuteClick(true).
     */
    private var isMute = false
    /**
     * Set only in validateCustomPlaceHolder, when the extern URL contains "vimeo".
     */
    private var isVimeoVideo: Boolean = false

    /**
     * Starts at 1 and stays in the range 1 to 2 in steps of 0.25.
     */
    private var currentVideoVelocity: Float = 1f

    private var bindDisposables: CompositeDisposable? = null
    private var youtubePlayerListener: AbstractYouTubePlayerListener? = null
    private var youtubeFullScreenListener: YouTubePlayerFullScreenListener? = null

    companion object {}

    /**
     * Controls are hidden first. The path's init then turns some back on: both paths show
     * goBackPlayerBtn, and the Cyvafen path also shows fullscreen.
     */
    override fun bind(viewBinding: ItemActivityVideoBinding, position: Int) {
        viewRoot = viewBinding
        hideUiItemsWhenPlaying()

        if (isCustomVideo) {
            initCustomUiControllers()
            validateCustomPlaceHolder(viewBinding)
        } else {
            initCyvafenUiControllers()
            setPlaceHolder(viewBinding)
        }

        setActions(viewBinding)
    }

    /**
     * Runs before the view holder is reused, so the per-bind subscriptions stop sending clicks and
     * player status to this item.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemActivityVideoBinding>) {
        clearBindSubscriptions()
        // The YouTube view may be recycled into another item, so this item's listeners leave it.
        youtubePlayerListener?.let { viewHolder.binding.videoYoutubePlayer.removeYouTubePlayerListener(it) }
        youtubeFullScreenListener?.let { viewHolder.binding.videoYoutubePlayer.removeFullScreenListener(it) }
        youtubePlayerListener = null
        youtubeFullScreenListener = null
        super.unbind(viewHolder)
    }

    private fun clearBindSubscriptions() {
        // CompositeDisposable.remove also disposes what it removes, so the per-bind subscriptions
        // end here as well as leaving the caller's composite.
        bindDisposables?.let { disposables.remove(it) }
        bindDisposables = null
    }

    private fun setActions(viewBinding: ItemActivityVideoBinding) {
        // Subscriptions go into a per-bind CompositeDisposable held in the caller's one; it is
        // disposed on rebind or unbind, or when the owner clears it.
        clearBindSubscriptions()
        // This local shadows the field of the same name, so each addTo below goes into the
        // per-bind composite and not straight into the caller's.
        val disposables = CompositeDisposable().also {
            this.disposables.add(it)
            bindDisposables = it
        }
        // Player status from the shared bus drives the completion prompt and control visibility
        // while this item is bound.
        uiPlayerUpdate.consume().subscribeBy(
            onNext = { status ->
                updatePlayerComponents(status)
            },
            onError = {
                Timber.tag("mutePlayerError").e(it)
            },
        ).addTo(disposables)

        // Shows the speed kept on the item, which may differ from x1 after an earlier bind.
        viewBinding.txtVelocity.text = loadCurrentVelocity()

        with(viewBinding) {
            goBackPlayerBtn.click().subscribe {
                uiActionListener.invoke(UiAction.OnBackClick)
            }.addTo(disposables)

            btnMute.click().subscribe {
                // The icon is updated and isMute flipped before the action is built, so
                // OnMuteClick carries the new state.
                validateMuteIcon(viewBinding.root.context)
                uiActionListener.invoke(UiAction.OnMuteClick(isMute))
            }.addTo(disposables)

            playVideoLayout.click().subscribe {
                // Reported as viewed on every tap, for Vimeo and non-Vimeo videos alike.
                activityUpdatedBus.accept(UpdateType.Viewed(detail.id, isCyvafenClassActivity))
                // isVimeoVideo is set only on the custom path, so Cyvafen videos always go through
                // OnPlayClick.
                if (isVimeoVideo) {
                    // isVimeoVideo is true only when externVideoUrl contains "vimeo", so the URL
                    // is non-null here.
                    uiActionListener.invoke(UiAction.OnOpenResourceClick(detail.externVideoUrl!!))
                } else {
                    showUiItemsWhenPlaying()
                    uiActionListener.invoke(
                        UiAction.OnPlayClick(
                            skipSecond = detail.skipSecond,
                            isSkip = detail.isSkipActive,
                            onPlayList = getOnPlayList(),
                            area = getCyvafenArea(detail.area),
                            activityId = detail.id
                        )
                    )
                }
            }.addTo(disposables)

            fullscreen.click().subscribe {
                // Same arguments as OnPlayClick, but the playing controls are not shown first.
                uiActionListener.invoke(
                    UiAction.OnFullScreenPlayClick(
                        skipSecond = detail.skipSecond,
                        isSkip = detail.isSkipActive,
                        onPlayList = getOnPlayList(),
                        area = getCyvafenArea(detail.area),
                        activityId = detail.id
                    )
                )
            }.addTo(disposables)

            // Missing milestones are sent as an empty list. Only the first prenatal tag's name is
            // sent, or null if there are no tags.
            btnTriedYes.click().subscribe {
                uiActionListener.invoke(
                    UiAction.OnCompletedClick(
                        activityId = detail.id,
                        areaId = detail.areaId,
                        milestones = detail.milestones ?: listOf(),
                        prenatalTagName = detail.prenatalTags?.firstOrNull()?.name
                    )
                )
            }.addTo(disposables)

            // Cycles the playback speed in 0.25 steps up to x2, then back to x1
            txtVelocity.click().subscribe {
                // From 1 the values go 1.25, 1.5, 1.75, 2. At exactly 2 the test fails, so the
                // next tap goes back to 1.
                currentVideoVelocity =
                    if (currentVideoVelocity < 2)
                        currentVideoVelocity + 0.25f
                    else 1f
                viewBinding.txtVelocity.text = loadCurrentVelocity()
                uiActionListener.invoke(UiAction.OnChangeVideoVelocity(currentVideoVelocity))
            }.addTo(disposables)
        }
    }

    /**
     * Uses Float's default text, so 1 shows as "x1.0" and 1.25 as "x1.25".
     */
    private fun loadCurrentVelocity(): CharSequence = ("x${currentVideoVelocity}")

    /**
     * A null area gives UNKNOWN. Otherwise the area's id is looked up through CyvafenArea.fromId.
     */
    private fun getCyvafenArea(area: ActivityPlayerArea?): CyvafenArea =
        area?.let { CyvafenArea.fromId(it.id) } ?: CyvafenArea.UNKNOWN

    /**
     * Any other status leaves the view unchanged.
     */
    private fun updatePlayerComponents(status: PlayerStatus) {
        when (status) {
            is PlayerStatus.Finish -> validateUiVideoCompleted()
            is PlayerStatus.HideControls -> hideUiItemsWhenPlaying()
            is PlayerStatus.ShowControls -> showUiItemsWhenPlaying()
            else -> {}
        }
    }

    private fun validateUiVideoCompleted() {
        // Only answers that are exactly false count. A milestone whose answer is null is not
        // treated as unfinished.
        val milestonesNotCompleted = detail.milestones?.filter {
            it.answer == false
        }

        // The prompt needs completed to be exactly false, so null does not show it. With
        // milestones [true, null], nothing is filtered and the prompt shows. With [false], it
        // stays hidden. This method only ever sets the prompt to visible.
        if (detail.completed == false && (milestonesNotCompleted.isNullOrEmpty() || detail.milestones.isNullOrEmpty())) {
            viewRoot?.apply {
                llHaveYouTriedIt.visibility = View.VISIBLE
                tvHaveYouTriedMsg.text = String.format(
                    root.context.getString(R.string.have_you_tried_the_activity),
                    babyName
                )
            }
        }
    }

    /**
     * Branches on the state before the toggle. If viewRoot is null, the whole block is skipped and
     * isMute does not change, so the click handler then sends the old value.
     */
    private fun validateMuteIcon(context: Context) {
        viewRoot?.btnMute?.run {
            if (isMute) {
                this.apply {
                    strokeWidth = 0
                    strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.cyvafenTransparent
                        )
                    )
                    setIconResource(R.drawable.ic_volume_up)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.black_opacity_50
                        )
                    )
                    iconTint = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.cyvafenWhite)
                    )
                }
            } else {
                this.apply {
                    strokeWidth = 4
                    strokeColor = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.cyvafenWhite)
                    )
                    setIconResource(R.drawable.ic_volume_off)
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            R.color.cyvafenTransparent
                        )
                    )
                    iconTint = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.cyvafenWhite)
                    )
                }
            }
            isMute = !isMute
        }
    }

    override fun getLayout(): Int = R.layout.item_activity_video

    override fun initializeViewBinding(view: View): ItemActivityVideoBinding {
        return ItemActivityVideoBinding.bind(view)
    }

    /**
     * The item always takes a single span, whatever the span count.
     */
    override fun getSpanSize(position: Int, spanCount: Int) = 1

    private fun setPlaceHolder(binding: ItemActivityVideoBinding) {
        with(binding) {
            when {
                // Cyvafen covers prefer mediaUrl over the provider thumbnail. If neither is
                // present, the cover is left as is.
                !detail.mediaUrl.isNullOrEmpty() -> {
                    imgVideoCover.loadImage(detail.mediaUrl.toString())
                }
                // Used only when mediaUrl is null or empty and the size3 thumbnail is not empty.
                !detail.videoProviderThumbnails?.size3.isNullOrEmpty() -> {
                    imgVideoCover.loadImage(detail.videoProviderThumbnails?.size3.toString())
                }
            }
        }
    }

    private fun validateCustomPlaceHolder(binding: ItemActivityVideoBinding) {
        with(binding) {
            val externUrl = detail.externVideoUrl
            // Set before the YouTube check, so a URL containing both "vimeo" and a YouTube host
            // marks the item as Vimeo and also starts the YouTube player.
            isVimeoVideo = externUrl?.contains("vimeo") == true
            when {
                !externUrl.isNullOrEmpty() && (externUrl.contains("youtube") || externUrl.contains("youtu.be")) -> {
                    // On this path, cover and play overlay are not set here. initYoutubePlayer
                    // hides the overlay and shows the YouTube view instead.
                    initYoutubePlayer(binding)
                }
                else -> {
                    // A video counts as ready with a non-empty size3 video URL, a non-empty videos
                    // list, or mediaContent equal to exactly "video/mp4".
                    val isVideoReady = !detail.videoUrls?.size3.isNullOrEmpty() ||
                            !detail.videos.isNullOrEmpty() ||
                            (!detail.mediaContent.isNullOrEmpty() && detail.mediaContent == "video/mp4")
                    val mediaUrl = !detail.mediaUrl.isNullOrEmpty()
                    when {
                        (detail.mediaUrl == null) && (detail.videoThumbnails?.size3 != null) -> {
                            imgVideoCover.loadImage(detail.videoThumbnails?.size3.toString())
                        }
                        mediaUrl -> imgVideoCover.loadImage(detail.mediaUrl.toString())
                        else -> imgVideoCover.loadDrawableCenterCrop(
                            R.drawable.custom_activity_no_image_found
                        )
                    }
                    // A Vimeo link keeps the play overlay visible even with no playable media,
                    // because tapping it opens the link rather than playing here.
                    playVideoLayout.visibility =
                        if (isVideoReady || isVimeoVideo) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Mute and speed stay invisible for custom videos. showUiItemsWhenPlaying and
     * hideUiItemsWhenPlaying never touch them on this path.
     */
    private fun initCustomUiControllers() {
        viewRoot?.apply {
            goBackPlayerBtn.visibility = View.VISIBLE
            btnMute.visibility = View.INVISIBLE
            txtVelocity.visibility = View.INVISIBLE
        }
    }

    /**
     * Unlike the custom path, fullscreen is shown here. Mute and speed appear only once
     * showUiItemsWhenPlaying runs.
     */
    private fun initCyvafenUiControllers() {
        viewRoot?.apply {
            btnMute.visibility = View.INVISIBLE
            txtVelocity.visibility = View.INVISIBLE
            goBackPlayerBtn.visibility = View.VISIBLE
            fullscreen.visibility = View.VISIBLE
        }
    }

    /**
     * Reached only when the extern URL is non-empty, so the view is made visible and the !! below
     * holds.
     */
    private fun initYoutubePlayer(binding: ItemActivityVideoBinding) {
        customUiYoutubeControl()
        with(binding) {
            videoYoutubePlayer.visibility =
                if (detail.externVideoUrl.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            val videoId = getVideoId(detail.externVideoUrl!!)

            // Listeners from an earlier bind are removed before new ones are added, so a rebind
            // does not stack duplicate callbacks on the same view.
            youtubePlayerListener?.let { videoYoutubePlayer.removeYouTubePlayerListener(it) }
            youtubeFullScreenListener?.let { videoYoutubePlayer.removeFullScreenListener(it) }

            videoYoutubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // The video is cued at 0 seconds but not started. If no id could be read, the
                    // link is handed to the caller to open instead.
                    videoId?.let {
                        youTubePlayer.cueVideo(it, 0f)
                    } ?: kotlin.run {
                        uiActionListener.invoke(UiAction.OnOpenResourceClick(detail.externVideoUrl!!))
                    }
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    super.onStateChange(youTubePlayer, state)
                    // Only the PLAYING state is reported. Pause, buffering and end are passed to
                    // the superclass only.
                    if (state == PlayerConstants.PlayerState.PLAYING) {
                        uiActionListener.invoke(UiAction.OnYoutubePlayClick)
                    }
                }
            }.also { youtubePlayerListener = it })

            videoYoutubePlayer.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    Timber.i("Youtube: enter fullscreen")
                    // Entering fullscreen in the YouTube view is handed to the caller with the
                    // parsed id.
                    uiActionListener.invoke(UiAction.OnYoutubeFullScreenClick(videoId.toString()))
                }

                override fun onYouTubePlayerExitFullScreen() {
                    Timber.i("Youtube: exit fullscreen")
                }
            }.also { youtubeFullScreenListener = it })
        }
    }

    private fun showUiItemsWhenPlaying() {
        viewRoot?.apply {
            goBackPlayerBtn.visibility = View.VISIBLE
            fullscreen.visibility = View.VISIBLE
            if (!isCustomVideo) {
                btnMute.visibility = View.VISIBLE
                txtVelocity.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the item's own player, play overlay, fullscreen, mute and speed controls, leaving the
     * YouTube view as the only player. goBackPlayerBtn is left as it was.
     */
    private fun customUiYoutubeControl() {
        viewRoot?.apply {
            fullscreen.visibility = View.INVISIBLE
            videoPlayerView.visibility = View.GONE
            playVideoLayout.visibility = View.GONE
            fullscreen.visibility = View.GONE
            btnMute.visibility = View.GONE
            txtVelocity.visibility = View.GONE
        }
    }

    /**
     * Mirrors showUiItemsWhenPlaying but uses INVISIBLE, so the hidden controls keep their layout
     * space.
     */
    private fun hideUiItemsWhenPlaying() {
        viewRoot?.apply {
            goBackPlayerBtn.visibility = View.INVISIBLE
            fullscreen.visibility = View.INVISIBLE
            if (!isCustomVideo) {
                btnMute.visibility = View.INVISIBLE
                txtVelocity.visibility = View.INVISIBLE
            }
        }
    }

    // Takes the id from "watch?v=<id>" or "youtu.be/<id>" style links
    private fun getVideoId(videoUrl: String): String? {
        return when {
            // Later parameters are dropped: "watch?v=abc&t=10" and "youtu.be/abc?t=10" give "abc".
            videoUrl.contains("v=") -> videoUrl.substringAfter("v=").substringBefore("&")
            // Checked only when the URL has no "v=", so "youtu.be/abc" gives "abc" and a URL with
            // neither pattern gives null.
            videoUrl.contains("be/") -> videoUrl.substringAfter("be/").substringBefore("?")
            else -> null
        }
    }

    /**
     * Builds a new list on each call: the videos entries in order, then size1, then size2. size3
     * is never added, and the list is empty when all of these are null.
     */
    private fun getOnPlayList(): MutableList<String> {
        val list = mutableListOf<String>()
        detail.videos?.forEach { item ->
            list.add(item)
        }
        detail.videoUrls?.size1?.let {
            list.add(it)
        }
        detail.videoUrls?.size2?.let {
            list.add(it)
        }
        return list
    }
}

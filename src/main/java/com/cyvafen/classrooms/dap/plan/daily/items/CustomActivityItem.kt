/*
 * Renders one custom activity as a list row and turns taps into ClassroomsDailyUiAction values
 * sent to the uiAction callback. During bind, the icon and header colour are picked from the
 * activity type, and then validateImage chooses between an embedded YouTube player, a play overlay
 * and a cover image. Taps on the button or the title open the activity detail. Taps on the cover
 * or the play overlay go through openVideo, which collects video URLs from videoMedia or the first
 * S3 file and falls back to the detail screen when it finds none. The YouTube listeners are kept
 * in fields so a later bind, or unbind, can detach them from a recycled view.
 */
package com.cyvafen.classrooms.dap.plan.daily.items

import android.view.View
import coil.load
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ItemCustomActivityBinding
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.model.classrooms.response.ClassroomCustomActivity
import com.cyvafen.model.common.CustomActivityArea
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawableCenterCrop
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.resources
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * One row per custom activity; it never navigates itself but sends actions through uiAction. Its
 * click subscriptions go into the caller's disposable, so they end only when the caller clears or
 * disposes it.
 */
internal class CustomActivityItem(
    private val customActivity: ClassroomCustomActivity,
    private val instanceId: Int,
    private val activityNumber: Int,
    private val uiAction: (ClassroomsDailyUiAction) -> Unit,
    private val disposable: CompositeDisposable
) : BindableItem<ItemCustomActivityBinding>() {

    /**
     * Drawable and colour resource ids, chosen by activity type in validateIcon and
     * validateHeaderColor.
     */
    companion object {

        private val ACTIVITY_ICON_DEFAULT = R.drawable.ic_play_icon
        private val ACTIVITY_ICON_WEBINAR = R.drawable.ic_webinar_activity
        private val ACTIVITY_ICON_INTERACTIVE = R.drawable.ic_interactive_activity

        private val ACTIVITY_TYPE_WEBINAR_COLOR = R.color.catalog_custom_activity_type_webinar
        private val ACTIVITY_TYPE_INTERACTIVE_COLOR =
            R.color.catalog_custom_activity_type_interactive

    }

    /**
     * Held so validateImage and unbind can detach exactly the listeners this item added to the
     * player view; null means none is attached.
     */
    private var youtubePlayerListener: YouTubePlayerListener? = null
    private var youtubeFullScreenListener: YouTubePlayerFullScreenListener? = null

    override fun getLayout(): Int {
        return R.layout.item_custom_activity
    }

    override fun initializeViewBinding(view: View): ItemCustomActivityBinding {
        return ItemCustomActivityBinding.bind(view)
    }

    override fun bind(viewBinding: ItemCustomActivityBinding, position: Int) {
        with(viewBinding) {
            with(root) {
                validateIcon(viewBinding)
                validateHeaderColor(viewBinding)

                classroomsDapCustomActivityNumber.append(" #${itemCount}")

                classroomsDapCustomActivityTitle.text = customActivity.name
                classroomsDapCustomActivityPurpose.text = customActivity.purpose

                validateImage(viewBinding)

                // The label is built from the dap_activity_number format with activityNumber,
                // replacing whatever text the number view held.
                classroomsDapCustomActivityNumber.text =
                    String.format(context.getString(R.string.dap_activity_number), activityNumber)

                // Each tap source keeps only its first click per second, so a double tap sends one
                // action.
                btnClassroomsDapViewCustomActivity.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        invokeViewActivity()
                    }.addTo(disposable)

                classroomsDapCustomActivityTitle.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        invokeViewActivity()
                    }.addTo(disposable)

                // Cover taps try the video first; openVideo falls back to the detail screen when
                // it finds no URL.
                activityCover.clicks()
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe {
                        openVideo()
                    }.addTo(disposable)
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemCustomActivityBinding>) {
        // The YouTube view may be recycled into another item, so this item's listeners leave it.
        youtubePlayerListener?.let { viewHolder.binding.videoYoutubePlayer.removeYouTubePlayerListener(it) }
        youtubeFullScreenListener?.let { viewHolder.binding.videoYoutubePlayer.removeFullScreenListener(it) }
        // Clearing the fields keeps a later bind from trying to remove listeners that belong to
        // another view.
        youtubePlayerListener = null
        youtubeFullScreenListener = null
        super.unbind(viewHolder)
    }

    private fun validateIcon(binding: ItemCustomActivityBinding) {
        with(binding) {
            with(root) {
                // Unknown or missing types get the default play icon.
                val iconId = when (customActivity.activityType) {
                    "interactive_session" -> {
                        ACTIVITY_ICON_INTERACTIVE
                    }

                    "webinar_session" -> {
                        ACTIVITY_ICON_WEBINAR
                    }

                    else -> ACTIVITY_ICON_DEFAULT
                }

                classroomsDapCustomActivityIcon.load(iconId)
            }
        }
    }

    private fun validateHeaderColor(binding: ItemCustomActivityBinding) {
        with(binding) {
            with(root) {
                // A null areaId falls back to the PHYSICAL area; its colour is used only for types
                // other than webinar and interactive.
                val area = CyvafenArea.fromId(customActivity.areaId?: CyvafenArea.PHYSICAL.id)

                val headerColor = when (customActivity.activityType) {
                    "webinar_session" -> ACTIVITY_TYPE_WEBINAR_COLOR
                    "interactive_session" -> ACTIVITY_TYPE_INTERACTIVE_COLOR
                    else -> area.resources().color
                }

                classroomsDapCustomActivityHeader.setBackgroundColor(context, headerColor)
            }
        }
    }

    private fun validateImage(binding: ItemCustomActivityBinding) {
        with(binding) {
            with(root) {
                val hasMPExclusive =
                    customActivity.videoMedia?.size1?.isNotEmpty() == true
                val hasS3Files: Boolean = hasS3Videos()
                val youtubeURL: String? = customActivity.movieUrl
                val hasYoutubeURL = (youtubeURL != null && youtubeURL.length > 0)

                // The YouTube player shows only for a non-empty movieUrl.
                videoYoutubePlayer.visibility = if (hasYoutubeURL) View.VISIBLE else View.GONE
                if (hasYoutubeURL) {
                    val url = youtubeURL.toString()
                    // INVISIBLE keeps the cover's space; the visibility set further down may
                    // override this.
                    activityCover.visibility = View.INVISIBLE
                    val videoId: String? = getVideoId(url)
                    // Listeners from an earlier bind of this item are removed first, so repeated
                    // binds do not stack callbacks on the same player.
                    youtubePlayerListener?.let { videoYoutubePlayer.removeYouTubePlayerListener(it) }
                    youtubeFullScreenListener?.let { videoYoutubePlayer.removeFullScreenListener(it) }
                    videoYoutubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            // cueVideo loads the video at 0 seconds without playing it; a URL
                            // whose id cannot be parsed is handed to the host to open externally.
                            if (videoId != null) {
                                youTubePlayer.cueVideo(videoId, 0f)
                            } else {
                                uiAction(ClassroomsDailyUiAction.OpenExternUrl(url))
                            }
                        }
                    }.also { youtubePlayerListener = it })
                    videoYoutubePlayer.addFullScreenListener(object : YouTubePlayerFullScreenListener {
                        override fun onYouTubePlayerEnterFullScreen() {
                            Timber.i("Youtube: enter fullscreen")
                            // Full screen is handled by the host, which receives the parsed id.
                            uiAction.invoke(ClassroomsDailyUiAction.OpenYoutubeFullScreen(videoId.toString()))
                        }

                        override fun onYouTubePlayerExitFullScreen() {
                            Timber.i("Youtube: exit fullscreen")
                        }
                    }.also { youtubeFullScreenListener = it })
                }
                // The first thumbnail_url record of the first S3 file, if any, supplies the cover
                // image.
                val hasImageUrl = customActivity.s3Files?.firstOrNull()
                    ?.serviceUrls?.firstOrNull { it.recordType == "thumbnail_url" }
                val hasImageUrlFromMp = hasImageUrl?.url.isNullOrEmpty().not()
                val showPlay = hasMPExclusive || hasS3Files
                // Whenever showPlay is true the negated part is false, so showCover reduces to
                // hasYoutubeURL && showPlay. For example, an S3 mp4 plus a movieUrl gives true,
                // while an S3 mp4 alone, or a movieUrl alone, gives false.
                val showCover = (!(hasMPExclusive || hasS3Files || hasImageUrlFromMp) || hasYoutubeURL) && (showPlay)

                playVideoLayout.visibility = if (showPlay) View.VISIBLE else View.GONE
                playVideoLayout.setOnClickListener {
                    openVideo()
                }

                // This runs after the YouTube branch and decides the cover's final state: GONE
                // only when showCover is true, VISIBLE otherwise.
                activityCover.visibility = if (showCover) View.GONE else View.VISIBLE
                // A thumbnail record supplies the image; without one, a placeholder drawable is
                // loaded center-cropped.
                if (hasImageUrl != null) activityCover.loadImage(hasImageUrl.url ?: customActivity.videoThumbnails?.size3.toString()) else activityCover.loadDrawableCenterCrop(R.drawable.custom_activity_no_image_found)

            }
        }
    }

    /**
     * True when the first S3 file lists an mp4_url or dash_url at any position, or an hls_url at
     * index 2 or later, because && binds tighter than ||. So an hls_url at index 0 or 1 does not
     * count. A missing file or list gives false.
     */
    private fun hasS3Videos(): Boolean {
        return customActivity.s3Files?.firstOrNull()
            ?.serviceUrls?.withIndex()?.any { (index, url) ->
                url.recordType == "mp4_url" || url.recordType == "dash_url" || url.recordType == "hls_url" && index > 1
            } == true
    }

    private fun openVideo() {
        val videos = arrayListOf<String>()

        // videoMedia takes precedence: when it is non-null, its size1 and size2 URLs are used and
        // S3 files are not checked, even if both sizes are null.
        if (customActivity.videoMedia != null) {
            customActivity.videoMedia?.size1?.let {
                videos.add(it)
            }
            customActivity.videoMedia?.size2?.let {
                videos.add(it)
            }
        } else if (hasS3Videos()) {
            // Only mp4 URLs are collected, from last to first, so a file with only dash or hls
            // entries yields an empty list.
            customActivity.s3Files?.firstOrNull()
                ?.serviceUrls?.reversed()?.forEach { url ->
                    if (url.recordType == "mp4_url") {
                        videos.add(url.url)
                    }
                }
        }

        // An empty list falls back to the detail screen, so a cover tap always leads somewhere.
        if (videos.isNotEmpty()) {
            uiAction(
                ClassroomsDailyUiAction.OpenVideoScreen(
                    instanceId = instanceId,
                    activityId = customActivity.id,
                    areaId = customActivity.areaId ?: CustomActivityArea.PHYSICAL.id,
                    actType = customActivity.activityType,
                    videoUrl = videos,
                    number = activityNumber
                )
            )
        } else {
            invokeViewActivity()
        }
    }

    /**
     * Shared by the button, the title and openVideo's fallback; a null areaId is sent as the
     * PHYSICAL area's id.
     */
    private fun invokeViewActivity() {
        uiAction(
            ClassroomsDailyUiAction.OpenCustomActivityDetail(
                activityId = customActivity.id,
                areaId = customActivity.areaId ?: CustomActivityArea.PHYSICAL.id,
                activityType = customActivity.activityType
            )
        )
    }

    /**
     * Takes the id after the first "v=", checked before "be/", without the parameters that follow.
     * "watch?v=abc&t=5" gives "abc", and "be/abc?t=5" gives "abc". Any other form gives null.
     */
    private fun getVideoId(youtubeURL: String): String? {
        return if (youtubeURL.contains("v=")) youtubeURL.substringAfter("v=").substringBefore("&")
        else if (youtubeURL.contains("be/")) youtubeURL.substringAfter("be/").substringBefore("?")
        else null
    }
}

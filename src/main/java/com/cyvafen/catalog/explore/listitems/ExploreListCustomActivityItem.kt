/*
 * Renders one custom activity as a row in the explore list and keeps its completion mark current.
 * When a bus is given, the constructor subscribes to it; a matching completion event updates
 * `activity.completed` and asks the adapter to redraw the row. `bind` fills the text fields and
 * picks the area label and colour from `activityType`. It then loads the thumbnail and hands over
 * to `validatePlayer`, which adds the completion icon for video activities and swaps in a YouTube
 * thumbnail where it applies. The subscription goes into the caller's `disposables`, so disposing
 * that container ends the updates.
 */
package com.cyvafen.catalog.explore.listitems

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreActivityListItemBinding
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CustomActivityArea
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImage
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class ExploreListCustomActivityItem(
    val activity: ExploreContent.CustomActivity,
    bus: ActivityCompletedBus?,
    provider: SchedulerProvider?,
    private val disposables: CompositeDisposable?,
    private val onOpenRequested: ((Int, CyvafenArea) -> Unit)?
) : BindableItem<CatalogExploreActivityListItemBinding>() {
    /**
     * Set again on every `bind`. `loadImage`, `getYoutubeThumbnail` and `formatAgeRange` all read
     * it, so they can run only after `bind` has assigned it.
     */
    private lateinit var context: Context

    init {
        // Each event is a pair of activity id and completion flag. `provider` and `disposables`
        // are force-unwrapped, so they must be non-null whenever `bus` is non-null. With a null
        // bus, no subscription is made.
        bus?.consume()?.observeOn(provider!!.ui())?.subscribe {
            if (it.first == activity.id) {
                activity.completed = it.second
                // The changed activity is passed along as the payload, so the row is bound again
                // with the new `completed` value.
                notifyChanged(this@ExploreListCustomActivityItem.activity)
            }
        }?.addTo(disposables!!)
    }

    override fun bind(binding: CatalogExploreActivityListItemBinding, position: Int) {
        context = binding.root.context

        binding.title.text = activity.name
        binding.ageRange.text = formatAgeRange(activity.ageGroup)
        binding.purpose.text = activity.purpose

        // Example: "webinar_session" gives the webinar string, and "developmental_activity" with
        // an `areaId` gives that area's own string. An unknown type, or a developmental one with
        // no `areaId`, gives the literal "Developmental".
        val area = when (activity.activityType) {
            "interactive_session" -> context.getString(INTERACTIVE_TYPE)
            "webinar_session" -> context.getString(WEBINAR_TYPE)
            "developmental_activity" -> activity.areaId?.let {
                // Requires the area to have resources with a string, or the `!!` throws.
                context.getString(CustomActivityArea.fromId(it).resources()?.string!!)
            } ?: "Developmental"
            else -> "Developmental"
        }

        binding.area.text = area

        // A developmental activity with no `areaId` takes the PHYSICAL area's colour. An unknown
        // type, or a null area colour, falls back to the webinar colour.
        val color: Int = when (activity.activityType) {
            "interactive_session" -> ACTIVITY_TYPE_INTERACTIVE_TEXT_COLOR
            "webinar_session" -> ACTIVITY_TYPE_WEBINAR_TEXT_COLOR
            "developmental_activity" -> {
                val areaId = activity.areaId?.let { CustomActivityArea.fromId(it) } ?: CustomActivityArea.PHYSICAL
                areaId.resources()?.color
            }
            else -> ACTIVITY_TYPE_WEBINAR_TEXT_COLOR
        } ?: ACTIVITY_TYPE_WEBINAR_TEXT_COLOR
        binding.area.setTextColor(ContextCompat.getColor(context, color))
        // The row shares its layout with ExploreListActivityItem; a custom activity shows neither
        // tag, so none is left over from a recycled row.
        binding.viewDoneTag.visibility = View.GONE
        binding.favoriteTag.visibility = View.GONE

        binding.root.setOnClickListener {
            // The nullable `areaId` is passed to `CyvafenArea.fromId` as it is.
            onOpenRequested?.invoke(activity.id, CyvafenArea.fromId(activity.areaId))
        }

        if (!activity.thumbnail.isNullOrEmpty()) {
            loadImage(activity.thumbnail, binding)
        }

        // Runs after the thumbnail load, so a YouTube row ends up showing the YouTube thumbnail
        // instead of `activity.thumbnail`.
        validatePlayer(activity.movieUrl, binding)
    }

    override fun getId(): Long = activity.id.toLong()

    override fun initializeViewBinding(view: View) = CatalogExploreActivityListItemBinding.bind(view)

    override fun getLayout(): Int = R.layout.catalog_explore_activity_list_item

    /**
     * For a null or empty URL it returns at once and leaves the icon and image as they are.
     */
    private fun validatePlayer(videoUrl: String?, binding: CatalogExploreActivityListItemBinding) {
        if (videoUrl.isNullOrEmpty()) return
        binding.icon.visibility = View.VISIBLE
        // A null `completed` counts as completed and shows the completed drawable.
        if (activity.completed ?: true)
            binding.icon.setImageResource(R.drawable.catalog_component_completed)
        else
            binding.icon.setImageResource(R.drawable.catalog_overlay_black_rounded_12)
        // The URL is matched by substring, so any URL containing "youtube" or "youtu.be" counts as
        // YouTube.
        if (videoUrl.contains("youtube") || videoUrl.contains("youtu.be")) {
            binding.image.loadImage(getYoutubeThumbnail(activity.movieUrl.toString()))
        } else {
            // A non-YouTube video loads the thumbnail again; if the thumbnail is null, `loadImage`
            // shows the default image.
            loadImage(activity.thumbnail, binding)
        }
    }

    private fun loadImage(imageUrl: String?, binding: CatalogExploreActivityListItemBinding) {
        // A null URL loads `DEFAULT_CLASSROOM_IMAGE` instead. The image is centre-cropped first
        // and then given 6dp rounded corners, with a crossfade.
        Glide.with(context)
            .load(imageUrl ?: DEFAULT_CLASSROOM_IMAGE)
            .transform(CenterCrop(), RoundedCorners(UnitUtils.convertDiptoPix(context, 6)))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)
    }

    /**
     * "…watch?v=abc&t=9" gives "abc", and "youtu.be/abc?t=9" gives "abc". Because "v=" is checked
     * first, it wins when both patterns appear. Any other form gives null.
     */
    private fun getVideoId(videoUrl: String): String? {
        return when {
            videoUrl.contains("v=") -> videoUrl.substringAfter("v=").substringBefore("&")
            videoUrl.contains("be/") -> videoUrl.substringAfter("be/").substringBefore("?")
            else -> null
        }
    }

    private fun getYoutubeThumbnail(videoUrl: String): String {
        val videoId = getVideoId(videoUrl)
        // The video id is formatted into the `youtube_thumbnail` string resource, and the result
        // is round-tripped through `Uri.parse`.
        return Uri.parse(String.format(context.getString(YOUTUBE_THUMBNAIL), videoId)).toString()
    }

    /**
     * The raw age group is passed as the format argument of `catalog_range_age`.
     */
    private fun formatAgeRange(rawAgeGroup: String?) = context.getString(R.string.catalog_range_age, rawAgeGroup)

    companion object {
        private val WEBINAR_TYPE = com.cyvafen.utilitiesandroid.R.string.catalog_custom_activity_webinar_type
        private val INTERACTIVE_TYPE = com.cyvafen.utilitiesandroid.R.string.catalog_custom_activity_interactive_type
        private val ACTIVITY_TYPE_WEBINAR_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.catalog_custom_activity_type_webinar
        private val ACTIVITY_TYPE_INTERACTIVE_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.catalog_custom_activity_type_interactive
        private val YOUTUBE_THUMBNAIL = com.cyvafen.utilitiesandroid.R.string.youtube_thumbnail
        private val DEFAULT_CLASSROOM_IMAGE = com.cyvafen.utilitiesandroid.R.drawable.custom_activity_no_image_found
    }
}

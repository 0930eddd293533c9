/*
 * Fills one related-activity row. The area looked up from the activity's areaId supplies the name
 * color and the icon, and the age becomes a range label. Glide loads the thumbnail, and a tap
 * emits the activity id with its area on the relay given by the adapter.
 */
package com.cyvafen.milestonedetail

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.milestonedetail.databinding.MilestoneDetailRelatedActivityItemBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.milestones.MilestoneDetailActivity
import com.cyvafen.utilitiesandroid.resources

internal class RelatedActivityViewHolder(
    private val viewBinding: MilestoneDetailRelatedActivityItemBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        activity: MilestoneDetailActivity,
        clickRelay: PublishRelay<ActivityMetaData>
    ) {
        val area = CyvafenArea.fromId(activity.areaId)

        viewBinding.activityName.text = activity.name

        viewBinding.activityName.setTextColor(
            ContextCompat.getColor(itemView.context, area.resources().color)
        )

        viewBinding.ageRange.text = itemView.context.getString(
            R.string.milestone_detail_age_range,
            getAgeRange(activity.age)
        )

        Glide.with(viewBinding.root)
            .load(ContextCompat.getDrawable(viewBinding.root.context, area.resources().icon))
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(viewBinding.areaIcon)

        // The thumbnail is center-cropped, then given corners with a 6-pixel radius; RESOURCE
        // caches the transformed image on disk.
        Glide.with(viewBinding.root)
            .load(activity.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(RequestOptions().transform(MultiTransformation(CenterCrop(), RoundedCorners(6))))
            .into(viewBinding.image)

        // Setting the listener on each bind replaces the one from the previous item, so a recycled
        // row emits only its current activity.
        viewBinding.root.setOnClickListener {
            clickRelay.accept(ActivityMetaData(activity.id, area))
        }
    }

    /**
     * Age 3 gives "2-4" and age 1 gives "0-2"; zero or negative ages give "0-1", so the lower
     * bound never drops below zero.
     */
    private fun getAgeRange(age: Int): String = if (age <= 0) {
        "0-1"
    } else {
        "${age - 1}-${age + 1}"
    }
}

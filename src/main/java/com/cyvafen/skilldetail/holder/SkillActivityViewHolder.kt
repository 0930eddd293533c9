/*
 * Binds one activity row: the title, an age range around the activity's age, the area icon and a
 * thumbnail loaded through Glide. It then subscribes to the row's clicks so that each tap pushes
 * the bound Activity into the given relay. Every bind creates a new subscription, returned as a
 * Disposable.
 */
package com.cyvafen.skilldetail.holder

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.skill.Activity
import com.cyvafen.skilldetail.R
import com.cyvafen.skilldetail.databinding.SkillDetailItemDetailActivityBinding
import com.cyvafen.utilitiesandroid.resources
import io.reactivex.rxjava3.disposables.Disposable

class SkillActivityViewHolder(private val binding: SkillDetailItemDetailActivityBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bindData(
    activity: Activity,
    isHighlighted: Boolean,
    activityClicks: PublishRelay<Activity>
  ): Disposable {
    val area = CyvafenArea.fromId(activity.areaId)
    val ageInMonths = activity.age
    val rangeMonths = getAgeRange(ageInMonths)
    val minAge = rangeMonths.first
    val maxAge = rangeMonths.second

    with(binding) {
      title.text = activity.name
      ageRange.text = itemView.context.getString(
        R.string.skill_detail_activity_age_range,
        minAge,
        maxAge
      )
      areaIcon.setImageResource(area.resources().icon)

      Glide.with(itemView.context)
        .load(activity.thumbnail)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .apply(RequestOptions.centerCropTransform())
        .into(image)

      // Each call adds another click subscription, so the caller must dispose the returned one
      // before rebinding, or taps will also emit the earlier activity.
      return itemView.clicks()
        .map(ActivityClickMapper(activity))
        .subscribe(activityClicks)
    }
  }

  /**
   * Builds a window one month either side of msAge, so 6 gives (5, 7). Zero or negative ages give
   * (0, 1), which keeps the lower bound from going below 0.
   */
  private fun getAgeRange(msAge: Int): Pair<Int, Int> {
    return if (msAge <= 0) {
      Pair(0, 1)
    } else {
      Pair(msAge - 1, msAge + 1)
    }
  }
}

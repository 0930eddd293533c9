/*
 * Binds one explore activity to a Groupie list row, filling its name, age range, purpose and an
 * area label tinted with the area's color. It also sets a click callback that receives the id,
 * area and locked flag. bind stores the context and binding in lateinit fields, which the private
 * helpers read, so the helpers only work after those fields are set. Unlocked rows get a
 * cross-faded rounded thumbnail, the plain overlay and done, viewed and favorite tags. Locked rows
 * get the locked overlay and no tags. getId returns the activity id, which Groupie uses to match
 * rows across updates.
 */
package com.cyvafen.catalog.explore.listitems

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExploreActivityListItemBinding
import com.cyvafen.model.collections.ExploreContent
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem
import com.cyvafen.utilitiesandroid.R as UtilitiesR

class ExploreListActivityItem(
  private val activity: ExploreContent.Activity,
  private val onOpenRequested: ((Int, CyvafenArea, Boolean) -> Unit)?
) :
  BindableItem<CatalogExploreActivityListItemBinding>() {
  /**
   * Reassigned on every bind; reading either field before the first bind throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var context: Context
  private lateinit var catalogBinding: CatalogExploreActivityListItemBinding

  override fun bind(binding: CatalogExploreActivityListItemBinding, position: Int) {
    // Must come before formatAgeRange, the area lookups and the image helpers, which all read
    // context.
    context = binding.root.context
    this.catalogBinding = binding
    binding.title.text = this.activity.name
    binding.ageRange.text = formatAgeRange(this.activity.ageGroup)
    binding.purpose.text = this.activity.purpose
    val area = CyvafenArea.fromId(this.activity.areaId)
    binding.area.text = context.getString(area.resources().string)
    binding.area.setTextColor(ContextCompat.getColor(context, area.resources().color))
    // A null callback makes the click do nothing; the locked flag is passed on so the receiver
    // decides what opening a locked activity means.
    binding.root.setOnClickListener { onOpenRequested?.invoke(this.activity.id, area, this.activity.isLocked) }
    if (!this.activity.isLocked) {
      this.loadImage(this.activity.thumbnail)
      this.showDefaultIcon()
      // Completed wins over viewed: an activity that is both shows the done icon. The == true
      // check treats a null value as not completed.
      if (this.activity.completed == true) {
        binding.viewDoneTag.isVisible = true
        binding.viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_on)
      } else if (this.activity.viewed) {
        binding.viewDoneTag.isVisible = true
        binding.viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
      } else {
        // Rows are recycled, so every branch must set visibility explicitly or a tag from a
        // previously bound activity would remain.
        binding.viewDoneTag.isVisible = false
      }

      binding.favoriteTag.isVisible = this.activity.faved
    } else if (this.activity.isLocked) {
      // Locked rows use the rounded-corner loader with corner_radius_2_5 and the locked overlay.
      // They skip the cross-fade load and hide the tags that unlocked rows show.
      binding.image.loadImageRoundedCorner(this.activity.thumbnail,
        context.resources.getDimension(UtilitiesR.dimen.corner_radius_2_5))
      this.showLockedIcon()
      // Both tags are hidden here for the same recycling reason, even if the activity is completed
      // or faved.
      binding.viewDoneTag.isVisible = false
      binding.favoriteTag.isVisible = false
    }
  }

  override fun getId(): Long {
    // Ids are Ints widened to Long, so two activities with the same id would be treated as the
    // same row.
    return this.activity.id.toLong()
  }

  override fun initializeViewBinding(view: View): CatalogExploreActivityListItemBinding {
    return CatalogExploreActivityListItemBinding.bind(view)
  }

  override fun getLayout(): Int {
    return R.layout.catalog_explore_activity_list_item
  }

  private fun loadImage(urlImage: String?) {
    Glide.with(this.context).load(urlImage)
      .transform(
        CenterCrop(),
        RoundedCorners(UnitUtils.convertDiptoPix(context, 6))
      )
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(this.catalogBinding.image)
  }

  private fun showLockedIcon() {
    this.catalogBinding.icon.setImageDrawable(
      ContextCompat.getDrawable(context,
        R
          .drawable.catalog_overlay_locked_black_rounded_12))
  }

  private fun showDefaultIcon() {
    this.catalogBinding.icon.setImageDrawable(
      ContextCompat.getDrawable(context,
        R
          .drawable.catalog_overlay_black_rounded_12))
  }

  private fun formatAgeRange(age: String?): String {
    // Inserts age into the catalog_range_age format string; a null age is passed through as the
    // argument unchanged.
    return context.getString(R.string.catalog_range_age, age)
  }

  companion object
}

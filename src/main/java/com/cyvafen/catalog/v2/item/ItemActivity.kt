/*
 * Renders one catalog activity as a Groupie row: thumbnail with play or locked overlay, done and
 * favourite tags, title, purpose, an area or interest label, and a root click that hands the
 * activity to the caller. bind runs handleLockedState first, then sets the texts and label, and
 * last swaps its click subscription. That subscription is held both in clickDisposable and in the
 * caller's shared CompositeDisposable. Because bind drops the old one before adding a new one, and
 * unbind drops it again, each item keeps at most one subscription in that set.
 */
package com.cyvafen.catalog.v2.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSkillActivityBinding
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * isClass swaps the area's own name, colour, icon and tint for the first interest's name and
 * colour; onUiEventListener receives this activity on every root click.
 */
internal class ItemActivity(
    private val activity: BaseActivity.Activity,
    private val disposables: CompositeDisposable,
    private val isClass: Boolean = false,
    private val onUiEventListener: (BaseActivity.Activity) -> Unit
) : BindableItem<CatalogItemSkillActivityBinding>() {

    /**
     * Current click subscription, kept so the next bind or unbind can take it out of disposables;
     * null before the first bind and after unbind.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long = activity.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        // Another row counts as the same only if it is an ItemActivity whose activity equals this
        // one by the model's equals.
        return other is ItemActivity && other.activity == activity
    }

    override fun bind(viewBinding: CatalogItemSkillActivityBinding, position: Int) {
        val context = viewBinding.root.context!!

        // Runs before the texts are set and handles only the thumbnail, overlay and tag views.
        handleLockedState(context, viewBinding)
        val area = CyvafenArea.fromId(activity.areaId)
        val resources = area.resources()

        viewBinding.apply {
            resultTitleTv.text = activity.name
            resultPurposeTv.text = activity.purpose

            // Parenting, prenatal and unknown areas get no area label, icon or tint here, so those
            // views are cleared.
            if (area != CyvafenArea.PARENTING &&
                    area != CyvafenArea.PRENATAL &&
                    area != CyvafenArea.UNKNOWN
            ) {
                // Example: a non-class activity in any area other than the three excluded ones
                // shows that area's name in its colour, its icon, and a background tinted with
                // color20opaque.
                if (!isClass) {
                    resultAreaTv.text = context.getString(resources.string)
                    resultAreaTv.setTextColor(ContextCompat.getColor(context, resources.color))
                    ivResultAreaIcon.setImageDrawable(ContextCompat.getDrawable(context,
                            CyvafenArea.fromId(activity.areaId).resources().iconSvg))
                    clResultAreaBg.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context,
                                    CyvafenArea.fromId(activity.areaId).resources().color20opaque
                            ))
                } else {
                    // Cleared up front so a recycled view shows no stale label when the interest
                    // list yields nothing.
                    ivResultAreaIcon.isVisible = false
                    resultAreaTv.text = null

                    // A null or empty interest list leaves the label empty. hexColor is read
                    // without a leading '#', so "FF8800" becomes "#FF8800"; Color.parseColor
                    // throws IllegalArgumentException on a malformed value.
                    activity.interests?.let {
                        if (it.isNotEmpty()) {
                            resultAreaTv.text = it.first().name
                            resultAreaTv.setTextColor(Color.parseColor("#${it.first().hexColor}"))
                        }
                    }
                }
            } else {
                resultAreaTv.text = null
                ivResultAreaIcon.setImageDrawable(null)
                clResultAreaBg.backgroundTintList = null
            }

            // Each bind adds a click subscription to the caller's CompositeDisposable; unbind
            // removes and disposes it.
            clickDisposable?.let { disposables.remove(it) }
            // Each emission of the root's click stream calls the listener with the activity
            // captured by this item.
            clickDisposable = root.click()
                .subscribe {
                    onUiEventListener(activity)
                }
                .addTo(disposables)
        }
    }

    /**
     * Unlocked wins over isLocked when both are checked. If neither isUnlock() nor isLocked holds,
     * no view is touched, so a recycled row keeps its previous thumbnail and tags.
     */
    private fun handleLockedState(context: Context, binding: CatalogItemSkillActivityBinding) {
        if (activity.isUnlock()) {
            binding.resultThumbnailIv.loadImageRoundedCorner(
                    activity.videoProviderThumbnails.url,
                    context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
            )
            binding.overlayPlayIv.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.catalog_overlay_black_rounded_12))
            // Completed takes priority over viewed: an activity both completed and viewed shows
            // only the ic_done_on icon.
            if (activity.completed) {
                binding.viewDoneTag.visibility = View.VISIBLE
                binding.viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_on)
            } else if (activity.viewed) {
                binding.viewDoneTag.visibility = View.VISIBLE
                binding.viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
            } else {
                binding.viewDoneTag.visibility = View.GONE
            }

            // The favourite tag can appear only on unlocked activities.
            binding.favoriteTag.isVisible = activity.faved
        } else if (activity.isLocked) {
            // Locked rows hide both tags and use the locked overlay over the same rounded
            // thumbnail.
            binding.viewDoneTag.visibility = View.GONE
            binding.favoriteTag.visibility = View.GONE

            binding.resultThumbnailIv.loadImageRoundedCorner(
                    activity.videoProviderThumbnails.url,
                    context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
            )
            binding.overlayPlayIv.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.catalog_overlay_locked_black_rounded_12))
        }
    }

    /**
     * Removing the subscription before the view is released stops a recycled view from calling
     * this item's listener.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemSkillActivityBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout() = R.layout.catalog_item_skill_activity

    override fun initializeViewBinding(view: View) =
        CatalogItemSkillActivityBinding.bind(view)

    companion object
}

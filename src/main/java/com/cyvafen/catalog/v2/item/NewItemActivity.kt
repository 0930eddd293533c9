/*
 * Renders one activity model as a Groupie row. The row holds a thumbnail whose overlay and tags
 * depend on the unlock state, the activity's name and purpose, and a label. When isClass is false
 * the label shows the activity's area; when isClass is true it shows the first interest. bind
 * calls handleLockedState first for the thumbnail part, then fills the text and label, and finally
 * subscribes row clicks to onUiEventListener. That subscription is added to the caller's
 * CompositeDisposable. Row identity depends on the activity id alone.
 */
package com.cyvafen.catalog.v2.item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSkillActivityBinding
import com.cyvafen.model.catalog.v2.ItemBase
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@StabilityInferred(parameters = 0)
class NewItemActivity(
    private val activity: ItemBase.ActivityItem,
    private val disposables: CompositeDisposable,
    private val isClass: Boolean = false,
    private val onUiEventListener: (ItemBase.ActivityItem) -> Unit
) : BindableItem<CatalogItemSkillActivityBinding>() {

    override fun getId(): Long = activity.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        // Matches on id only, so an updated model with the same id still counts as the same row.
        return other is NewItemActivity && other.activity.id == activity.id
    }

    override fun bind(viewBinding: CatalogItemSkillActivityBinding, position: Int) {
        val context = viewBinding.root.context

        // Runs before the label code so the thumbnail, overlay and tags are set even when the
        // block below returns early.
        handleLockedState(context, viewBinding)

        // The area is resolved once here. The icon and tint below resolve it again from the same
        // areaId, so they agree with this value.
        val cyvafenArea = CyvafenArea.fromId(activity.areaId)
        val areaResources = cyvafenArea.resources()
        with(viewBinding) {
            resultTitleTv.text = activity.name
            resultPurposeTv.text = activity.purpose
            // return@with only leaves this with block. The click subscription after it is still
            // registered; PARENTING and UNKNOWN areas just clear the area label, icon and tint.
            if (cyvafenArea == CyvafenArea.PARENTING || cyvafenArea == CyvafenArea.UNKNOWN) {
                resultAreaTv.text = null
                ivResultAreaIcon.setImageDrawable(null)
                clResultAreaBg.backgroundTintList = null
                return@with
            }
            // Non-class rows take the label text, text color, icon and background tint all from
            // the area's resources.
            if (!isClass) {
                resultAreaTv.text = context.getString(areaResources.string)
                resultAreaTv.setTextColor(ContextCompat.getColor(context, areaResources.color))
                ivResultAreaIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        CyvafenArea.fromId(activity.areaId).resources().iconSvg
                    )
                )

                clResultAreaBg.apply {
                    backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            CyvafenArea.fromId(activity.areaId).resources().color20opaque
                        )
                    )
                }
            } else {
                // Class rows hide the area icon and use the label for an interest instead of the
                // area.
                ivResultAreaIcon.visibility = View.GONE
                // A null or empty interest list leaves resultAreaTv empty.
                resultAreaTv.text = null
                activity.interests?.let {
                    if (it.isNotEmpty()) {
                        resultAreaTv.text = it.first().name
                        // hexColor is joined after a "#", so "FF8800" becomes "#FF8800".
                        // Color.parseColor throws IllegalArgumentException if the result is not a
                        // color it can parse.
                        resultAreaTv.setTextColor(Color.parseColor("#" + it.first().hexColor))
                    }
                }
            }
        }
        // Each bind adds this subscription to disposables, where it stays until the caller clears
        // or disposes that composite.
        viewBinding.root.click().subscribe {
            onUiEventListener.invoke(activity)
        }.addTo(disposables)
    }

    /**
     * Checks isUnlock first and isLocked second. When both are false nothing here is changed, so
     * the thumbnail, overlay and tags keep whatever an earlier bind set.
     */
    private fun handleLockedState(context: Context, binding: CatalogItemSkillActivityBinding) {
        with(binding) {
            if (activity.isUnlock) {
                resultThumbnailIv.loadImageRoundedCorner(
                    activity.videoProviderThumbnails.url,
                    context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
                )
                overlayPlayIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.catalog_overlay_black_rounded_12
                    )
                )
                // completed takes precedence over view. view is nullable and only true counts, so
                // view=null with completed=false hides the tag.
                if (activity.completed) {
                    viewDoneTag.visibility = View.VISIBLE
                    viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_on)
                } else if (activity.view == true) {
                    viewDoneTag.visibility = View.VISIBLE
                    viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
                } else {
                    viewDoneTag.visibility = View.GONE
                }
                favoriteTag.visibility = if (activity.faved) View.VISIBLE else View.GONE
            } else if (activity.isLocked) {
                viewDoneTag.visibility = View.GONE
                favoriteTag.visibility = View.GONE

                resultThumbnailIv.loadImageRoundedCorner(
                    activity.videoProviderThumbnails.url,
                    context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
                )
                overlayPlayIv.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.catalog_overlay_locked_black_rounded_12
                    )
                )
            }
        }

    }

    override fun getLayout() = R.layout.catalog_item_skill_activity

    override fun initializeViewBinding(view: View): CatalogItemSkillActivityBinding {
        return CatalogItemSkillActivityBinding.bind(view)
    }
}

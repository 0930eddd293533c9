/*
 * Binds one weekly plan row to either a catalogue activity or a custom activity and reports clicks
 * on it. bind fills the image, title, purpose and area label from whichever activity is set. It
 * then subscribes to throttled clicks on the row and passes the id, area id and custom flag to the
 * listener. Click subscriptions go into a CompositeDisposable supplied by the caller, and
 * clickDisposable tracks this item's current one so that bind and unbind can remove it before a
 * new binding.
 */
package com.cyvafen.classrooms.weeklyplan.holder

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsWeeklyPlanActivityItemBinding
import com.cyvafen.model.classrooms.response.SkillProgrammeActivity
import com.cyvafen.utilitiesandroid.CustomAreaResources
import com.cyvafen.utilitiesandroid.UnitUtils
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

class ActivityItem(
    private val skillProgrammeActivity: SkillProgrammeActivity,
    private val onActivityClickListener: (id: Int, areaId: Int, isCustomActivity: Boolean) -> Unit,
    private val disposables: CompositeDisposable,
) : BindableItem<ClassroomsWeeklyPlanActivityItemBinding>() {
    /**
     * Holds only the current click subscription. It is taken out of the shared disposables on
     * rebind and unbind, so an old binding's handler stops firing.
     */
    private var clickDisposable: Disposable? = null

    override fun getLayout(): Int {
        return R.layout.classrooms_weekly_plan_activity_item
    }

    override fun bind(viewBinding: ClassroomsWeeklyPlanActivityItemBinding, position: Int) {
        val context = viewBinding.root.context
        // The click lambda below captures these, so clicks report whatever values the last branch
        // left here when bind returns.
        var id = 0
        var areaId = 0
        var isCustomActivity = false
        // A recycled row may still hold the previous activity's area label and hidden views.
        viewBinding.area.text = null
        viewBinding.title.isVisible = true
        viewBinding.purpose.isVisible = true
        viewBinding.icon.isVisible = true
        // Catalogue activities always supply an id, an area id and a thumbnail, and their title
        // and purpose stay visible.
        if (skillProgrammeActivity.activity != null) {
            id = skillProgrammeActivity.activity!!.id
            areaId = skillProgrammeActivity.activity!!.areaId
            isCustomActivity = false
            // The corner radius is 6 dp converted to pixels, so it looks the same across screen
            // densities.
            Glide.with(context)
                .load(skillProgrammeActivity.activity!!.videoThumbnails.size2)
                .transform(CenterCrop(), RoundedCorners(UnitUtils.convertDiptoPix(context, 6)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBinding.image)
            viewBinding.title.text = skillProgrammeActivity.activity!!.name
            viewBinding.purpose.text = skillProgrammeActivity.activity!!.purpose

            getAreaTitle(skillProgrammeActivity.activity!!.areaId)?.let { titleRes ->
                viewBinding.area.setText(titleRes)
            }
            getAreaColorById(skillProgrammeActivity.activity!!.areaId)?.let { colorRes ->
                viewBinding.area.color(context, colorRes)
            }
        }
        // This branch runs after the catalogue branch, so if both are set the custom activity's
        // id, area id, texts and image overwrite the earlier ones.
        if (skillProgrammeActivity.customActivity != null) {
            id = skillProgrammeActivity.customActivity!!.id
            // A custom activity without an area reports area 0 to the listener. Its area label
            // stays empty because the lookups get null.
            areaId = skillProgrammeActivity.customActivity!!.areaId ?: 0
            isCustomActivity = true
            // A custom activity may lack thumbnails. In that case the placeholder drawable is
            // shown and the icon is hidden.
            if (skillProgrammeActivity.customActivity!!.videoThumbnails != null) {
                skillProgrammeActivity.customActivity!!.videoThumbnails?.let {
                    Glide.with(context)
                        .load(it.size2)
                        .transform(CenterCrop(), RoundedCorners(UnitUtils.convertDiptoPix(context, 6)))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewBinding.image)
                    viewBinding.icon.isVisible = true
                }
            } else {
                Glide.with(context)
                    .load(DEFAULT_ACTIVITY_IMAGE)
                    .transform(CenterCrop(), RoundedCorners(UnitUtils.convertDiptoPix(context, 6)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewBinding.image)
                viewBinding.icon.isVisible = false
            }
            viewBinding.title.text = skillProgrammeActivity.customActivity!!.name
            viewBinding.purpose.text = skillProgrammeActivity.customActivity!!.purpose
            // A null or blank name or purpose hides its view; for example, a purpose of only
            // spaces hides the purpose line.
            viewBinding.title.isVisible =
                skillProgrammeActivity.customActivity!!.name?.isNotBlank() == true
            viewBinding.purpose.isVisible =
                skillProgrammeActivity.customActivity!!.purpose?.isNotBlank() == true
            getAreaTitle(skillProgrammeActivity.customActivity!!.areaId)?.let { titleRes ->
                viewBinding.area.setText(titleRes)
            }
            getAreaColorById(skillProgrammeActivity.customActivity!!.areaId)?.let { colorRes ->
                viewBinding.area.color(context, colorRes)
            }
        }
        // Removing the previous subscription first keeps one click handler per row when it is
        // bound again without an unbind in between.
        clickDisposable?.let { disposables.remove(it) }
        // throttleFirst passes the first click and drops any others within the next 800 ms, so a
        // quick double tap calls the listener once.
        clickDisposable = viewBinding.root.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe {
                onActivityClickListener(id, areaId, isCustomActivity)
            }
            .addTo(disposables)
    }

    /**
     * Dropping the subscription here stops this item's listener from firing through a view that is
     * later reused for another row.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ClassroomsWeeklyPlanActivityItemBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun initializeViewBinding(view: View): ClassroomsWeeklyPlanActivityItemBinding {
        return ClassroomsWeeklyPlanActivityItemBinding.bind(view)
    }

    /**
     * Maps an area id to its colour resource. It returns null for a null or unmatched id, and in
     * that case bind leaves the label's colour as it is.
     */
    @ColorRes
    private fun getAreaColorById(areaId: Int?) = when {
        areaId != null && areaId == CustomAreaResources.PHYSICAL.id -> CustomAreaResources.PHYSICAL.color
        areaId != null && areaId == CustomAreaResources.COGNITIVE.id -> CustomAreaResources.COGNITIVE.color
        areaId != null && areaId == CustomAreaResources.LINGUISTIC.id -> CustomAreaResources.LINGUISTIC.color
        areaId != null && areaId == CustomAreaResources.SOCIAL_EMOTIONAL.id -> CustomAreaResources.SOCIAL_EMOTIONAL.color
        areaId != null && areaId == CustomAreaResources.SOCIAL_EMOTIONAL.id -> CustomAreaResources.SOCIAL_EMOTIONAL.color
        else -> null
    }

    /**
     * Maps an area id to its title resource. It returns null for a null or unmatched id, which
     * leaves the area text that bind cleared empty.
     */
    @StringRes
    private fun getAreaTitle(areaId: Int?) = when {
        areaId != null && areaId == CustomAreaResources.PHYSICAL.id -> CustomAreaResources.PHYSICAL.string
        areaId != null && areaId == CustomAreaResources.COGNITIVE.id -> CustomAreaResources.COGNITIVE.string
        areaId != null && areaId == CustomAreaResources.LINGUISTIC.id -> CustomAreaResources.LINGUISTIC.string
        areaId != null && areaId == CustomAreaResources.SOCIAL_EMOTIONAL.id -> CustomAreaResources.SOCIAL_EMOTIONAL.string
        areaId != null && areaId == CustomAreaResources.SOCIAL_EMOTIONAL.id -> CustomAreaResources.SOCIAL_EMOTIONAL.string
        else -> null
    }

    companion object {
        /**
         * Placeholder image shown for a custom activity that has no thumbnails.
         */
        private val DEFAULT_ACTIVITY_IMAGE = R.drawable.classrooms_activity_no_image_found
    }
}

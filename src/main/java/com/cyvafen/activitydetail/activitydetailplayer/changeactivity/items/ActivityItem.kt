/*
 * Renders one suggested activity as a card in a Groupie list. The card shows the area icon and
 * colour, the cover thumbnail, the title, the purpose, an age span around the activity's age, up
 * to three milestone markers and a check mark for the active activity. Clicks are throttled and
 * passed as the activity id to the supplied callback. The click subscription is added to the
 * shared disposable container on bind and removed on unbind. Once the item is bound, checkUpdate
 * lets the owner move the check mark and keeps the activity's isActive flag in step.
 */
package com.cyvafen.activitydetail.activitydetailplayer.changeactivity.items

import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.activitydetail.R
import com.cyvafen.dap.databinding.DapItemCardSuggestionBinding
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

class ActivityItem(
    private val activity: Activity,
    private val disposables: CompositeDisposable,
    private val onClickListener: (Int) -> Unit
) : BindableItem<DapItemCardSuggestionBinding>() {

    override fun getLayout(): Int {
        return R.layout.dap_item_card_suggestion
    }

    override fun initializeViewBinding(view: View): DapItemCardSuggestionBinding =
        DapItemCardSuggestionBinding.bind(view)

    /**
     * Holds the latest binding, and checkUpdate and showCountMilestones do nothing until bind has
     * set it.
     */
    lateinit var viewBinding: DapItemCardSuggestionBinding

    /**
     * Kept so that unbind removes only this item's click subscription from the shared container
     * and leaves the other items' subscriptions running.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: DapItemCardSuggestionBinding, position: Int) {
        this.viewBinding = viewBinding
        val context = viewBinding.root.context
        // areaId, age, milestonesCount and answerCount are asserted non-null here and below, so a
        // null in any of them throws during bind.
        val cyvafenArea = CyvafenArea.fromId(activity.areaId!!)
        val agerRange = getAgeRange(activity.age!!)

        Glide.with(context)
            .load(cyvafenArea.resources().icon)
            .apply(RequestOptions.centerCropTransform())
            .into(viewBinding.ivIconArea)

        Glide.with(context)
            .load(activity.thumbnails?.size1)
            .apply(RequestOptions.centerCropTransform())
            .into(viewBinding.ivCoverIcon)

        viewBinding.tvTitleSuggest.text = activity.name.toString()
        viewBinding.tvTitleSuggest.color(context, cyvafenArea.resources().color)
        viewBinding.tvTextSuggest.text = activity.purpose
        // The placeholder is filled with the span, for example "11 - 13" for an age of 12.
        viewBinding.tvMonthsAge.text = context.getString(com.cyvafen.dap.R.string.dap_ageGroupParam_months)
            .format("${agerRange.first} - ${agerRange.second}")

        showCountMilestones(activity.milestonesCount!!, activity.answerCount!!)

        viewBinding.ivCheck.visibility = if (activity.isActive) View.VISIBLE else View.GONE

        // throttleFirst lets the first click through and drops any further click within 800 ms,
        // and a click on an activity with a null id is ignored.
        viewBinding.root.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe { activity.id?.let { onClickListener.invoke(it) } }
            .also { clickDisposable = it }
            .addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<DapItemCardSuggestionBinding>) {
        // Removing the subscription from a CompositeDisposable also disposes it, so the recycled
        // view stops sending clicks for this activity.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    /**
     * Given id 5, the item whose id is 5 shows the check and becomes active, and every other bound
     * item hides its check and becomes inactive; an unbound item keeps its old isActive value.
     */
    fun checkUpdate(id: Int) {
        if (this::viewBinding.isInitialized) {
            activity.isActive = id == activity.id
            viewBinding.ivCheck.visibility =
                if (activity.id == id) View.VISIBLE else View.GONE
        }
    }

    /**
     * Markers are only ever made visible or given the checked drawable, never reset, so for a
     * count of 0 or above 3 the earlier state of the view stays unchanged.
     */
    private fun showCountMilestones(avaliableMilestones: Int, completedMilestones: Int) {
        if (!this::viewBinding.isInitialized) return

        when (avaliableMilestones) {
            1 -> {
                viewBinding.ivSelected1.visibility = View.VISIBLE
            }
            2 -> {
                viewBinding.ivSelected1.visibility = View.VISIBLE
                viewBinding.ivSelected2.visibility = View.VISIBLE
            }
            3 -> {
                viewBinding.ivSelected1.visibility = View.VISIBLE
                viewBinding.ivSelected2.visibility = View.VISIBLE
                viewBinding.ivSelected3.visibility = View.VISIBLE
            }
            else -> {
                // do nothing
            }
        }

        // The answer count decides how many of the leading markers get the checked drawable, so a
        // count of 2 checks the first two markers.
        when (completedMilestones) {
            1 -> viewBinding.ivSelected1.loadDrawable(R.drawable.dap_checked_white)
            2 -> {
                viewBinding.ivSelected1.loadDrawable(R.drawable.dap_checked_white)
                viewBinding.ivSelected2.loadDrawable(R.drawable.dap_checked_white)
            }
            3 -> {
                viewBinding.ivSelected1.loadDrawable(R.drawable.dap_checked_white)
                viewBinding.ivSelected2.loadDrawable(R.drawable.dap_checked_white)
                viewBinding.ivSelected3.loadDrawable(R.drawable.dap_checked_white)
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * An age of 0 or less gives the span 0 to 1, and an age of 12 gives 11 to 13.
     */
    private fun getAgeRange(ageInMonths: Int): Pair<Int, Int> =
        if (ageInMonths <= 0) Pair(0, 1) else Pair(ageInMonths - 1, ageInMonths + 1)
}

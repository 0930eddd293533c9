/*
 * Shows one catalog activity as a Groupie list row and passes taps on it to the listener.
 * Construction subscribes to a completion bus on the UI scheduler. When the id matches, it updates
 * the activity's completed flag and asks the adapter to redraw the row. Each bind fills the title
 * and purpose, picks a locked or unlocked look, and replaces the row's tap subscription; unbind
 * drops that subscription. Every subscription lives in the caller's CompositeDisposable, so
 * disposing that composite stops both bus and tap listening.
 */
package com.cyvafen.catalog.v2.browsebyinterests.interestactivities.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemInterestActivityBinding
import com.cyvafen.catalog.v2.browsebyinterests.state.UiEvent
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.eventbus.ActivityCompletedBus
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class ItemInterestActivity(
    private val activity: BaseActivity.Activity,
    private val disposables: CompositeDisposable,
    private val isBasic: Boolean,
    completedBus: ActivityCompletedBus,
    schedulerProvider: SchedulerProvider,
    private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogItemInterestActivityBinding>() {

    init {
        // Events for other activities are ignored. For this one, the activity object is changed in
        // place so the next bind reads the new completed value. Passing the activity to
        // notifyChanged triggers that rebind.
        completedBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe { (id, completed) ->
                if (id == activity.id) {
                    activity.completed = completed
                    notifyChanged(activity)
                }
            }.addTo(disposables)
    }

    /**
     * The adapter's stable id comes from the activity id, so rows for the same activity share an
     * id.
     */
    override fun getId(): Long = activity.id.toLong()

    private var clickDisposable: Disposable? = null

    /**
     * Sameness relies on the activity's own equality, not on getId.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ItemInterestActivity && other.activity == activity

    override fun bind(viewBinding: CatalogItemInterestActivityBinding, i: Int) {
        val context = viewBinding.root.context

        handleLockedState(viewBinding, context)

        viewBinding.tvTitle.text = activity.name
        viewBinding.resultPurposeTv.text = activity.purpose

        // The earlier bind's subscription is dropped, so one tap subscription stays per item.
        clickDisposable?.let { disposables.remove(it) }
        // A tap sends the activity held by this item to the listener, including any completed
        // change made by the bus.
        clickDisposable = viewBinding.root.click().subscribe {
            onUiEventListener(
                UiEvent.OnInterestActivityClicked(
                    activity
                )
            )
        }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemInterestActivityBinding>) {
        // Removing the subscription from the CompositeDisposable also disposes it, so a recycled
        // view stops sending this row's taps.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    private fun handleLockedState(binding: CatalogItemInterestActivityBinding, context: Context) {
        // Basic users see every activity as locked. This branch hides the done and favorite tags.
        if (isBasic || activity.isLocked) {
            binding.viewDoneTag.visibility = View.GONE
            binding.favoriteTag.visibility = View.GONE
            // Both branches load the thumbnail the same way; they differ only in the overlay
            // drawable and the tag handling.
            binding.ivThumbnail.loadImageRoundedCorner(
                activity.videoProviderThumbnails.url,
                context.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium)
            )
            binding.overlayPlayIv.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.catalog_overlay_locked_black_rounded_12
                )
            )
        } else {
            binding.ivThumbnail.loadImageRoundedCorner(
                activity.videoProviderThumbnails.url,
                context.resources.getDimension(com.cyvafen.utilitiesandroid.R.dimen.corner_radius_medium)
            )
            binding.overlayPlayIv.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.catalog_overlay_black_rounded_12
                )
            )
            // Completed wins over viewed: an activity that is both shows the done icon, not the
            // viewed one.
            if (activity.completed) {
                binding.viewDoneTag.visibility = View.VISIBLE
                binding.viewDoneTag.setImageResource(com.cyvafen.utilitiesandroid.R.drawable.ic_done_on)
            } else if (activity.viewed) {
                binding.viewDoneTag.visibility = View.VISIBLE
                binding.viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
            } else {
                binding.viewDoneTag.visibility = View.GONE
            }
            binding.favoriteTag.visibility = if (activity.faved) View.VISIBLE else View.GONE
        }


    }

    override fun getLayout(): Int = R.layout.catalog_item_interest_activity

    override fun initializeViewBinding(view: View): CatalogItemInterestActivityBinding {
        return CatalogItemInterestActivityBinding.bind(view)
    }
}

/*
 * Renders one custom activity as a list row with its name, purpose, rounded thumbnail, and an
 * overlay showing either a completed badge or a dark mask. At construction the item subscribes to
 * the completion bus. A completion reported elsewhere then sets the activity's flag on the ui
 * scheduler and redraws the row. Taps become OnCenterActivityClicked events. Both subscriptions go
 * into the shared composite, but only the click one is replaced on each bind and removed on
 * unbind.
 */
package com.cyvafen.catalog.v2.classes.browsebycenter.centeractivities.item

import android.view.View

import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemCenterActivityBinding
import com.cyvafen.catalog.v2.classes.browsebycenter.state.UiEvent
import com.cyvafen.model.collections.CustomActivity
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

internal class ItemCenterActivity(
    private val activity: CustomActivity,
    private val disposables: CompositeDisposable,
    completedBus: ActivityCompletedBus,
    schedulerProvider: SchedulerProvider,
    private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogItemCenterActivityBinding>() {
    private var clickDisposable: Disposable? = null
    /**
     * The bus subscription is not kept in a field, so it lasts until the shared composite is
     * cleared or disposed, even while the row is off screen.
     */
    init {
        // Refresh the item when this activity is reported as completed elsewhere
        completedBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe { (activityId, isCompleted) ->
                if (activityId == this.activity.id) {
                    // The flag is written into the CustomActivity instance itself, so other
                    // holders of that instance see it. notifyChanged then sends the activity as
                    // the payload.
                    this.activity.completed = isCompleted
                    notifyChanged(this.activity)
                }
            }.addTo(disposables)
    }

    override fun getId(): Long = activity.id.toLong()

    override fun isSameAs(other: Item<*>): Boolean =
        other is ItemCenterActivity && other.activity == this.activity

    override fun bind(viewBinding: CatalogItemCenterActivityBinding, position: Int) {
        viewBinding.tvTitle.text = this.activity.name
        viewBinding.tvPurpose.text = this.activity.purpose
        viewBinding.ivThumbnail.loadImageRoundedCorner(
            this.activity.videoThumbnails.size3,
            6F
        )

        // completed is nullable, and null counts as not completed, so only an explicit true shows
        // the badge.
        if (this.activity.completed == true) {
            viewBinding.overlayPlayIv.setImageDrawable(
                viewBinding.root.context.getDrawable(
                    R.drawable.catalog_component_completed
                )
            )
        } else {
            viewBinding.overlayPlayIv.setImageDrawable(
                viewBinding.root.context.getDrawable(
                    R.drawable.catalog_overlay_black_rounded_12
                )
            )
        }

        // Disposing the previous click subscription before subscribing again stops one tap from
        // firing twice after a rebind.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.root.click()
            .subscribe {
                onUiEventListener(
                    UiEvent.OnCenterActivityClicked(
                        activity = activity,
                    )
                )
            }.addTo(disposables)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemCenterActivityBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_item_center_activity

    override fun initializeViewBinding(view: View): CatalogItemCenterActivityBinding =
        CatalogItemCenterActivityBinding.bind(view)

    companion object
}

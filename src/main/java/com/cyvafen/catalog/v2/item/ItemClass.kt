/*
 * Shows one class as a Groupie search row: rounded thumbnail with a locked or play overlay, done
 * and favourite tags, title, purpose, an area label in the area's colour, and a root click routed
 * to the caller. bind sets the lock state first, then the texts, then swaps its click
 * subscription. That subscription is tracked both in clickDisposable and in the shared
 * CompositeDisposable, and unbind takes it out again. isBasic comes from the caller and forces the
 * locked look whatever the class's own flags say.
 */
package com.cyvafen.catalog.v2.item

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSearchClassBinding
import com.cyvafen.model.catalog.v2.BaseActivity
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageRoundedCorner
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.kotlin.addTo
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * isBasic true makes the row look locked; onUiEventListener receives data on each root click.
 */
internal class ItemClass(
    private val data: BaseActivity.Class,
    private val isBasic: Boolean,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (BaseActivity.Class) -> Unit
) : BindableItem<CatalogItemSearchClassBinding>() {

    /**
     * Current click subscription, null before the first bind and after unbind, so bind and unbind
     * can remove it from disposables.
     */
    private var clickDisposable: Disposable? = null

    override fun getId(): Long {
        return data.id.toLong()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Another row is the same only if it is an ItemClass whose data equals this one.
        return other is ItemClass && other.data == data
    }

    override fun bind(viewBinding: CatalogItemSearchClassBinding, position: Int) {
        val context = viewBinding.root.context
        
        handleLockedState(viewBinding, context)

        // No area is skipped here: the label always takes the string and colour of whatever
        // CyvafenArea.fromId returns for areaId.
        val resources = CyvafenArea.fromId(data.areaId).resources()
        viewBinding.resultTitleTv.text = data.name
        viewBinding.resultPurposeTv.text = data.purpose
        viewBinding.resultAreaTv.text = viewBinding.root.context.getString(resources.string)
        viewBinding.resultAreaTv.setTextColor(ContextCompat.getColor(viewBinding.root.context, resources.color))

        // Dropping the previous subscription first keeps at most one click subscription per item
        // in disposables; remove also disposes it.
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = viewBinding.root.click()
            .subscribe {
                onUiEventListener(data)
            }
            .addTo(disposables)
    }

    /**
     * Removes the subscription before the view is released, so a recycled view no longer calls
     * this item's listener.
     */
    override fun unbind(viewHolder: GroupieViewHolder<CatalogItemSearchClassBinding>) {
        clickDisposable?.let { disposables.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    private fun handleLockedState(binding: CatalogItemSearchClassBinding, context: Context) {
        // Basic or locked is checked before isUnlock. That branch sets only thumbnail and overlay,
        // hiding done and favourite tags. With none of isBasic, isLocked or isUnlock
        // set, nothing here runs.
        if (isBasic || data.isLocked) {
            binding.resultThumbnailIv.loadImageRoundedCorner(
                data.videoProviderThumbnails.url,
                context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
            )
            binding.overlayPlayIv.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.catalog_overlay_locked_black_rounded_12)
            )
            binding.viewDoneTag.visibility = View.GONE
            binding.favoriteTag.isVisible = false
        } else if (data.isUnlock()) {
            binding.resultThumbnailIv.loadImageRoundedCorner(
                data.videoProviderThumbnails.url,
                context.resources.getDimension(UtilitiesR.dimen.corner_radius_medium)
            )
            binding.overlayPlayIv.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.catalog_overlay_black_rounded_12))
            // Completed takes priority over viewed; the done tag here uses ic_done_action_on.
            if (data.completed) {
                binding.viewDoneTag.visibility = View.VISIBLE
                binding.viewDoneTag.setImageResource(UtilitiesR.drawable.ic_done_action_on)
            } else if (data.viewed) {
                binding.viewDoneTag.visibility = View.VISIBLE
                binding.viewDoneTag.setImageResource(R.drawable.ic_round_viewed)
            } else {
                binding.viewDoneTag.visibility = View.GONE
            }

            // Only unlocked, non-basic classes can show the favourite tag.
            binding.favoriteTag.isVisible = data.faved
        }
    }

    override fun getLayout() = R.layout.catalog_item_search_class

    override fun initializeViewBinding(view: View) =
        CatalogItemSearchClassBinding.bind(view)
}

/*
 * Renders one selectable interest tile in a Groupie list and keeps its selection in an
 * ObservableSet shared by all tiles. Binding sets the name, the image and the colors from whether
 * the set holds this id, then subscribes to clicks on the tile. A click removes a selected id, or
 * adds an unselected one while fewer than six are held. Click subscriptions go into a
 * CompositeDisposable shared with the owner and are tracked per item, so rebinding or unbinding
 * drops the old one.
 */
package com.cyvafen.initialassessment.chooseinterests.items

import android.view.View

import androidx.core.content.ContextCompat

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemInterestBinding
import com.cyvafen.model.healthinterests.InterestSetting
import com.cyvafen.utilitiesandroid.ObservableSet
import com.cyvafen.utilitiesandroid.R as UtilitiesR
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageFit
import com.cyvafen.utilitiesandroid.extensions.android.widget.removeColors
import com.cyvafen.utilitiesandroid.extensions.android.widget.restoreColors
import com.xwray.groupie.viewbinding.BindableItem

import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class InterestItem(
    private val id: Int,
    private val name: String,
    private val imgUrl: String,
    private val disposable: CompositeDisposable,
    private val selectedInterests: ObservableSet<InterestSetting>
) : BindableItem<ItemInterestBinding>() {

    companion object {
        private val UNSELECTED_BG_COLOR = UtilitiesR.color.gallery
        private val SELECTED_BG_COLOR = UtilitiesR.color.newCyvafenBlue
    }

    /**
     * The subscription from the latest bind, kept so it can be removed from the shared disposable;
     * it is null before the first bind and after unbind.
     */
    private var clickSubscription: Disposable? = null

    override fun getLayout() = R.layout.item_interest

    override fun initializeViewBinding(view: View) = ItemInterestBinding.bind(view)

    override fun bind(viewBinding: ItemInterestBinding, position: Int) {
        viewBinding.txtInterestName.text = name
        viewBinding.imgInterest.loadImageFit(imgUrl)
        // Membership is checked with a new InterestSetting(id, true), so contains and remove
        // depend on how InterestSetting defines equality.
        val itemInterest = InterestSetting(id, true)
        viewBinding.toggleSelected(selectedInterests.contains(itemInterest))
        // Each bind replaces this item's subscription in the shared disposable; it is also
        // released on unbind.
        clickSubscription?.let { disposable.remove(it) }
        clickSubscription = viewBinding.root.click(300).subscribe {
            when {
                selectedInterests.contains(itemInterest) -> {
                    selectedInterests.remove(itemInterest)
                    viewBinding.toggleSelected(false)
                }
                // With five held, a click adds the sixth; with six held, a click on an unselected
                // tile changes nothing.
                selectedInterests.count() < 6 -> {
                    selectedInterests.add(itemInterest)
                    viewBinding.toggleSelected(true)
                }
            }
        }.addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemInterestBinding>) {
        clickSubscription?.let { disposable.remove(it) }
        clickSubscription = null
        // The subscription is released before the base unbind, so clicks on a recycled view no
        // longer change this item's selection.
        super.unbind(viewHolder)
    }

    /**
     * Tints the image background with the selected or unselected color and restores or strips the
     * image's own colors to match.
     */
    private fun ItemInterestBinding.toggleSelected(isSelected: Boolean) {
        imgInterest.background.setTint(
            ContextCompat.getColor(
                root.context,
                if (isSelected) SELECTED_BG_COLOR else UNSELECTED_BG_COLOR
            )
        )
        if (isSelected) imgInterest.restoreColors() else imgInterest.removeColors()
    }
}

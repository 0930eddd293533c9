/*
 * Shows one selectable feature tile in a Groupie list and keeps its look in step with whether its
 * id is in the shared ObservableSet. Each bind loads the image and title, paints the tile from the
 * set, and subscribes to clicks on the root view; a click adds or removes the id and repaints. The
 * item holds no selection flag of its own, so the set is the only record of what is chosen. The
 * click subscription is kept both in clickDisposable and in the passed-in CompositeDisposable, and
 * is removed on rebind and unbind so a recycled view does not keep an old handler.
 */
package com.cyvafen.initialassessment.selectfeatures.items

import android.view.View

import androidx.core.content.ContextCompat

import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.ItemFeatureBinding
import com.cyvafen.utilitiesandroid.ObservableSet
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageFit
import com.cyvafen.utilitiesandroid.extensions.android.widget.removeColors
import com.cyvafen.utilitiesandroid.extensions.android.widget.restoreColors
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class FeatureItem(
        private val id: Int,
        private val title: String,
        private val imgUrl: String,
        private val selectedFeatures: ObservableSet<Int>,
        private val disposable: CompositeDisposable)
    : BindableItem<ItemFeatureBinding>() {

    /**
     * The click subscription for the view this item is currently bound to; null while unbound, so
     * removing it again is a no-op.
     */
    private var clickDisposable: Disposable? = null

    override fun bind(viewBinding: ItemFeatureBinding, position: Int) {
        // Drop the previous subscription first: CompositeDisposable.remove also disposes it,
        // otherwise a rebind would leave an older handler on the view alongside the new one.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        viewBinding.imgFeature.loadImageFit(imgUrl)
        viewBinding.txtFeatureName.text = title

        // Paint from the set, not from any earlier click, so a recycled view shows this id's real
        // state.
        toggleSelected(viewBinding, selectedFeatures.contains(id))

        // A click toggles id in the shared set and repaints this view. The subscription lives
        // until this item is unbound or the passed-in disposable is cleared.
        clickDisposable = viewBinding.root.click(300L)
                .subscribe {
                    // Membership is read at click time, so changes made to the set elsewhere are
                    // respected; e.g. if id 5 is already in the set, the click removes 5 and
                    // paints the tile unselected.
                    if (selectedFeatures.contains(id)) {
                        selectedFeatures.remove(id)
                        toggleSelected(viewBinding, false)
                    } else {
                        selectedFeatures.add(id)
                        toggleSelected(viewBinding, true)
                    }
                }
                .addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemFeatureBinding>) {
        // Mirrors the cleanup in bind so the released view no longer reacts to clicks through this
        // item.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.item_feature

    override fun initializeViewBinding(view: View) = ItemFeatureBinding.bind(view)

    /**
     * Sets the text colour, tints the root and image backgrounds, then calls restoreColors or
     * removeColors on the image; all three tints and the image call use the same selected flag.
     */
    private fun toggleSelected(binding: ItemFeatureBinding, selected: Boolean) {
        val textColor = if (selected) SELECTED_TEXT_COLOR else UNSELECTED_TEXT_COLOR
        binding.txtFeatureName.setTextColor(ContextCompat.getColor(binding.root.context, textColor))

        val backgroundColor = if (selected) SELECTED_BG_COLOR else UNSELECTED_BG_COLOR
        binding.root.background.setTint(ContextCompat.getColor(binding.root.context, backgroundColor))

        val imgBgColor = if (selected) SELECTED_IMG_BG_COLOR else UNSELECTED_IMG_BG_COLOR
        binding.imgFeature.background.setTint(ContextCompat.getColor(binding.root.context, imgBgColor))

        if (selected) {
            binding.imgFeature.restoreColors()
        } else {
            binding.imgFeature.removeColors()
        }
    }

    companion object {

        /**
         * Colour resource ids; all come from the utilities module except the selected text colour,
         * which comes from this module.
         */
        private val UNSELECTED_TEXT_COLOR = com.cyvafen.utilitiesandroid.R.color.tundora
        private val UNSELECTED_BG_COLOR = com.cyvafen.utilitiesandroid.R.color.gallery
        private val UNSELECTED_IMG_BG_COLOR = com.cyvafen.utilitiesandroid.R.color.silver_chalice

        private val SELECTED_TEXT_COLOR = com.cyvafen.initialassessment.R.color.white
        private val SELECTED_BG_COLOR = com.cyvafen.utilitiesandroid.R.color.newCyvafenBlue
        private val SELECTED_IMG_BG_COLOR = com.cyvafen.utilitiesandroid.R.color.white_20
    }

}

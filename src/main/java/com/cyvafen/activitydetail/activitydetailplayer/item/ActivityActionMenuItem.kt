/*
 * Groupie list item that draws an activity's action menu row and turns each button tap into a
 * UiAction passed to the listener. Each bind styles the done and favorite buttons from current
 * state, hides rate and adds side margins in prenatal mode, then subscribes tap streams into a
 * per-bind disposable nested in the shared one. Favorite flips locally on tap and is reported with
 * its new value. updateFavorite sets it from outside and asks for a rebind.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.ActionMenu
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityActionMenuBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.setMargins
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ActivityActionMenuItem(
    private val isDone: Boolean,
    private var isFavorite: Boolean,
    private val uiActionListener: (action: UiAction) -> Unit,
    private val disposable: CompositeDisposable,
    private val showChangeActivityBtn: Boolean,
    private val canFavorite: MutableLiveData<Boolean>,
    private val isPrenatal: Boolean,
) :
    BindableItem<ItemActivityActionMenuBinding>() {

    /**
     * Shown favorite state. It starts from the constructor value, flips on each tap and is
     * overwritten by updateFavorite.
     */
    var favorite: Boolean = isFavorite

    /**
     * Subscriptions of the latest bind; null until the first bind.
     */
    private var bindDisposable: CompositeDisposable? = null

    override fun bind(viewBinding: ItemActivityActionMenuBinding, position: Int) {
        // validateDoneButton only changes the button when the flag is true and never restores the
        // default look.
        validateDoneButton(viewBinding, isDone)
        validateFavoriteButton(viewBinding, favorite)

        viewBinding.btnChange.visibility = if (showChangeActivityBtn) View.VISIBLE else View.GONE

        if(isPrenatal){
            viewBinding.btnRate.visibility = View.GONE
            viewBinding.clMenu.setMargins(start = 48, end = 48)
        }

        // Every bind replaces the previous bind's subscriptions in the shared disposable; clearing
        // the shared disposable is left to its owner.
        bindDisposable?.let { disposable.remove(it) }
        val bindings = CompositeDisposable().also { disposable.add(it) }
        bindDisposable = bindings
        viewBinding.btnDone.click()
            .subscribe {
                // Checks the constructor flag, not the button state. Marking the button done here
                // also disables it.
                if (!isDone) {
                    validateDoneButton(viewBinding, true)
                    uiActionListener.invoke(UiAction.OnActionMenuItemClick(ActionMenu.Done))
                }
            }
            .addTo(bindings)

        viewBinding.btnRate.click()
            .subscribe {
                uiActionListener.invoke(UiAction.OnActionMenuItemClick(ActionMenu.Rate))
            }
            .addTo(bindings)

        viewBinding.btnShare.click()
            .subscribe {
                uiActionListener.invoke(UiAction.OnActionMenuItemClick(ActionMenu.Share))
            }
            .addTo(bindings)

        viewBinding.btnChange.click()
            .subscribe {
                uiActionListener.invoke(UiAction.OnActionMenuItemClick(ActionMenu.Change))
            }
            .addTo(bindings)

        viewBinding.btnFavorite.click()
            .subscribe {
                // Example: favorite false, tap, becomes true, the button is restyled, and
                // ActionMenu.Favorite(true) is sent.
                favorite = !favorite
                validateFavoriteButton(viewBinding, favorite)
                uiActionListener.invoke(UiAction.OnActionMenuItemClick(ActionMenu.Favorite(favorite)))
            }
            .addTo(bindings)

        // Gives the same result as the visibility set near the top of bind.
        viewBinding.btnChange.isVisible = showChangeActivityBtn
    }

    /**
     * Example: with isDone true the button gets the completed color and icon and is disabled; with
     * false nothing changes.
     */
    private fun validateDoneButton(binding: ItemActivityActionMenuBinding, isDone: Boolean) {
        if (isDone) {
            binding.btnDone.apply {
                setTextColor(ContextCompat.getColor(binding.root.context, COMPLETED_COLOR))
                setIconResource(COMPLETED_ICON)
            }
            binding.btnDone.isEnabled = false
        }
    }

    private fun validateFavoriteButton(binding: ItemActivityActionMenuBinding, isFavorite: Boolean) {
        // Selected look when the toggled value is true and either canFavorite holds true or the
        // isFavorite field is true. canFavorite must already have a value, or the !! throws.
        if ((canFavorite.value!! || this.isFavorite) && isFavorite) {
            binding.btnFavorite.apply {
                setIconResource(R.drawable.ic_favorite_selected_apple)
                setTextColor(ContextCompat.getColor(binding.root.context, COMPLETED_COLOR))
            }
        } else {
            binding.btnFavorite.apply {
                setIconResource(R.drawable.ic_favorite_unselected)
                setTextColor(ContextCompat.getColor(binding.root.context, R.color.pale_sky))
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_action_menu
    }

    override fun initializeViewBinding(view: View): ItemActivityActionMenuBinding {
        return ItemActivityActionMenuBinding.bind(view)
    }

    /**
     * Sets both fields so the field check in validateFavoriteButton passes. notifyChanged with a
     * payload asks the adapter to bind this item again.
     */
    fun updateFavorite(favorite: Boolean) {
        this.favorite = favorite
        this.isFavorite = favorite
        notifyChanged(favorite)
    }

    companion object {
        /**
         * Shared by the done button and the selected favorite button.
         */
        private val COMPLETED_COLOR = R.color.apple
        private val COMPLETED_ICON = R.drawable.ic_round_done_check
    }
}

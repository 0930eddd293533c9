/*
 * Renders one action-menu button in a Groupie list and reports taps on it. bind stores the binding
 * in rootView, sets the title, then lets validateDoneButton choose the icon and colour from
 * isCompleted. Taps on the row are throttled, switch a Done entry to its completed look, and are
 * passed on as OnActionMenuItemClick. Subscriptions are added to the caller's CompositeDisposable,
 * so the owner of that container decides when they end.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.ActionMenu
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActionMenuBinding
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit

class ActionMenuItem(
    private val actionMenu: ActionMenu,
    private val isCompleted: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    private val disposables: CompositeDisposable
) : BindableItem<ItemActionMenuBinding>() {

    /**
     * Set at the start of bind; validateDoneButton does nothing while this is null, so bind must
     * assign it before calling that method.
     */
    private var rootView: ItemActionMenuBinding? = null

    companion object {
        private val COMPLETED_GREEN_COLOR = R.color.complete_color
    }

    override fun bind(viewBinding: ItemActionMenuBinding, position: Int) {
        rootView = viewBinding
        viewBinding.actionButton.setText(actionMenu.title)
        validateDoneButton(isCompleted)

        // After a tap, further taps within 800 ms are dropped. Each bind adds one more
        // subscription to the shared disposables.
        viewBinding.root.clicks()
            .throttleFirst(800, TimeUnit.MILLISECONDS)
            .subscribe {
                // Forces the completed look before the listener is told, whatever isCompleted was;
                // only the Done entry changes.
                validateDoneButton(true)
                uiActionListener.invoke(UiAction.OnActionMenuItemClick(actionMenu))
            }.addTo(disposables)
    }

    /**
     * Only Done with completed true gets the green text, check icon and green tint. Every other
     * case sets actionMenu.icon and leaves the text colour and icon tint as they are.
     */
    private fun validateDoneButton(completed: Boolean) {
        rootView?.let { rootBinding ->
            when {
                (actionMenu == ActionMenu.Done && completed) -> {
                    rootBinding.actionButton.setTextColor(
                        ContextCompat.getColor(rootBinding.root.context, COMPLETED_GREEN_COLOR)
                    )
                    rootBinding.actionButton.setIconResource(R.drawable.ic_done_check)
                    rootBinding.actionButton.setIconTintResource(COMPLETED_GREEN_COLOR)
                }

                else -> {
                    rootBinding.actionButton.setIconResource(actionMenu.icon)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_action_menu
    }

    override fun initializeViewBinding(view: View): ItemActionMenuBinding {
        return ItemActionMenuBinding.bind(view)
    }
}

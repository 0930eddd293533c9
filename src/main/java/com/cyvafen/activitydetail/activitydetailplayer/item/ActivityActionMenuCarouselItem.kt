/*
 * Hosts a nested list of ActionMenuItem rows inside actionMenuCarousel. Each bind creates a new
 * GroupieAdapter, attaches it and submits one ActionMenuItem per entry in menuActions. Each child
 * gets the same done flag, listener and disposables. Taps reach uiActionListener straight from the
 * children; this item handles no events itself.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.view.View
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.activitydetailplayer.state.ActionMenu
import com.cyvafen.activitydetail.activitydetailplayer.state.UiAction
import com.cyvafen.activitydetail.databinding.ItemActivityActionMenuCarouselBinding
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

class ActivityActionMenuCarouselItem(
    private val menuActions: List<ActionMenu>,
    private val isDoneCompleted: Boolean,
    private val uiActionListener: (UiAction) -> Unit,
    val disposables: CompositeDisposable
) : BindableItem<ItemActivityActionMenuCarouselBinding>() {

    override fun bind(viewBinding: ItemActivityActionMenuCarouselBinding, position: Int) {
        // A new adapter on each bind means rows from an earlier bind are replaced, not diffed
        // against.
        val actionMenuAdapter: GroupAdapter<GroupieViewHolder> = GroupieAdapter()

        viewBinding.actionMenuCarousel.apply {
            adapter = actionMenuAdapter
        }

        // updateAsync works out the diff in the background and applies it later, so the rows may
        // appear after bind returns.
        actionMenuAdapter.updateAsync(getActionItemsList())
    }

    /**
     * Row order follows menuActions, and an empty list gives an empty carousel. Every child gets
     * isDoneCompleted, but only the Done entry reacts to it.
     */
    private fun getActionItemsList(): List<Group> {
        return menuActions.map {
            ActionMenuItem(
                actionMenu = it,
                isCompleted = isDoneCompleted,
                uiActionListener = uiActionListener,
                disposables = disposables
            )
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_activity_action_menu_carousel
    }

    override fun initializeViewBinding(view: View): ItemActivityActionMenuCarouselBinding {
        return ItemActivityActionMenuCarouselBinding.bind(view)
    }
}

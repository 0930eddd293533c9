/*
 * Outer menu row that hosts an inner RecyclerView with its own adapter and turns each MenuV2Model
 * into the matching holder, passing the callbacks through unchanged. latestBabies keeps the last
 * list given, so every bind rebuilds the same rows. updateBabies may be called before the row is
 * bound; it then only stores the list and refills the adapter, and the progress bar is hidden only
 * once the binding exists.
 */
package com.cyvafen.menu.home.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemMenuHolderBabyListBinding
import com.cyvafen.menu.home.MenuV2Model
import com.cyvafen.model.common.RoleMember
import com.cyvafen.navigation.model.menu.BabyModel
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.viewbinding.BindableItem

class MenuBabyListHolder(
    private val babies: List<MenuV2Model>,
    private val onSelectBabyListener: (model: BabyModel) -> Unit,
    private val onEditBabyListener: ((baby: BabyModel, roleLevel: RoleMember) -> Unit),
    private val onBabyReminderListener: ((babyId: Int, name: String, gender: String) -> Unit),
    private val onAddBabyClickListener: (() -> Unit),
    private val onCtaBannerClickListener: (() -> Unit)
) : BindableItem<ItemMenuHolderBabyListBinding>() {

    /**
     * One adapter for the life of this instance, reattached to the RecyclerView on every bind, so
     * rows added before binding appear once the row is bound.
     */
    private val contentAdapter = GroupieAdapter()
    private var latestBabies: List<MenuV2Model> = babies
    lateinit var context: Context
    /**
     * Set in bind; updateBabies reads it only to hide the progress bar.
     */
    lateinit var view: ItemMenuHolderBabyListBinding

    override fun bind(viewBinding: ItemMenuHolderBabyListBinding, position: Int) =
        with(viewBinding) {
            view = viewBinding
            context = root.context

            rvBabiesFamily.adapter = contentAdapter
            rvBabiesFamily.layoutManager = LinearLayoutManager(root.context)
            // Every bind rebuilds from the most recent babies, whether from the constructor or
            // from the latest updateBabies call.
            updateBabies(latestBabies)
        }

    override fun getLayout(): Int = R.layout.item_menu_holder_baby_list

    override fun initializeViewBinding(view: View): ItemMenuHolderBabyListBinding =
        ItemMenuHolderBabyListBinding.bind(view)

    fun updateBabies(members: List<MenuV2Model>) {
        latestBabies = members
        // Cleared first so that each call replaces the rows instead of appending to them; input
        // order is kept, with one row per model, duplicates included.
        contentAdapter.clear()
        members.forEach { model ->
            when (model) {
                is MenuV2Model.BabyDetail -> {
                    contentAdapter.add(
                        MenuBabyItemHolder(
                            model,
                            onSelectBabyListener,
                            onEditBabyListener,
                            onBabyReminderListener
                        )
                    )
                }
                is MenuV2Model.AddBaby -> {
                    contentAdapter.add(MenuAddBabyItemHolder(onAddBabyClickListener))
                }
                is MenuV2Model.CTABanner -> {
                    contentAdapter.add(MenuBabyBannerItemHolder(onCtaBannerClickListener))
                }
            }
        }
        // updateBabies can run before the first bind, when reading the lateinit view would throw;
        // bind calls it again after setting view, which is when the bar gets hidden.
        if (this::view.isInitialized) {
            view.pgbListBabies.visibility = View.INVISIBLE
        }
    }
}

/*
 * Renders a partner card in the explore list. `bind` loads the card's image and sets a tap handler
 * that passes the whole `PartnerRealState` to `onPartnerCardClickListener`.
 */
package com.cyvafen.catalog.explore.listitems

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogExplorePartnerStateBinding
import com.cyvafen.model.collections.ExploreContent
import com.xwray.groupie.viewbinding.BindableItem

@StabilityInferred(parameters = 0)
class ExplorePartnerStateItem(
    private val item: ExploreContent.PartnerRealState,
    private val onPartnerCardClickListener: (item: ExploreContent.PartnerRealState) -> Unit
) : BindableItem<CatalogExplorePartnerStateBinding>() {

    override fun bind(binding: CatalogExplorePartnerStateBinding, position: Int) {

        Glide.with(binding.root.context)
            .load(item.imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.image)

        binding.root.setOnClickListener {
            onPartnerCardClickListener.invoke(item)
        }
    }

    /**
     * Derived from the partner's id, so two cards with the same id count as the same list item.
     */
    override fun getId(): Long = item.id.toLong()

    override fun initializeViewBinding(view: View) = CatalogExplorePartnerStateBinding.bind(view)

    override fun getLayout(): Int = R.layout.catalog_explore_partner_state

}

/*
 * Renders one baby skill card with an icon, a title and colors taken from the skill's area, and
 * sends BrowseBySkillIdClick with the skill id on click. The area id goes through
 * CyvafenArea.fromId to its resources. Their main color tints the ellipse and their secondary
 * color fills the rounded background. Each bind adds a new click subscription to the shared
 * composite.
 */
package com.cyvafen.catalog.v2.item

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogItemSkillBinding
import com.cyvafen.catalog.v2.UiEvent
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.R as UtilR
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class ItemBabySkill(
    private val data: BabySkill,
    private val disposables: CompositeDisposable,
    private val onUiEventListener: (UiEvent) -> Unit,
) : BindableItem<CatalogItemSkillBinding>() {

    override fun getId(): Long = data.skillId.toLong()

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ItemBabySkill && other.data == data
    }

    override fun bind(viewBinding: CatalogItemSkillBinding, position: Int) {
        setBackgroundColorBasedOnArea(
            viewBinding.root.context,
            viewBinding.imageBgCl
        )
        // The icons holder must be non-null, or the !! throws.
        Glide.with(viewBinding.root.context)
            .load(data.icons!!.iconWithoutBg.logo)
            .fitCenter()
            .into(viewBinding.skillIv)
        viewBinding.vEllipse.setColorFilter(
            ContextCompat.getColor(
                viewBinding.root.context,
                CyvafenArea.fromId(data.areaId).resources().color
            )
        )
        viewBinding.skillTitleTv.text = data.title
        // Each click emission sends the skill id; the subscription lives until the shared
        // composite is cleared or disposed.
        viewBinding.root.clicks().subscribe {
            onUiEventListener(UiEvent.BrowseBySkillIdClick(data.skillId))
        }.addTo(disposables)
    }

    private fun setBackgroundColorBasedOnArea(context: Context, layout: ConstraintLayout) {
        // mutate() gives this view its own drawable state, so setColor does not recolor other
        // views that use the same rounded_background_4 resource; a null drawable fails the cast
        // and throws.
        val gradient =
            ContextCompat.getDrawable(context, UtilR.drawable.rounded_background_4)?.mutate() as GradientDrawable
        gradient.setColor(
            ContextCompat.getColor(context, CyvafenArea.fromId(data.areaId).resources().colorSecondary)
        )
        layout.background = gradient
    }

    override fun getLayout(): Int = R.layout.catalog_item_skill

    override fun initializeViewBinding(view: View): CatalogItemSkillBinding = CatalogItemSkillBinding.bind(view)
}

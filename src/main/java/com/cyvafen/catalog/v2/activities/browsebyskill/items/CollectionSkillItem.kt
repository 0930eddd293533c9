/*
 * Shows one baby skill as a card with its title, age range, icon and colours taken from its
 * CyvafenArea, and reports taps as SkillCardClick events carrying the skill id. The area found
 * from areaId supplies two colours: the main one tints the age pill, and the secondary one fills
 * the card. The tap subscription is added to the caller's CompositeDisposable. The item holds a
 * handle to that subscription so bind can replace it and unbind can remove it.
 */
package com.cyvafen.catalog.v2.activities.browsebyskill.items

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvafen.catalog.R
import com.cyvafen.catalog.databinding.CatalogSkillItemBinding
import com.cyvafen.catalog.v2.activities.browsebyskill.state.UiEvent
import com.cyvafen.model.catalog.v2.BabySkill
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.extensions.android.view.loadImageFit
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class CollectionSkillItem(
    private val babySkill: BabySkill,
    private val disposable: CompositeDisposable,
    private val uiEventListener: (UiEvent) -> Unit
) : BindableItem<CatalogSkillItemBinding>() {

    /**
     * The current tap subscription, or null when the row is not bound.
     */
    private var clickDisposable: Disposable? = null

    companion object {
        private val COLLECTION_AGE_RANGE = R.string.catalog_browse_by_skill_months_age_range
    }

    override fun getId(): Long = babySkill.skillId.toLong()

    /**
     * The diff counts two rows as the same item only when their whole BabySkill values are equal.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is CollectionSkillItem && other.babySkill == babySkill

    override fun bind(viewBinding: CatalogSkillItemBinding, position: Int) {
        val ctx = viewBinding.root.context
        viewBinding.tvTitle.text = babySkill.title
        // The area is looked up once and reused for both the pill tint and the card colour.
        val area = CyvafenArea.fromId(babySkill.areaId)
        // babySkill.ageRange is inserted into a localized format string, so its text appears
        // inside the surrounding wording.
        viewBinding.tvAgeRange.text = ctx.getString(COLLECTION_AGE_RANGE, babySkill.ageRange)

        // Binding expects babySkill.icons to be present, because the non-null assertion throws
        // otherwise.
        viewBinding.imgBaby.loadImageFit(babySkill.icons!!.iconWithoutBg.logo)
        viewBinding.tvAgeRange.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(ctx, area.resources().color))
        viewBinding.root.setCardBackgroundColor(
            ContextCompat.getColor(ctx, area.resources().colorSecondary)
        )

        // Removing the old subscription, which also disposes it, keeps a reused row from reporting
        // taps for the skill it showed before.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = viewBinding.root.click()
            .subscribe {
                // Only the skill id is sent, so the listener must look up any other details it
                // needs.
                uiEventListener(UiEvent.SkillCardClick(babySkill.skillId))
            }
            .addTo(disposable)
    }

    override fun unbind(viewHolder: GroupieViewHolder<CatalogSkillItemBinding>) {
        // The subscription is removed before super.unbind runs, so no tap can reach the listener
        // after the row is released.
        clickDisposable?.let { disposable.remove(it) }
        clickDisposable = null
        super.unbind(viewHolder)
    }

    override fun getLayout(): Int = R.layout.catalog_skill_item

    override fun initializeViewBinding(view: View): CatalogSkillItemBinding =
        CatalogSkillItemBinding.bind(view)
}

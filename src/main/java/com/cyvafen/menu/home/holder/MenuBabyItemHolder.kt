/*
 * Binds one baby's row in the menu list: the name, an age label, the avatar, and the select, edit
 * and reminder actions. The age label uses developmental age for premature babies and
 * chronological age otherwise, and picks singular or plural string resources; prenatal babies show
 * weeks instead. Every action passes the baby model to callbacks handed in by the list holder, and
 * selection state decides which actions are visible and which background the row gets.
 */
package com.cyvafen.menu.home.holder

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.ItemMenuV2BabyDetailBinding
import com.cyvafen.menu.home.MenuV2Model
import com.cyvafen.model.common.RoleMember
import com.cyvafen.navigation.model.menu.BabyModel
import com.cyvafen.utilitiesandroid.extensions.android.view.setBackgroundColor
import com.cyvafen.utilitiesandroid.extensions.android.view.showIf
import com.xwray.groupie.viewbinding.BindableItem

class MenuBabyItemHolder(
    private val detail: MenuV2Model.BabyDetail,
    private val onSelectBabyListener: (model: BabyModel) -> Unit,
    private val onEditBabyListener: (baby: BabyModel, roleLevel: RoleMember) -> Unit,
    private val onBabyReminderListener: ((babyId: Int, name: String, gender: String) -> Unit)
) : BindableItem<ItemMenuV2BabyDetailBinding>() {

    companion object {
        /**
         * Value of the avatar's size1 field that means there is no image; it is compared by
         * equality, and a match falls back to a local drawable.
         */
        private const val MISSING_AVATAR_URL = "missing"
    }

    override fun bind(binding: ItemMenuV2BabyDetailBinding, position: Int) =
        with(binding) {
            root.context.run {
                tvMenuBabyName.text = detail.baby.baby.name

                // Premature babies use the developmental counts, and months below make the same
                // choice, so the day and month values always come from the same source.
                val devAgeDay = if (detail.baby.baby.isPremature) {
                    detail.baby.baby.developmentalAgeDays
                } else detail.baby.baby.ageDays

                val devAgeMonth = if (detail.baby.baby.isPremature) {
                    detail.baby.baby.developmentalAgeInMonths
                } else detail.baby.baby.ageInMonths

                // Any count of 1 or less, including 0, takes the singular day string.
                val ageDay = when {
                    devAgeDay > 1 -> getString(
                        R.string.baby_age_days,
                        devAgeDay.toString()
                    )

                    else -> getString(
                        R.string.baby_age_day,
                        devAgeDay.toString()
                    )
                }

                // Months above 1 use the plural string and exactly 1 uses the singular, and both
                // append the day text. For example, 3 months and 12 days passes "3" and the
                // 12-days string. Anything below 1 drops the day count and shows the fixed "0-1"
                // argument.
                val age = when {
                    devAgeMonth > 1 -> getString(
                        R.string.baby_age_months,
                        devAgeMonth.toString(),
                        ageDay
                    )

                    devAgeMonth == 1 -> getString(
                        R.string.baby_age_month,
                        devAgeMonth.toString(),
                        ageDay
                    )

                    else -> getString(
                        R.string.baby_age_month_dev,
                        "0-1"
                    )
                }

                // Prenatal is checked first and shows only weeks, ignoring the age built above;
                // premature babies get the developmental-age label on its own line above the age.
                val babyAge = when {
                    detail.baby.isPrenatal -> getString(
                        R.string.baby_age_in_weeks,
                        detail.baby.ageInWeeks
                    )

                    detail.baby.baby.isPremature -> StringBuilder().apply {
                        this.append(getString(R.string.developmental_age))
                        this.append("\n")
                        this.append(age)
                    }.toString()

                    else -> age
                }

                tvMenuBabyAge.text = babyAge

                // Loads size1 only when an avatar exists and is not the sentinel; otherwise a
                // drawable is shown, the prenatal one for prenatal babies and the unisex one for
                // all others.
                if (detail.baby.baby.avatar != null && detail.baby.baby.avatar?.size1 != MISSING_AVATAR_URL) {
                    Glide.with(this)
                        .load(detail.baby.baby.avatar?.size1)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(RequestOptions.centerCropTransform())
                        .into(imgIcoBaby)
                } else {
                    when {
                        detail.baby.isPrenatal ->
                            imgIcoBaby.setImageResource(R.drawable.family_member_prenatal)

                        else -> imgIcoBaby.setImageResource(com.cyvafen.common.R.drawable.family_member_unisex)
                    }
                }

                actionBabyDetail.setOnClickListener {
                    onSelectBabyListener(detail.baby)
                }

                // Reminder shows only on the selected baby; editing also requires a role other
                // than caregiver, compared by id.
                actionReminder.showIf(detail.baby.isSelected)
                actionEditBaby.showIf(detail.baby.isSelected && detail.baby.roleLevel.id != RoleMember.CAREGIVER.id)
                // Both branches set a colour, so a recycled row never keeps the highlight of a
                // previously selected baby.
                val color = when {
                    detail.baby.isSelected ->
                        com.cyvafen.utilitiesandroid.R.color.deprecatedNeutralAlabaster

                    else -> com.cyvafen.utilitiesandroid.R.color.cyvafenWhite
                }
                actionBabyDetail.setBackgroundColor(root.context, color)

                actionEditBaby.setOnClickListener {
                    onEditBabyListener(detail.baby, detail.baby.roleLevel)
                }

                actionReminder.setOnClickListener {
                    onBabyReminderListener(
                        detail.baby.baby.id,
                        detail.baby.baby.name,
                        detail.baby.baby.gender
                    )
                }
            }
        }

    override fun getLayout() = R.layout.item_menu_v2_baby_detail

    override fun initializeViewBinding(view: View): ItemMenuV2BabyDetailBinding =
        ItemMenuV2BabyDetailBinding.bind(view)
}

/*
 * Binds the baby roadmap banner. It builds a title and a description from the section's baby name,
 * age and developmental flag, and formats each through TextFormatter with the section's gender.
 * The same flag picks one of two banner drawables.
 */
package com.cyvafen.progress.home.holder

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.ItemProgressBabyRoadmapBinding
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.R as UtilitiesR

internal class BabyRoadMapHolder(private val binding: ItemProgressBabyRoadmapBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: ProgressHomeItem.BabyRoadMap) = with(binding) {
        val context = root.context
        val tvTitleFormat = context.getString(R.string.pbroad_baby_banner_title, section.babyName.capitalize())
        tvBabyBannerTitle.text = TextFormatter.from(context, tvTitleFormat).setGender(section.gender).format()

        val description = if (section.isDevelopmental) {
            // Ages of 1 or less show the range "0-1" through the singular month string. Other ages
            // go into the plural one, so age 4 fills ph_months with "4".
            val month = if (section.babyAge <= 1) context.getString(R.string.ph_month, "0-1")
            else context.getString(R.string.ph_months, section.babyAge.toString())
            // The month phrase is lowercased before it is placed after the capitalized baby name.
            context.getString(
                R.string.pbroad_baby_banner_developmental_desc,
                section.babyName.capitalize(),
                month.lowercase()
            )
        } else {
            context.getString(R.string.pbroad_baby_banner_desc)
        }
        tvBabyBannerDesc.text = TextFormatter.from(context, description).setGender(section.gender).format()

        val imageRes = if (section.isDevelopmental) UtilitiesR.drawable.baby_flag_progress_roadmap_developmental
        else UtilitiesR.drawable.baby_flag_progress_roadmap
        ivBabyBannerImg.setImageResource(imageRes)
    }
}

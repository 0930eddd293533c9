/*
 * Binds the same roadmap banner layout as the baby roadmap. It puts a fixed "your baby" string in
 * place of a name, and its gender may be null.
 */
package com.cyvafen.progress.home.holder

import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.progress.databinding.ItemProgressBabyRoadmapBinding
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.progress.R as ProgressR

internal class VidasExperienceRoadMapHolder(private val binding: ItemProgressBabyRoadmapBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: ProgressHomeItem.VidasExperienceRoadMap) = with(binding) {
        val context = root.context
        // In this file the utilities resources are imported as R and the progress ones as
        // ProgressR, the reverse of the baby roadmap holder, so each string and drawable reference
        // must use the right alias.
        val yourBaby = context.getString(R.string.utilities_vidas_experience_your_baby)
        val tvTitleFormat = context.getString(ProgressR.string.pbroad_baby_banner_title, yourBaby)

        // A null gender leaves the formatter as it was created and skips setGender. Otherwise the
        // gender is applied before format.
        tvBabyBannerTitle.text = TextFormatter.from(context, tvTitleFormat)
            .let { formatter -> section.gender?.let { formatter.setGender(it) } ?: formatter }.format()

        val description = if (section.isDevelopmental) {
            // The age rule matches the baby roadmap: 1 or less shows "0-1", and age 7 shows the
            // plural form with "7".
            val month = if (section.babyAge <= 1) context.getString(ProgressR.string.ph_month, "0-1")
            else context.getString(ProgressR.string.ph_months, section.babyAge.toString())
            context.getString(
                ProgressR.string.pbroad_baby_banner_developmental_desc,
                yourBaby,
                month.lowercase())
        } else {
            context.getString(ProgressR.string.pbroad_baby_banner_desc)
        }
        tvBabyBannerDesc.text = TextFormatter.from(context, description)
            .let { formatter -> section.gender?.let { formatter.setGender(it) } ?: formatter }.format()

        val imageRes = if (section.isDevelopmental) R.drawable.baby_flag_progress_roadmap_developmental
        else R.drawable.baby_flag_progress_roadmap
        ivBabyBannerImg.setImageResource(imageRes)
    }
}

/*
 * Binds the premium call-to-action card. It fills the description with the capitalized baby name
 * and formats it by gender, shows or hides the cover image by age, and wires the action button to
 * the shared relay.
 */
package com.cyvafen.progress.home.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.ItemProgressCtaGoPremiumBinding
import com.cyvafen.progress.home.ProgressHomeAction
import com.cyvafen.progress.home.model.ProgressHomeItem
import com.cyvafen.utilitiesandroid.TextFormatter

internal class CtaPremiumPHolder(private val binding: ItemProgressCtaGoPremiumBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(section: ProgressHomeItem.CtaPremiumProcess, action: PublishRelay<ProgressHomeAction>) = with(binding) {
        val context = root.context

        val descCta = context.getString(R.string.pgd_cta_desc, section.babyName.capitalize())
        tvPgdCtaDesc.text = TextFormatter.from(context, descCta).setGender(section.gender).format()
        // At 47 or more the cover is set to GONE and takes no space, while any lower age shows it.
        val isTwoYears = section.babyAge >= 47
        imvCoverFreemiumProgress.visibility = if (isTwoYears) View.GONE else View.VISIBLE
        // Each bind replaces the earlier listener, so a recycled holder emits only through the
        // relay from its latest bind.
        tvPgdCtaAction.setOnClickListener { action.accept(ProgressHomeAction.OpenPremiumProcess) }
    }

    companion object
}

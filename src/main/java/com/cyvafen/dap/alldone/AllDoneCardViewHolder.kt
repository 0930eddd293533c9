/*
 * Fills the all-done banner card: it picks a possessive word from the gender's resource group,
 * inserts it and the baby name into the banner string, and then passes the result through
 * TextFormatter with the gender set before showing it in the content view.
 */
package com.cyvafen.dap.alldone

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.dap.R
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.GenderResources
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.resources

class AllDoneCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(gender: Gender, babyName: String) {
        with(itemView) {
            val genderStringArg = when (gender.resources()) {
                GenderResources.MALE -> itemView.context.getString(R.string.male_possessive)
                GenderResources.FEMALE -> itemView.context.getString(R.string.female_possessive)
                // UNKNOWN falls back to the same male possessive string as MALE.
                GenderResources.UNKNOWN -> itemView.context.getString(R.string.male_possessive)
            }

            val rawText = itemView.context.getString(
                R.string.dap_all_done_banner_content,
                genderStringArg,
                babyName
            )
            val textContent = findViewById<TextView>(R.id.content)
            // setGender runs before format inside apply, so the formatter already holds the gender
            // when it renders the text.
            TextFormatter.from(itemView.context, rawText).apply {
                setGender(gender)
                textContent.text = format()
            }
        }
    }
}

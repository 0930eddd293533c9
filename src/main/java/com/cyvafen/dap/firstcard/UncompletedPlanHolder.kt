/*
 * Fills the card shown for a plan that is not yet complete. Premium and freemium users get
 * different title and message strings. The message includes the baby's name and goes through
 * TextFormatter with the baby's gender. The image depends on whether the child is a toddler, and
 * the button tap is sent to the relay the caller provides.
 */
package com.cyvafen.dap.firstcard

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter

class UncompletedPlanHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * String and drawable resource ids, kept private so bindData is the only place that chooses
     * among them.
     */
    companion object {
        private val FREEMIUM_TITLE = R.string.dap_freemium_uncompleted_plan_title
        private val FREEMIUM_MESSAGE = R.string.dap_freemium_uncompleted_plan_message
        private val PREMIUM_TITLE = R.string.dap_premium_uncompleted_plan_title
        private val PREMIUM_MESSAGE = R.string.dap_premium_uncompleted_plan_message
        private val IMAGE_TODDLER = R.drawable.toddler_alone
        private val IMAGE_BABY = R.drawable.baby_alone
    }

    fun bindData(
        babyGender: Gender,
        babyName: String,
        isToddler: Boolean,
        isPremium: Boolean,
        personalizeMyPlanClick: PublishRelay<Unit>
    ) {
        if (isPremium) {
            itemView.findViewById<TextView>(R.id.title).text = itemView.context.getString(PREMIUM_TITLE)
            // getString inserts the name first, then setGender gives the text the baby's gender
            // before format builds the result.
            itemView.findViewById<TextView>(R.id.message).text = TextFormatter.from(
                itemView.context,
                itemView.context.getString(PREMIUM_MESSAGE, babyName)
            )
                .setGender(babyGender)
                .format()
        } else {
            itemView.findViewById<TextView>(R.id.title).text = itemView.context.getString(FREEMIUM_TITLE)
            itemView.findViewById<TextView>(R.id.message).text = TextFormatter.from(
                itemView.context,
                itemView.context.getString(FREEMIUM_MESSAGE, babyName)
            )
                .setGender(babyGender)
                .format()
        }
        val image = if (isToddler) {
            IMAGE_TODDLER
        } else {
            IMAGE_BABY
        }
        itemView.findViewById<ImageView>(R.id.babyImage).setImageResource(image)

        // Each tap emits Unit, and the listener is replaced on every bind.
        itemView.findViewById<MaterialButton>(R.id.button).setOnClickListener {
            personalizeMyPlanClick.accept(Unit)
        }
    }
}

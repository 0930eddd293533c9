/*
 * Backs a grid of health interests from a mutable list of Interest objects, building one card per
 * entry with a name, an icon loaded through Glide and a background color that shows selection.
 * Selection lives in each Interest's isSelected flag. Tapping a card flips that flag on the model
 * and recolors the card, so the state survives views being rebuilt. setInterests swaps the list
 * contents in place and asks the grid to redraw.
 */
package com.cyvafen.healthinterests

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.utilitiesandroid.InterestImage
import com.cyvafen.utilitiesandroid.R as UtilitiesR

/**
 * The list is read by position and refilled in place by setInterests, so callers holding the same
 * reference see it change.
 */
class InterestsGridAdapter(val interests: MutableList<Interest>) : BaseAdapter() {

    /**
     * Id of the one interest whose name is drawn at 11sp; every other name keeps the layout's text
     * size.
     */
    private val TEXT_AILMENTS_ID = 11

    override fun getCount() = interests.size

    override fun getItem(position: Int) = interests[position]

    /**
     * Ids are plain positions, so they are not stable across setInterests calls.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A fresh view is inflated on every call and convertView is not used, so each call runs
        // all of the binding below.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.interests_grid_item, parent, false)
        val item = getItem(position)

        view.findViewById<TextView>(R.id.interestName).apply {
            text = item.name
            if (item.id == TEXT_AILMENTS_ID)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        }

        view.findViewById<ImageView>(R.id.gridImage).apply {
            // A known InterestImage mapping for the id wins; when fromId returns null or its icon
            // is null, the model's own icon is loaded instead.
            val iconRes = InterestImage.fromId(item.id)?.icon ?: item.icon
            Glide.with(parent.context).load(iconRes).into(this)
        }

        view.findViewById<CardView>(R.id.interestCard).apply {
            setBackgroundColor(this, item.isSelected)
            foreground =
                AppCompatResources.getDrawable(
                    parent.context,
                    UtilitiesR.drawable.ripple_action_circle_foreground
                )
            setOnClickListener {
                // The flag is changed on the shared Interest, not on the view, so a rebuilt card
                // takes its color from item.isSelected.
                item.isSelected = !item.isSelected
                setBackgroundColor(this, item.isSelected)
            }
        }
        return view
    }

    /**
     * Selected cards use cyvafenRed and unselected ones deprecatedLightGray, both resolved from
     * the card's own context.
     */
    private fun setBackgroundColor(view: CardView, isSelected: Boolean) {
        view.setCardBackgroundColor(
            if (isSelected) ContextCompat.getColor(
                view.context,
                UtilitiesR.color.cyvafenRed
            ) else ContextCompat.getColor(
                view.context,
                UtilitiesR.color.deprecatedLightGray
            )
        )
    }

    /**
     * Clears and refills the constructor's list rather than replacing it, then
     * notifyDataSetChanged makes the grid call getCount and getView again.
     */
    fun setInterests(list: List<Interest>) {
        interests.apply {
            clear()
            addAll(list)
        }
        notifyDataSetChanged()
    }
}

/*
 * List adapter that shows one row per track name and marks the row at selectedItem with a bold
 * font.
 */
package com.cyvafen.videoplayer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

class TrackSelectorAdapter(
    private val context: Context,
    private val trackList: List<String>,
    private val selectedItem: Int,
) : BaseAdapter() {

    override fun getItem(position: Int): Any = trackList[position]

    /**
     * The position doubles as the row id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = trackList.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh row is inflated for every position; with a null parent, the layout's root layout
        // params are not applied.
        val rowView = inflater.inflate(R.layout.track_selector_dialog_item, null)
        val tvTrackTitle = rowView.findViewById<TextView>(R.id.tvTrackTitle)
        tvTrackTitle.text = trackList[position]
        // Only the matching row gets the bold font and the others keep the layout's typeface; a
        // selectedItem outside 0 to count − 1, for example −1, makes no row bold.
        if (selectedItem == position) {
            tvTrackTitle.typeface =
                ResourcesCompat.getFont(context, com.cyvafen.utilitiesandroid.R.font.nova_bold)
        }
        return rowView
    }
}

/*
 * Shows a list of suggested activities as cards in a RecyclerView. Each card has an area icon and
 * tinted title, a thumbnail, the purpose, an age range in months, milestone indicators and a
 * selected mark. Tapping a card passes its activity id to the listener. The adapter changes the
 * list it was given in place, either to mark a single activity as active or to replace all items,
 * and then redraws every card.
 */
package com.cyvafen.dap.suggestactivity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.dap.R
import com.cyvafen.dap.changeactivity.ChangeView
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.suggestion.Activity
import com.cyvafen.utilitiesandroid.extensions.android.widget.color
import com.cyvafen.utilitiesandroid.resources

/**
 * The list is kept by reference, so setData and isChecked also change the caller's list, and the
 * caller's own edits show up on the next bind.
 */
class SuggestAdapter(private val activities: MutableList<Activity>, private val cb: ChangeView.Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Passing false for attachToRoot is needed because RecyclerView adds the item view to the
        // parent itself.
        return SuggestViewHolder(parent.inflate(R.layout.dap_item_card_suggestion))
    }

    /**
     * The cast always holds, since onCreateViewHolder creates only SuggestViewHolder instances.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SuggestViewHolder).binData(activities[position], cb)
    }

    override fun getItemCount(): Int {
        return activities.size
    }

    fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, false)
    }

    class SuggestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun binData(activity: Activity, cb: ChangeView.Listener) {
            itemView.run {
                // The !! on areaId, age, milestonesCount and answerCount means any of them being
                // null throws NullPointerException during binding.
                val area = CyvafenArea.fromId(activity.areaId!!)
                // For an age of 6 months, the label becomes "5 - 7".
                val ageRange = getAgeRange(activity.age!!)
                val init = ageRange.first
                val end = ageRange.second
                Glide.with(context)
                    .load(area.resources().icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.centerCropTransform())
                    .into(findViewById<ImageView>(R.id.ivIconArea)!!)
                Glide.with(context)
                    .load(activity.thumbnails?.size1)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.centerCropTransform())
                    .into(findViewById<ImageView>(R.id.ivCoverIcon)!!)
                findViewById<TextView>(R.id.tvTitleSuggest).text = activity.name.toString()
                findViewById<TextView>(R.id.tvTitleSuggest).color(context, area.resources().color)
                findViewById<TextView>(R.id.tvTextSuggest).text = activity.purpose
                findViewById<TextView>(R.id.tvMonthsAge).text =
                    context.getString(R.string.dap_ageGroupParam_months).format("$init - $end")
                showCountMilestones(activity.milestonesCount!!, activity.answerCount!!)
                isChecked(activity.isActive)
                // The listener is set again on every bind, so a recycled card reports the id of
                // the activity it now shows.
                setOnClickListener {
                    cb.actionSelected(activity.id)
                }
            }
        }

        /**
         * The three indicators show the milestone count, and the checked ones show the answer
         * count. With count 3 and answers 1, three indicators are visible and only the first has a
         * check icon.
         */
        private fun showCountMilestones(count: Int, answers: Int) {
            itemView.run {
                // A recycled card first goes back to the layout's state: no indicator shown or checked.
                listOf(R.id.ivSelected1, R.id.ivSelected2, R.id.ivSelected3).forEach {
                    findViewById<ImageView>(it).run { visibility = View.GONE; setImageDrawable(null) }
                }
                // Counts 1 to 3 show that many indicators; any other count shows none.
                when (count) {
                    1 -> findViewById<ImageView>(R.id.ivSelected1).visibility = View.VISIBLE
                    2 -> {
                        findViewById<ImageView>(R.id.ivSelected1).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivSelected2).visibility = View.VISIBLE
                    }
                    3 -> {
                        findViewById<ImageView>(R.id.ivSelected1).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivSelected2).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.ivSelected3).visibility = View.VISIBLE
                    }
                }
                // Answers 1 to 3 turn that many indicators, from the first, into check icons;
                // other values check none.
                when (answers) {
                    1 -> findViewById<ImageView>(R.id.ivSelected1).setImageResource(R.drawable.dap_checked_white)
                    2 -> {
                        findViewById<ImageView>(R.id.ivSelected1).setImageResource(R.drawable.dap_checked_white)
                        findViewById<ImageView>(R.id.ivSelected2).setImageResource(R.drawable.dap_checked_white)
                    }
                    3 -> {
                        findViewById<ImageView>(R.id.ivSelected1).setImageResource(R.drawable.dap_checked_white)
                        findViewById<ImageView>(R.id.ivSelected2).setImageResource(R.drawable.dap_checked_white)
                        findViewById<ImageView>(R.id.ivSelected3).setImageResource(R.drawable.dap_checked_white)
                    }

                }
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the mark's space in the layout, so the card layout
         * doesn't shift when the selection changes.
         */
        private fun isChecked(isChecked: Boolean) {
            itemView.run {
                if (isChecked) {
                    findViewById<ImageView>(R.id.ivCheck).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.ivCheck).visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Gives the age plus or minus one month. For example, 12 gives 11 to 13, while zero or a
         * negative age gives 0 to 1 so that no negative bound appears.
         */
        private fun getAgeRange(months: Int) : Pair<Int,Int> {
            return if (months <= 0 ) {
                0 to 1
            } else {
                months - 1 to months + 1
            }
        }
    }

    /**
     * Every activity whose id matches becomes active and all others become inactive, so only one
     * card is marked when ids are unique. A full notify is used because both the old and the new
     * selection must be redrawn.
     */
    fun isChecked(id: Int) {
        activities.forEach {
            it.isActive = id == it.id
        }
        notifyDataSetChanged()
    }

    /**
     * Clearing and refilling the stored list keeps the same list instance that was passed to the
     * constructor.
     */
    fun setData(activities: List<Activity>) {
        this.activities.clear()
        this.activities.addAll(activities)
        notifyDataSetChanged()
    }
}

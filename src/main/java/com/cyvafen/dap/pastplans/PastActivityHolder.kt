/*
 * Fills one past-day row with the day number, a completed-of-total activity count, a check mark
 * when every activity is done, and a lock icon when plans are locked. A click on the row is pushed
 * into the adapter's shared subject as a PastDayClickEvent that carries the plan id and the day
 * number.
 */
package com.cyvafen.dap.pastplans

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.dap.R
import com.cyvafen.model.dap.previousplan.Day
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.rxjava3.subjects.PublishSubject

class PastActivityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindData(
        day: Day,
        planId: Int,
        plansLocked: Boolean,
        pastDayClicks: PublishSubject<PastDayClickEvent>
    ) {
        itemView.findViewById<TextView>(R.id.dayText).text =
            itemView.context.getString(R.string.dap_day_number, day.day)

        val completed = day.activities.completed
        val total = day.activities.total
        itemView.findViewById<TextView>(R.id.progressText).text =
            itemView.context.getString(R.string.dap_activity_completion, completed, total)

        // The check background and image show only when completed equals total. For example, 3 of
        // 3 shows them, 2 of 3 hides them, and 0 of 0 also counts as done.
        itemView.findViewById<CircleImageView>(R.id.checkBackground).isVisible =
            completed == total
        itemView.findViewById<ImageView>(R.id.checkImage).isVisible = completed == total
        itemView.findViewById<ImageView>(R.id.ivLock).isVisible = plansLocked

        // Each bind subscribes to the row's clicks anew. The event converts day.day with toInt(),
        // while the label formats it as given.
        itemView.clicks().subscribe {
            pastDayClicks.onNext(PastDayClickEvent(planId, day.day.toInt()))
        }
    }
}

/*
 * Adapts a list of past plan days to rows, with one PastActivityHolder per day. Every row pushes
 * its clicks into one shared subject, which callers reach through getPastDayClicksObservable.
 * setData swaps the plan id and the day list together, then redraws all rows.
 */
package com.cyvafen.dap.pastplans

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvafen.dap.R
import com.cyvafen.model.dap.previousplan.Day
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class PastActivityAdapter(
    private val days: MutableList<Day> = ArrayList(),
    private var planId: Int = 0,
    private val plansLocked: Boolean
) : RecyclerView.Adapter<PastActivityHolder>() {

    /**
     * Shared by every bound row. As a PublishSubject, it delivers only clicks made after a
     * subscriber joins.
     */
    private val pastDayClicks = PublishSubject.create<PastDayClickEvent>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PastActivityHolder {
        return PastActivityHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dap_past_activities_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PastActivityHolder, position: Int) {
        holder.bindData(days[position], planId, plansLocked, pastDayClicks)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    /**
     * Copies the given days into the adapter's own list. The plan id is handed to each row so its
     * click events can carry it.
     */
    fun setData(planId: Int, days: List<Day>) {
        this.planId = planId
        this.days.clear()
        this.days.addAll(days)
        notifyDataSetChanged()
    }

    fun getPastDayClicksObservable(): Observable<PastDayClickEvent> {
        return pastDayClicks
    }
}

/*
 * Shows the materials and past-activities entries and forwards their taps to the streams the
 * caller passes in.
 */
package com.cyvafen.dap.firstcard

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.dap.R
import com.cyvafen.model.events.eventvalues.Source
import io.reactivex.rxjava3.subjects.PublishSubject

class MaterialsHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(
        pastActivitiesClicks: PublishSubject<Unit>,
        materialsClicks: PublishRelay<Source>
    ) {
        // Both layouts are made visible on every bind, whatever state a reused view was left in.
        itemView.findViewById<LinearLayout>(R.id.materialsLayout).visibility = View.VISIBLE
        itemView.findViewById<LinearLayout>(R.id.pastActivitiesLayout).visibility = View.VISIBLE

        // Materials taps report ICON as their source, and each bind replaces the previous
        // listener.
        itemView.findViewById<LinearLayout>(R.id.materialsLayout).setOnClickListener {
            materialsClicks.accept(
                Source.ICON
            )
        }

        // Past-activity taps carry no data.
        itemView.findViewById<LinearLayout>(R.id.pastActivitiesLayout).setOnClickListener {
            pastActivitiesClicks.onNext(Unit)
        }
    }
}

/*
 * Shows a list of Sense rows in a RecyclerView and forwards row clicks into one shared
 * PublishSubject. The adapter keeps its own mutable list, which setSenses replaces wholesale
 * before redrawing. Each view holder it creates gets the same subject, so subscribers learn that
 * some row was clicked but not which one.
 */
package com.cyvafen.skilldetail.senses

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvafen.skilldetail.databinding.SkillDetailItemSkillSenseBinding
import com.cyvafen.skilldetail.model.Sense

import io.reactivex.rxjava3.subjects.PublishSubject

class SenseAdapter(
    private val senses: MutableList<Sense> = mutableListOf(),
    private val clicks: PublishSubject<Unit> = PublishSubject.create<Unit>()
) : RecyclerView.Adapter<SenseViewHolder>() {

    override fun getItemCount(): Int = senses.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SenseViewHolder {
        val binding = SkillDetailItemSkillSenseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Every holder receives the same subject, so clicks from all rows merge into one stream.
        return SenseViewHolder(binding = binding, clicks = clicks)
    }

    override fun onBindViewHolder(holder: SenseViewHolder, position: Int) {
        holder.bindData(senses[position])
    }

    /**
     * Clears and refills the adapter's own list rather than keeping the caller's list, so later
     * changes to the passed list do not reach the adapter.
     */
    fun setSenses(senses: List<Sense>) {
        this.senses.clear()
        this.senses.addAll(senses)
        // Redraws every row, since no per-item change information is computed.
        notifyDataSetChanged()
    }
}

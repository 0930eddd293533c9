/*
 * Supplies a grid of interests through BaseAdapter. Each cell shows the interest's name and an
 * image loaded with Glide, and cells are reused by keeping their view binding in the view's tag.
 */
package com.cyvafen.initialassessment.skillhome.holder

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.cyvafen.initialassessment.databinding.InterestsGridSkillItemBinding
import com.cyvafen.model.healthinterests.Interest
import com.cyvafen.utilitiesandroid.InterestImage

class HealthInterestAdapter(private val interests: List<Interest>) : BaseAdapter() {

    override fun getItem(position: Int): Any = interests[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getCount(): Int = interests.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var itemView = convertView
        val holder: InterestsGridSkillItemBinding
        // A new cell is inflated only when no view is offered for reuse. The binding is stored in
        // the tag so a recycled view hands its binding back without inflating again.
        if (itemView == null) {
            holder = InterestsGridSkillItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            itemView = holder.root
            itemView.tag = holder
        } else {
            holder = itemView.tag as InterestsGridSkillItemBinding
        }

        val interest = getItem(position) as Interest

        holder.interestName.text = interest.name

        if (interest.id == 11) holder.interestName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)

        itemView.context.let {
            val interestResources = InterestImage.fromId(interest.id)

            // A bundled icon is used when InterestImage.fromId knows the id, otherwise
            // interest.icon. The centre-cropped result is what the disk cache keeps.
            Glide.with(it)
                .load(interestResources?.icon ?: interest.icon)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.centerCropTransform())
                .into(holder.gridImage)
        }
        return itemView
    }

    companion object
}

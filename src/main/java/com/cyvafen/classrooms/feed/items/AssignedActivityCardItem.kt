/*
 * Binds an assigned-activity card for a Groupie list. The title is colored with the area color,
 * the area icon is set when there is one, and the first occurrence of the activity name in the
 * message is colored and bolded. Glide loads videoMedia into circleImage, or thumbnail when
 * videoMedia is null. Unlike ActivityCardItem, this item does not set the title text and does not
 * implement StickyItem. A tap on viewActivity or anywhere on the card calls the same callback.
 */
package com.cyvafen.classrooms.feed.items

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardAssignedActivityBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem

class AssignedActivityCardItem(
    private val item: FeedViewItem.Card.AssignedActivityCard,
    private val viewActivityClickListener: ((item: FeedViewItem.Card.AssignedActivityCard) -> Unit)
) : BindableItem<ClassroomsFeedCardAssignedActivityBinding>() {

    override fun bind(viewBinding: ClassroomsFeedCardAssignedActivityBinding, position: Int) {
        val context = viewBinding.root.context
        // Area color if the area defines one, else cyvafenBlue. It is reused for the title and the
        // highlighted activity name.
        val color = item.area.resources()?.color?.let { ContextCompat.getColor(context, it) }
            ?: ContextCompat.getColor(context, R.color.cyvafenBlue)
        viewBinding.titleText.setTextColor(color)

        // When the area has no icon, areaIcon is left unchanged.
        item.area.resources()?.icon?.let {
            viewBinding.areaIcon.setImageResource(it)
        }

        viewBinding.contentText.text = styleMessage(color)

        // Video media is used when available, otherwise the static thumbnail
        val itemThumbnail: String = item.videoMedia ?: item.thumbnail
        Glide.with(context)
            .load(itemThumbnail)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(viewBinding.circleImage)

        // The button and the card root both call the same callback with the bound item.
        viewBinding.viewActivity.setOnClickListener {
            viewActivityClickListener.invoke(item)
        }

        viewBinding.root.setOnClickListener {
            viewActivityClickListener.invoke(item)
        }
    }

    override fun initializeViewBinding(view: View): ClassroomsFeedCardAssignedActivityBinding {
        return ClassroomsFeedCardAssignedActivityBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_feed_card_assigned_activity
    }

    /**
     * Matches by indexOf, so only the first occurrence is styled and a missing name leaves the
     * text plain. For example, "Your child has Colors" with activityName "Colors" spans 15 to 21.
     */
    private fun styleMessage(color: Int): SpannableString {
        val spannable = SpannableString(item.message)
        val indexOfActivityName = item.message.indexOf(item.activityName)
        if (indexOfActivityName != -1) {
            with(spannable) {
                setSpan(
                    ForegroundColorSpan(color),
                    indexOfActivityName,
                    indexOfActivityName + item.activityName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    indexOfActivityName,
                    indexOfActivityName + item.activityName.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }
}

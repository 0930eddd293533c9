/*
 * Renders an activity feed card for a Groupie list. The item's eventType picks the title and the
 * button label. The message is shown with the activity name colored and bolded, and the thumbnail
 * is loaded into circleImage through Glide. The same color feeds the title and the highlighted
 * name. The button and the whole card both call the one click callback with the bound item.
 */
package com.cyvafen.classrooms.feed.items

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardActivityCompletedBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem

class ActivityCardItem(
    private val item: FeedViewItem.Card.ActivityCard,
    private val onWatchNowButtonClickListener: ((item: FeedViewItem.Card.ActivityCard) -> Unit)
) : BindableItem<ClassroomsFeedCardActivityCompletedBinding>(), StickyItem {

    override fun bind(viewBinding: ClassroomsFeedCardActivityCompletedBinding, position: Int) {
        val context = viewBinding.root.context
        // Uses the area's color when the area has resources and a color, otherwise cyvafenBlue. The
        // same color tints the title and the activity name.
        val color = item.area.resources()?.color?.let { ContextCompat.getColor(context, it) }
            ?: ContextCompat.getColor(context, R.color.cyvafenBlue)
        viewBinding.titleText.setTextColor(color)
        // getText returns the assigned title only for "Assigned". Any other value, including null,
        // gets the completed title.
        viewBinding.titleText.text = getText(context, item.eventType)

        // There is no else branch, so when the area has no icon, areaIcon keeps whatever image it
        // already holds.
        item.area.resources()?.icon?.let {
            viewBinding.areaIcon.setImageResource(it)
        }

        viewBinding.contentText.text = styleMessage(color)
        Glide.with(context)
            .load(item.thumbnail)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(viewBinding.circleImage)

        viewBinding.watchNowButton.text = getButtonText(context, item.eventType)
        // The button and the root view share one callback, so a tap on either does the same thing.
        viewBinding.watchNowButton.setOnClickListener {
            onWatchNowButtonClickListener.invoke(item)
        }
        viewBinding.root.setOnClickListener {
            onWatchNowButtonClickListener.invoke(item)
        }
    }

    override fun initializeViewBinding(view: View): ClassroomsFeedCardActivityCompletedBinding {
        return ClassroomsFeedCardActivityCompletedBinding.bind(view)
    }

    /**
     * Null, "Assigned" and "Completed" all get the view-activity label. Any other eventType gets
     * the watch-now label.
     */
    private fun getButtonText(context: Context, message: String?) = when {
        message == null -> context.getString(R.string.classrooms_feed_milestone_view_activity)
        message == "Assigned" -> context.getString(R.string.classrooms_feed_milestone_view_activity)
        message == "Completed" -> context.getString(R.string.classrooms_feed_milestone_view_activity)
        else -> context.getString(R.string.classrooms_feed_activity_completed_watch_now)
    }

    private fun getText(context: Context, message: String?) = when (message) {
        "Assigned" -> context.getString(ACTIVITY_ASSIGNED)
        "Completed" -> context.getString(ACTIVITY_COMPLETED)
        null -> context.getString(ACTIVITY_COMPLETED)
        else -> context.getString(ACTIVITY_COMPLETED)
    }

    override fun getLayout(): Int {
        return R.layout.classrooms_feed_card_activity_completed
    }

    /**
     * Highlights only the first occurrence of activityName, because it uses indexOf. If the name
     * is absent, the message is returned without spans. For example, in "You completed Puzzles"
     * the match starts at 14 and both spans cover 14 to 21.
     */
    private fun styleMessage(color: Int): SpannableString {
        val spannable = SpannableString(item.message)
        val indexOfActivityName = item.message.indexOf(item.activityName)
        if (indexOfActivityName != -1) {
            with(spannable) {
                // Both spans share the same range; EXCLUSIVE_EXCLUSIVE keeps them from growing
                // when text is inserted at either edge.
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

    companion object {
        /**
         * String resource ids that getText chooses between.
         */
        private val ACTIVITY_ASSIGNED = R.string.classrooms_feed_milestone_activity_assigned
        private val ACTIVITY_COMPLETED = R.string.classrooms_feed_activity_completed
    }

    /**
     * Never sticky.
     */
    override fun isSticky(): Boolean = false
}

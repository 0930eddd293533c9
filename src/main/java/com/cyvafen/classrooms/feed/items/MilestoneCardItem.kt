/*
 * Renders a milestone card in the feed. bind resolves one area color and uses it on the title,
 * sets the area icon, and formats the message for the given gender. It then passes the message
 * through styleMessage, which colors and bolds the milestone name inside it. The Learn more button
 * and the whole card call the same listener with this card, and isSticky returns false.
 */
package com.cyvafen.classrooms.feed.items

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyItem
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedCardMilestoneBinding
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.model.common.Gender
import com.cyvafen.utilitiesandroid.TextFormatter
import com.cyvafen.utilitiesandroid.resources
import com.xwray.groupie.viewbinding.BindableItem

class MilestoneCardItem(
    private val item: FeedViewItem.Card.MilestoneCard,
    private val gender: Gender,
    private val onLearnMoreButtonClickListener: (FeedViewItem.Card.MilestoneCard) -> Unit
) : BindableItem<ClassroomsFeedCardMilestoneBinding>(), StickyItem {

    override fun getLayout() = R.layout.classrooms_feed_card_milestone

    override fun initializeViewBinding(view: View) = ClassroomsFeedCardMilestoneBinding.bind(view)

    override fun bind(viewBinding: ClassroomsFeedCardMilestoneBinding, position: Int) {
        val context = viewBinding.root.context
        // Falls back to cyvafenBlue when the area has no resources or no color. The same color goes
        // on the title and on the milestone name in the message.
        val areaColor = item.area.resources()?.color?.let { ContextCompat.getColor(context, it) }
            ?: ContextCompat.getColor(context, R.color.cyvafenBlue)
        viewBinding.titleText.setTextColor(areaColor)
        item.area.resources()?.icon?.let { icon -> viewBinding.areaIcon.setImageResource(icon) }
        // The message is formatted before it is styled, so styleMessage searches for the milestone
        // name in the gendered text rather than in the raw item.message.
        val message = TextFormatter.from(context, item.message).setGender(gender).format()
        viewBinding.contentText.text = styleMessage(message, areaColor)

        viewBinding.learnMoreButton.isVisible = true
        viewBinding.learnMoreButton.setOnClickListener {
            onLearnMoreButtonClickListener(item)
        }
        // The button and the card root report the same item, so a tap anywhere on the card acts
        // like Learn more.
        viewBinding.root.setOnClickListener {
            onLearnMoreButtonClickListener(item)
        }
    }

    override fun isSticky() = false

    /**
     * Only the first occurrence of milestoneName gets the color and bold spans, and both spans
     * cover the same range. If the name is absent, the unstyled text is returned. Example: for the
     * message "You reached Walking!" and the name "Walking", start is 12 and end is 19, so the 7
     * letters of the name are styled.
     */
    private fun styleMessage(message: String, @ColorInt areaColor: Int): SpannableString {
        val spannable = SpannableString(message)
        val startSpanIndex = message.indexOf(item.milestoneName)
        if (startSpanIndex == -1) {
            return spannable
        }
        val endSpanIndex = startSpanIndex + item.milestoneName.length
        val areaColorSpan = ForegroundColorSpan(areaColor)
        spannable.setSpan(areaColorSpan, startSpanIndex, endSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val boldSpan = StyleSpan(Typeface.BOLD)
        spannable.setSpan(boldSpan, startSpanIndex, endSpanIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}

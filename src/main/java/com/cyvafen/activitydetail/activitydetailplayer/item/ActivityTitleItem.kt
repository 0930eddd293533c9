/*
 * Shows an activity's title, an HTML subtitle with tappable links, and an optional age range. The
 * subtitle has its "<br>" tags stripped and is turned into linkable text. setHtmlLink then walks
 * its URLSpans, and makeLinkClickable swaps each one for a ClickableSpan that opens the URL in a
 * Custom Tab, with the toolbar tinted in the app's main shade. The age label is hidden when
 * ageGroup is null.
 */
package com.cyvafen.activitydetail.activitydetailplayer.item

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import android.net.Uri
import com.cyvafen.activitydetail.R
import com.cyvafen.activitydetail.databinding.ItemActivityTitleBinding
import com.cyvafen.utilitiesandroid.extensions.android.app.isNotNull
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import com.xwray.groupie.viewbinding.BindableItem

class ActivityTitleItem(
        private val title: String?,
        private val subtitle: String?,
        private val ageGroup: String?
) : BindableItem<ItemActivityTitleBinding>() {


    companion object {
        private val ACTIVITY_AGE_RANGE_FORMAT = R.string.age_range
    }

    override fun bind(viewBinding: ItemActivityTitleBinding, position: Int) {
        val context = viewBinding.root.context
        viewBinding.titleLabel.text = title
        viewBinding.subtitleLabel.setHtmlLink(
            viewBinding,
            subtitle.orEmpty().replace("<br>", "").setLinkableHtmlText()
        )
        // A non-null ageGroup fills the age_range format string and shows the label. Otherwise the
        // label is set to GONE explicitly, so a reused view does not keep an older range.
        if(ageGroup.isNotNull()) {
            viewBinding.tvAgeRange.text = context.getString(ACTIVITY_AGE_RANGE_FORMAT, ageGroup)
            viewBinding.tvAgeRange.visibility = View.VISIBLE
        } else viewBinding.tvAgeRange.visibility = View.GONE
    }

    private fun TextView.setHtmlLink(viewBinding: ItemActivityTitleBinding, sequence: CharSequence) {
        with(SpannableStringBuilder(sequence)) {
            // getSpans returns an array that is built before any span is replaced, so removing
            // spans inside the loop does not disturb the iteration.
            getSpans(0, sequence.length, URLSpan::class.java).forEach { span ->
                makeLinkClickable(viewBinding, this, span)
            }
            text = this
            // LinkMovementMethod routes taps to ClickableSpan.onClick. Without it the links render
            // but do not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun makeLinkClickable(
        viewBinding: ItemActivityTitleBinding,
        builder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val context = viewBinding.root.context
        with(builder) {
            // Start, end and flags are read before the removal, so the new span covers exactly the
            // same text range with the same span behavior.
            val start = getSpanStart(span)
            val end = getSpanEnd(span)
            val flags = getSpanFlags(span)
            setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    CustomTabsIntent.Builder()
                        .apply { setToolbarColor(ContextCompat.getColor(context, R.color.cyvafenMainShade5)) }
                        .build()
                        .launchUrl(context, Uri.parse(span.url.replace("%20", "")))
                }
            }, start, end, flags)
            // Removing the URLSpan leaves the ClickableSpan as the only handler for that range.
            removeSpan(span)
        }
    }

    override fun getLayout() = R.layout.item_activity_title

    override fun initializeViewBinding(view: View) = ItemActivityTitleBinding.bind(view)
}

/*
 * Fills a slideshow card in a list with a header, a comment preview, a first-time swipe hint and a
 * pager of slide images with arrow buttons and an "x of y" indicator. bindData runs on each bind:
 * it looks up views by id and routes share, comment and slideshow taps into the subjects passed
 * in. The page-change listener is kept in a field so that each rebind removes the old one before
 * adding a new one. That stops a recycled holder from writing text for a former item. User prefs
 * are read for the first-slideshow flag and are written back as seen when a page is tapped or the
 * pager scrolls.
 */
package com.cyvafen.dap.slideshow

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cyvafen.dap.R
import com.cyvafen.dap.comment.CommentsAdapter
import com.cyvafen.data.IUserPrefs
import com.cyvafen.model.comments.CommentAdapterType
import com.cyvafen.model.dap.currentplan.Item
import io.reactivex.rxjava3.subjects.PublishSubject

class SlideshowCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * This is the listener added by the last bind, so the next bind can detach it. It is null
     * until the first bind.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    fun bindData(
        item: Item,
        itemShares: PublishSubject<Item>,
        itemCommentsClicks: PublishSubject<Item>,
        slideShowClicks: PublishSubject<Item>,
        userPrefs: IUserPrefs
    ) {
        itemView.run {
            findViewById<TextView>(R.id.cardTypeText).setText(R.string.dap_slideshow)
            findViewById<ImageView>(R.id.cardTypeIcon).setImageResource(R.drawable.dap_slideshow_icon)

            findViewById<TextView>(R.id.headerTitle).text = item.content.title
            findViewById<TextView>(R.id.headerSubtitle).visibility = GONE
            findViewById<ImageView>(R.id.headerIcon).setImageResource(R.drawable.ic_update_health)
            findViewById<ImageButton>(R.id.btnShare).visibility = GONE
            findViewById<ImageButton>(R.id.btnShare).setOnClickListener { itemShares.onNext(item) }
            findViewById<LinearLayout>(R.id.slideActionComment).setOnClickListener {
                itemCommentsClicks.onNext(item)
            }
            // The comments adapter gets this listener, so a tap on any previewed comment emits the
            // item just as the comment action does.
            val commentClick = View.OnClickListener {
                itemCommentsClicks.onNext(item)
            }
            // The count picks the wording: 1 uses the singular string and 3 uses the plural string
            // with 3 formatted in. A count of 0 falls to the write-a-comment prompt and hides the
            // list.
            if (item.comments.count > 0) {
                findViewById<TextView>(R.id.slideshowTextComments).text = context.getString(
                    if (item.comments.count == 1) {
                        R.string.dap_view_num_comment
                    } else {
                        R.string.dap_view_num_comments
                    },
                    item.comments.count
                )
                findViewById<RecyclerView>(R.id.slideshowCommentsRV).visibility = VISIBLE
                findViewById<RecyclerView>(R.id.slideshowCommentsRV).layoutManager = LinearLayoutManager(context)
                findViewById<RecyclerView>(R.id.slideshowCommentsRV).adapter =
                    CommentsAdapter(CommentAdapterType.PREVIEW, item.comments.comments.toMutableList(), commentClick)
            } else {
                findViewById<TextView>(R.id.slideshowTextComments).setText(R.string.dap_write_a_comment)
                findViewById<RecyclerView>(R.id.slideshowCommentsRV).visibility = GONE
            }
            // The swipe hint overlay shows only while prefs report the first slideshow. The scroll
            // listener below hides it and records it as seen.
            if (userPrefs.isFirstSlideshow) {
                findViewById<FrameLayout>(R.id.backgroundView).visibility = VISIBLE
                findViewById<TextView>(R.id.textSwipeSlideshows).visibility = VISIBLE
            } else {
                findViewById<FrameLayout>(R.id.backgroundView).visibility = GONE
                findViewById<TextView>(R.id.textSwipeSlideshows).visibility = GONE
            }
            // This assumes content has at least one slide. Only the first slide's description is
            // shown at bind, and later pages set it in onPageSelected.
            if (item.content.content[0].description != null) {
                findViewById<TextView>(R.id.slideshowBodyPreview).text = item.content.content[0].description
                findViewById<TextView>(R.id.slideshowBodyPreview).visibility = VISIBLE
            } else {
                findViewById<TextView>(R.id.slideshowBodyPreview).visibility = GONE
            }
            // There is one entry per slide, with a missing image becoming an empty string. That
            // keeps urls.size equal to the slide count, so pager positions index straight into
            // content.
            val urls: MutableList<String> = ArrayList()
            for (slide in item.content.content) {
                urls.add(slide.image.orEmpty())
            }
            // Tapping a page marks the slideshow as seen before the item is emitted.
            findViewById<ViewPager>(R.id.viewPager).adapter = SlideshowPagerAdapter(context, urls) { v: View? ->
                userPrefs.setSlideshowSeen()
                slideShowClicks.onNext(item)
            }
            // Adding 1 makes the indicator 1-based: page 0 of 4 slides reads as 1 of 4.
            findViewById<TextView>(R.id.slideIndicator).text = context.getString(
                R.string.dap_x_of_y_images,
                findViewById<ViewPager>(R.id.viewPager).currentItem + 1,
                urls.size
            )
            // Each arrow moves the pager one page from its current position.
            findViewById<ImageView>(R.id.slideshowLeft).setOnClickListener {
                findViewById<ViewPager>(R.id.viewPager).currentItem =
                    findViewById<ViewPager>(R.id.viewPager).currentItem - 1
            }
            findViewById<ImageView>(R.id.slideshowRight).setOnClickListener {
                findViewById<ViewPager>(R.id.viewPager).currentItem =
                    findViewById<ViewPager>(R.id.viewPager).currentItem + 1
            }
            // The left arrow starts hidden for the first page and the right arrow shows when more
            // slides follow; both arrows are then updated on each page selection.
            findViewById<ImageView>(R.id.slideshowLeft).visibility = GONE
            // With a single slide, both arrows stay hidden.
            findViewById<ImageView>(R.id.slideshowRight).visibility = if (urls.size > 1) VISIBLE else GONE
            // Without this removal, listeners from earlier binds would stay attached and keep
            // updating the views with another item's slides.
            pageChangeListener?.let { findViewById<ViewPager>(R.id.viewPager).removeOnPageChangeListener(it) }
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // For example, with 3 slides, position 2 shows 3 of 3, shows the left arrow and
                // hides the right one.
                override fun onPageSelected(position: Int) {
                    findViewById<TextView>(R.id.slideIndicator).text =
                        context.getString(R.string.dap_x_of_y_images, position + 1, urls.size)
                    findViewById<TextView>(R.id.slideshowBodyPreview).text =
                        item.content.content[position].description
                    findViewById<ImageView>(R.id.slideshowLeft).visibility = if ((position == 0)) GONE else VISIBLE
                    findViewById<ImageView>(R.id.slideshowRight).visibility =
                        if ((position == urls.size - 1)) GONE else VISIBLE
                }

                // Any change of scroll state, such as the start of a drag, dismisses the hint and
                // records the slideshow as seen.
                override fun onPageScrollStateChanged(state: Int) {
                    findViewById<FrameLayout>(R.id.backgroundView).visibility = GONE
                    findViewById<TextView>(R.id.textSwipeSlideshows).visibility = GONE
                    userPrefs.setSlideshowSeen()
                }
            }
            // The !! cannot fail here because the field was assigned just above.
            findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(pageChangeListener!!)
        }
    }
}

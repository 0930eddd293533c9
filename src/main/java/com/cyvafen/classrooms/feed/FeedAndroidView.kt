/*
 * Builds the classroom feed screen and forwards user actions from it to listeners set by the
 * caller. A RecyclerView with sticky headers, swipe-to-refresh and a back button is inflated and
 * wired up in the constructor. The caller sets the listeners, then passes lists of FeedViewItem to
 * addFeedViewItems, which turns each one into a Groupie item and appends it to a shared adapter.
 * Item clicks, pull-to-refresh, the back press and scrolling near the end all call those
 * listeners. setOnRefreshView empties the list before a reload, and clear ends the view's use of
 * the adapter.
 */
package com.cyvafen.classrooms.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.jay.widget.StickyHeadersLinearLayoutManager
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyHeadersGroupAdapter
import com.cyvafen.baseandroid.infinitescrolllistener.InfiniteScrollListener
import com.cyvafen.classrooms.dap.R
import com.cyvafen.classrooms.dap.databinding.ClassroomsFeedFragmentBinding
import com.cyvafen.classrooms.feed.items.ActivityCardItem
import com.cyvafen.classrooms.feed.items.AssignedActivityCardItem
import com.cyvafen.classrooms.feed.items.CommentCardItem
import com.cyvafen.classrooms.feed.items.DateHeadingItem
import com.cyvafen.classrooms.feed.items.MilestoneCardItem
import com.cyvafen.classrooms.feed.items.PlainBannerItem
import com.cyvafen.classrooms.feed.items.PlanArticleItem
import com.cyvafen.classrooms.feed.items.ResourceCardItem
import com.cyvafen.classrooms.feed.items.SharedPlanCardItem
import com.cyvafen.classrooms.feed.items.ThemedBannerItem
import com.cyvafen.classrooms.feed.items.WelcomeCardItem
import com.cyvafen.classrooms.feed.model.FeedViewItem
import com.cyvafen.model.common.Gender
import com.xwray.groupie.viewbinding.BindableItem

internal class FeedAndroidView(inflater: LayoutInflater, parent: ViewGroup?, private val babyName: String) : FeedView {

    /**
     * Inflated without attaching to parent; the caller adds getRootView() itself. It is declared
     * before init, so it is ready when init reads context.
     */
    private val binding: ClassroomsFeedFragmentBinding =
        ClassroomsFeedFragmentBinding.inflate(inflater, parent, false)

    override fun getRootView(): View = binding.root

    val context: Context
        get() = getRootView().context

    /**
     * Each lateinit listener must be set before it is read. Card listeners are read when
     * addFeedViewItems builds the items, so an unset one throws
     * UninitializedPropertyAccessException there.
     */
    private lateinit var onRefreshListener: (Unit) -> Unit
    private lateinit var onBackClickListener: (Unit) -> Unit
    private lateinit var onLoadMoreListener: (Unit) -> Unit
    private lateinit var onActivityWatchNowClickListener: (FeedViewItem.Card.ActivityCard) -> Unit
    private lateinit var onMilestoneLearnMoreClickListener: (FeedViewItem.Card.MilestoneCard) -> Unit
    private lateinit var onViewActivityClickListener: (FeedViewItem.Card.AssignedActivityCard) -> Unit
    private lateinit var onViewFileClickListener: (FeedViewItem.Card.ResourceCard) -> Unit
    private lateinit var onReadArticleClickListener: (FeedViewItem.Card.PlanArticleCard) -> Unit
    private lateinit var onOpenArticleClickListener: (weekNumber: Int, planArticleCard: FeedViewItem.Card.PlanArticleCard) -> Unit
    /**
     * Starts as a no-op, so SharedPlan cards can be built without a listener ever being assigned.
     */
    private var onOpenWeeklyPlanClickListener: (firstDayAdded: Int?, week: Int) -> Unit = { _, _ -> }

    /**
     * Nullable only so that clear() can drop it; after that, adding items or resetting does
     * nothing.
     */
    private var contentAdapter: StickyHeadersGroupAdapter? = StickyHeadersGroupAdapter()

    /**
     * Lazy because the cast needs the RecyclerView's layout manager already set. It is first
     * touched in init after that assignment, and reading it earlier would fail the cast on a null
     * manager.
     */
    private val onScrollListener by lazy {
        object : InfiniteScrollListener(binding.feedRecyclerView.layoutManager as LinearLayoutManager) {
            /**
             * The page number is ignored; the listener only learns that more items are wanted.
             */
            override fun onLoadMore(page: Int) = onLoadMoreListener(Unit)
        }
    }

    init {
        // The label lets the inner apply, whose receiver is the RecyclerView, refer to this layout
        // manager.
        StickyHeadersLinearLayoutManager<StickyHeadersGroupAdapter>(context).apply manager@{
            binding.feedRecyclerView.apply {
                adapter = contentAdapter
                layoutManager = this@manager
                addOnScrollListener(onScrollListener)
            }
        }

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.cyvafenMainShade5))
        // Starts in the refreshing state so the spinner shows during the first load, until
        // hideSwipeRefresh is called.
        binding.swipeRefresh.isRefreshing = true
        // The lambda reads the listener only when a swipe happens, so it can be set after
        // construction.
        binding.swipeRefresh.setOnRefreshListener { onRefreshListener(Unit) }
        binding.backButton.setOnClickListener { onBackClickListener(Unit) }
    }

    /**
     * Appends to whatever the adapter already holds; a full reload has to call setOnRefreshView
     * first or the items are duplicated.
     */
    override fun addFeedViewItems(
        items: List<FeedViewItem>,
        babyGender: Gender,
        isLoading: Boolean,
        centerName: String,
        isTeacher: Boolean
    ) {
        // Used as an expression, the when must cover every FeedViewItem subtype, so a new subtype
        // needs a branch here. WelcomeCard takes its text from the arguments, not from the item.
        val adapterItems: List<BindableItem<*>> = items.map { feedViewItem ->
            when (feedViewItem) {
                is FeedViewItem.Banner.Themed -> ThemedBannerItem(feedViewItem)
                is FeedViewItem.Banner.Plain -> PlainBannerItem()
                is FeedViewItem.Date -> DateHeadingItem(feedViewItem)
                is FeedViewItem.Card.WelcomeCard -> WelcomeCardItem(centerName, babyGender, isTeacher)
                is FeedViewItem.Card.SharedPlan -> SharedPlanCardItem(
                    item = feedViewItem,
                    onViewFileClickListener = onOpenWeeklyPlanClickListener
                )
                is FeedViewItem.Card.MilestoneCard -> MilestoneCardItem(
                    item = feedViewItem,
                    gender = babyGender,
                    onLearnMoreButtonClickListener = onMilestoneLearnMoreClickListener
                )
                is FeedViewItem.Card.ActivityCard -> ActivityCardItem(
                    item = feedViewItem,
                    onWatchNowButtonClickListener = onActivityWatchNowClickListener
                )
                is FeedViewItem.Card.AssignedActivityCard -> AssignedActivityCardItem(
                    item = feedViewItem,
                    viewActivityClickListener = onViewActivityClickListener
                )
                is FeedViewItem.Card.ResourceCard -> ResourceCardItem(
                    item = feedViewItem,
                    onViewFileClickListener = onViewFileClickListener,
                    babyName = babyName,
                    babyGender = babyGender
                )
                is FeedViewItem.Card.PlanArticleCard -> PlanArticleItem(
                    item = feedViewItem,
                    onReadArticleClickListener = onReadArticleClickListener,
                    onOpenArticleClickListener = onOpenArticleClickListener
                )
                is FeedViewItem.Card.CommentCard -> CommentCardItem(feedViewItem)
            }
        }
        // After clear() the adapter is null and the mapped items are dropped.
        contentAdapter?.addAll(adapterItems)
    }

    override fun setOnLoadMoreListener(listener: (Unit) -> Unit) {
        onLoadMoreListener = listener
    }

    override fun setOnRefreshListener(listener: (Unit) -> Unit) {
        onRefreshListener = listener
    }

    override fun setOnBackClickListener(listener: (Unit) -> Unit) {
        onBackClickListener = listener
    }

    override fun setOnActivityWatchNowClickListener(listener: (FeedViewItem.Card.ActivityCard) -> Unit) {
        onActivityWatchNowClickListener = listener
    }

    override fun setOnMilestoneLearnMoreClickListener(listener: (FeedViewItem.Card.MilestoneCard) -> Unit) {
        onMilestoneLearnMoreClickListener = listener
    }

    override fun setOnViewActivityClickListener(listener: (FeedViewItem.Card.AssignedActivityCard) -> Unit) {
        onViewActivityClickListener = listener
    }

    override fun hideSwipeRefresh(unit: Unit) {
        // Only turns the spinner off, so calling this when it is already hidden has no effect.
        if (binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun setOnViewFileClickListener(listener: (FeedViewItem.Card.ResourceCard) -> Unit) {
        onViewFileClickListener = listener
    }

    override fun setOnReadArticleClickListener(listener: (FeedViewItem.Card.PlanArticleCard) -> Unit) {
        onReadArticleClickListener = listener
    }

    override fun setOnOpenArticleClickListener(listener: (weekNumber: Int, planArticleCard: FeedViewItem.Card.PlanArticleCard) -> Unit) {
        onOpenArticleClickListener = listener
    }

    override fun setOnRefreshView(unit: Unit) {
        // Resets the scroll listener and empties the adapter, so the next addFeedViewItems starts
        // from an empty list.
        onScrollListener.resetAll()
        contentAdapter?.clear()
    }

    override fun clear() {
        // Removes the child views, empties the adapter and then drops it, so any later adapter
        // call becomes a no-op.
        binding.feedRecyclerView.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    companion object {
        private val TAG = FeedAndroidView::class.java.simpleName
    }
}

/*
 * Builds the weekly plan screen from a view binding and redraws it from each WeeklyPlanUiModel as
 * a flat list of date headers, each followed by activity rows. The listeners start as no-op
 * lambdas, and the click handlers wired in init call whatever lambda is current at click time.
 * updateUi stops the refresh spinner, sets the visibility of the loading, error and list views,
 * and rebuilds the whole group list on every call. After clear, the adapter is null, so later
 * updateUi calls still build items but show nothing.
 */
package com.cyvafen.classrooms.weeklyplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.cyvafen.baseandroid.groupie.stickyadapter.StickyHeadersGroupAdapter
import com.cyvafen.classrooms.dap.databinding.ClassroomsWeeklyPlanFragmentBinding
import com.cyvafen.classrooms.weeklyplan.holder.ActivityItem
import com.cyvafen.classrooms.weeklyplan.holder.DateHeaderItem
import com.jay.widget.StickyHeadersLinearLayoutManager
import com.xwray.groupie.Group
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The weekly plan list: one sticky date header per day followed by that day's activities. The
 * swipe refresh and the error's reload button both ask for a retry.
 */
class WeeklyPlanAndroidView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    private val disposables: CompositeDisposable,
) : WeeklyPlanView {

    /**
     * Inflated without attaching to the container; callers add the view returned by getViewRoot.
     */
    private val binding = ClassroomsWeeklyPlanFragmentBinding.inflate(inflater, container, false)

    /**
     * Nullable so clear can release it; the ?. calls below then skip work after clear.
     */
    private var contentAdapter: StickyHeadersGroupAdapter? = StickyHeadersGroupAdapter()

    /**
     * Its current value is handed to each ActivityItem when updateUi builds it, so a listener set
     * later reaches only items built on the next updateUi.
     */
    private var onClickedListener: (activityId: Int, areaId: Int, isClassroom: Boolean) -> Unit = { _, _, _ -> }
    private var onBackClickedListener: () -> Unit = {}
    private var onRetryClickListener: () -> Unit = {}

    init {
        binding.classroomsWeeklyList.apply {
            adapter = contentAdapter
            layoutManager = StickyHeadersLinearLayoutManager<StickyHeadersGroupAdapter>(context)
        }
        // These lambdas read the fields when clicked, so setters called after init still take
        // effect.
        binding.arrowBack.setOnClickListener { onBackClickedListener() }
        binding.swipeRefresh.setOnRefreshListener { onRetryClickListener() }
        binding.errorState.reloadWeeklyPlan.setOnClickListener { onRetryClickListener() }
    }

    override fun getViewRoot(): View = binding.root

    override fun updateUi(uiModel: WeeklyPlanUiModel) {
        // Cleared on every update, including updates that were not triggered by a swipe.
        binding.swipeRefresh.isRefreshing = false
        binding.shimmerLoading.root.isVisible = uiModel.showLoadingInitialDataIndicator
        binding.errorState.root.isVisible = uiModel.error
        // Only the error flag hides the list; the loading shimmer is set independently, so it can
        // show alongside the list.
        binding.classroomsWeeklyList.isVisible = !uiModel.error
        val items = mutableListOf<Group>()
        // Null days yields an empty list, which clears the rows. For example, two days with 3 and
        // 0 activities give 5 groups: header, 3 activities, header.
        uiModel.days.orEmpty().forEach { day ->
            items.add(DateHeaderItem(day.day))
            day.skillProgrammeActivities.forEach { activity ->
                items.add(ActivityItem(activity, onClickedListener, disposables))
            }
        }
        // Replaces the adapter's groups with this freshly built list.
        contentAdapter?.update(items)
    }

    fun setOnClickedListener(listener: (activityId: Int, areaId: Int, isClassroom: Boolean) -> Unit) {
        onClickedListener = listener
    }

    fun setOnBackClickedListener(listener: () -> Unit) {
        onBackClickedListener = listener
    }

    fun setOnRetryClickListener(listener: () -> Unit) {
        onRetryClickListener = listener
    }

    override fun clear() {
        contentAdapter?.clear()
        contentAdapter = null
        // Also detaches the adapter from the RecyclerView, so the list no longer refers to it.
        binding.classroomsWeeklyList.adapter = null
    }
}

/*
 * Builds the daily plan screen: it inflates the layout and wires a Groupie adapter holding two
 * sections into the plan list. State objects arrive through render, which toggles the loading and
 * error views or appends plan items to learnPlanSection. Taps on reload and updates from the
 * activity event bus feed back through uiAction and updateActivity. Every subscription, including
 * those made by the items, goes into the shared disposables, whose owner must dispose of them.
 * clear() detaches the adapter for teardown.
 */
package com.cyvafen.classrooms.dap.plan.daily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.classrooms.dap.databinding.FragmentDailyBinding
import com.cyvafen.classrooms.dap.plan.daily.items.CustomActivityItem
import com.cyvafen.classrooms.dap.plan.daily.items.EmptyPlanItem
import com.cyvafen.classrooms.dap.plan.daily.items.InDapItem
import com.cyvafen.classrooms.dap.plan.daily.items.ItemLearnPlanButtons
import com.cyvafen.classrooms.dap.plan.daily.items.CyvafenActivityItem
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.model.tap.ItemType
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.dapclassrooms.ActivityUpdatedEventBus
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

import java.util.concurrent.TimeUnit

import timber.log.Timber

internal class ClassroomsDailyAndroidView(
    private val layoutInflater: LayoutInflater,
    private val container: ViewGroup?,
    private val activityUpdatedEventBus: ActivityUpdatedEventBus,
    private val schedulerProvider: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val userExperienceHelper: UserExperienceHelper,
    private val uiAction: (ClassroomsDailyUiAction) -> Unit
) : ClassroomsDailyView {

    private val learnPlanSection = Section()
    private val articlesPlanSection = Section()
    private val binding: FragmentDailyBinding =
        FragmentDailyBinding.inflate(layoutInflater, container, false)

    /**
     * Nullable so that clear() can drop the adapter; the sections themselves stay as fields.
     */
    private var contentAdapter: GroupieAdapter? = GroupieAdapter().apply {
        addAll(listOf(learnPlanSection, articlesPlanSection))
    }

    init {
        // The header carries the learn-plan buttons and sits in the section ahead of the added
        // items.
        learnPlanSection.setHeader(ItemLearnPlanButtons(uiAction, disposables))
        binding.planList.adapter = contentAdapter
        // throttleFirst lets the first tap through and drops further taps for three seconds. Each
        // tap that passes hides the error view before the reload request goes out.
        binding.errorState.reloadMessages.clicks()
            .throttleFirst(CUSTOM_THROTTLE_TIME_SECONDS, TimeUnit.SECONDS)
            .subscribe {
                showErrorState(show = false)
                uiAction(ClassroomsDailyUiAction.ReloadClick)
            }.addTo(disposables)

        // Results are switched to the UI scheduler because updateActivity touches list items.
        activityUpdatedEventBus.consume()
            .observeOn(schedulerProvider.ui())
            .subscribe { instanceId ->
                updateActivity(instanceId)
            }.addTo(disposables)
    }

    override fun getViewRoot(): View = binding.root

    private fun updateActivity(instanceId: Int) {
        // Walks every entry of the section. The type check skips the header and the other item
        // kinds, and each activity item gets the id so that markAsCompleted can decide whether it
        // applies.
        for (item in 0 until learnPlanSection.itemCount) {
            val groupItem = learnPlanSection.getItem(item)
            if (groupItem is CyvafenActivityItem) {
                groupItem.markAsCompleted(instanceId)
            }
        }
    }

    override fun render(state: ClassroomsDailyState) {
        when (state) {
            is ClassroomsDailyState.ShowLoading -> {
                showLoading(show = state.show)
            }
            is ClassroomsDailyState.DisplayClassroomDap -> {
                showActivities(state.date, state.activities, state.articles)
            }
            is ClassroomsDailyState.ErrorState -> {
                showErrorState(show = state.show)
            }
        }
    }

    override fun removeItemAt(position: Int) {
        // Looks up the entry at that position in the section and removes it from the section.
        learnPlanSection.remove(learnPlanSection.getItem(position))
    }

    override fun clear() {
        // Removes the list's child views and empties the adapter before dropping the reference.
        binding.planList.removeAllViews()
        contentAdapter?.clear()
        contentAdapter = null
    }

    private fun showLoading(show: Boolean) {
        binding.loading.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showActivities(
        date: String,
        activities: List<ItemType>,
        articles: List<ItemType.ClassroomArticle>
    ) {
        // Items are appended without clearing first, so a second DisplayClassroomDap state adds to
        // what is already listed.
        for (item in activities) {
            when (item) {
                is ItemType.InDAP -> {
                    // Each item receives uiAction and the shared disposables so that its own click
                    // streams are released with the view.
                    learnPlanSection.add(InDapItem(item.id, item.data, uiAction, disposables))
                }
                // Empty is a single object, so it is matched by equality rather than by type.
                ItemType.Empty -> {
                    learnPlanSection.add(EmptyPlanItem())
                }
                is ItemType.Activity -> {
                    learnPlanSection.add(
                        CyvafenActivityItem(
                            item.data,
                            item.instanceId,
                            item.number,
                            uiAction,
                            disposables
                        )
                    )
                }
                is ItemType.ClassroomArticle -> {
                    // Articles are not listed in the plan
                }
                is ItemType.CustomActivity -> {
                    learnPlanSection.add(
                        CustomActivityItem(
                            item.data,
                            item.instanceId,
                            item.number,
                            uiAction,
                            disposables
                        )
                    )
                }
                // Unknown entries are only logged and add nothing to the list.
                ItemType.Unknown -> {
                    Timber.tag("showActivities").e(Throwable("Unknown Classroom DAP list item"))
                }
            }
        }
    }

    private fun showErrorState(show: Boolean) {
        binding.errorState.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    companion object {
        private const val CUSTOM_THROTTLE_TIME_SECONDS: Long = 3
    }
}

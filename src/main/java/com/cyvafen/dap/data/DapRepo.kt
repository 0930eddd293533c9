/*
 * Builds the day-by-day plan (today's or a past one) from the baby service, turns each day into a
 * page whose cards are marked as today, past or future, and publishes it through a subject that
 * screens observe. Lock and unlock change that published plan in place and emit it again, so they
 * act only after loadPlan has delivered a plan. Activity suggestions and changes go through the
 * API service, and an accepted change is broadcast through a second subject. Paged past-plan
 * summaries are built from the same past-plan call as loadPlan.
 */
package com.cyvafen.dap.data

import com.cyvafen.api.ApiService
import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.dap.model.CardItem
import com.cyvafen.dap.model.CurrentDay
import com.cyvafen.dap.model.DapPageV3
import com.cyvafen.dap.model.DapPlan
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.currentplan.Comments
import com.cyvafen.model.dap.currentplan.Content
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.model.dap.currentplan.Thumbnails
import com.cyvafen.model.dap.currentplan.VideoUrls
import com.cyvafen.model.dap.currentplan.Web
import com.cyvafen.model.dap.previousplan.Activities
import com.cyvafen.model.dap.previousplan.ActivityPlan
import com.cyvafen.model.dap.previousplan.Data
import com.cyvafen.model.dap.previousplan.Day
import com.cyvafen.model.dap.suggestion.SuggestionResponse
import com.cyvafen.utilities.formatDateForCyvafenBackend
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilities.thumbnail.ThumbnailFlow
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

class DapRepo @Inject constructor(
  private val apiService: ApiService,
  private val userPrefsV2: IUserPrefsV2,
  private val babyPrefs: IBabyPrefs,
  private val babyServiceV4: BabyServiceV4
) : IDapRepo {

  /**
   * Holds the last loaded plan; lock and unlock read its value and return early while it is still
   * empty.
   */
  private val dapPlanSubject = BehaviorSubject.create<DapPlan>()
  /**
   * Written only by postChangeActivity on success and replayed to new subscribers of
   * changeItemDap.
   */
  private val dapItemUpdate = BehaviorSubject.create<ChangeActivityResponse>()

  override fun getSuggestion(
    index: Int,
    change_option: String
  ): Single<CyvafenDataResponse<SuggestionResponse>> {
    // body()!! throws when the response has no body (Retrofit gives none for an unsuccessful
    // response); rxSingle turns that into an error of the Single.
    return rxSingle { apiService.getActivitySuggestions(
      userPrefsV2.getToken(),
      babyPrefs.getBabyId(),
      index,
      change_option,
      userPrefsV2.language
    ).body()!! }
  }

  override fun postChangeActivity(
    index: Int,
    post_id: Int,
    change_option: String
  ): Single<ChangeActivityResponse> {
    return rxSingle { apiService.postChangeNewActivity(
      userPrefsV2.getToken(),
      babyPrefs.getBabyId(),
      index,
      post_id,
      change_option,
      userPrefsV2.language
    ).body()!! }.doOnSuccess {
      // Runs only after a successful response, so failed changes are never broadcast.
      dapItemUpdate.onNext(it)
    }
  }


  override fun dapPlanChanges(): Observable<DapPlan> {
    return dapPlanSubject
  }

  /**
   * Today's plan comes from babies/activity_plans/current, a past plan from
   * babies/activity_plans/previous_plans (one plan a page, its page is its id); the plan on screen
   * carries no materials. Subscribers get the plan on the main thread.
   */
  override fun loadPlan(planId: Int?, daySelector: DapDaySelector) {
    // Errors are only logged, so subscribers keep the plan they last received.
    rxSingle {
      // Formatted the same way as each page date in dapPage, so plain string equality decides
      // which page is today.
      val today = formatDateForCyvafenBackend(Calendar.getInstance())
      if (planId == null) {
        val pages = babyServiceV4.getCurrentPlan(userPrefsV2.getToken(), TimeZone.getDefault().id,
          babyPrefs.getBabyId(), userPrefsV2.language, today, ThumbnailFlow.TAP.flowId
        ).body()!!.data.activityPlan.map { day ->
          dapPage(day.day, day.date, today, day.items.map {
            // Items of today's plan carry full content, which is handed on so olderItem can fill
            // the fields a past plan lacks.
            olderItem(it.instanceId, it.type, it.content.id, it.content.name, it.content.areaId, it.completed, it.content)
          })
        }
        DapPlan.Current(pages, dayToOpen(daySelector, pages), emptyList())
      } else {
        // The plan id is used as the page number with one plan a page, so first() takes that plan
        // and throws when the page is empty. Days are sorted by their date strings and numbered 1,
        // 2, 3 and so on by position.
        val pages = pastPlans(planId, 1).first().sortedBy { it.date }.mapIndexed { index, day ->
          dapPage(index + 1, day.date, today, day.activities.map {
            // Past activities carry no content and no type, so the type is fixed to activity and
            // olderItem fills defaults.
            olderItem(it.instanceId, "activity", it.id, it.name, it.areaId, it.done, null)
          })
        }
        DapPlan.Past(pages, dayToOpen(daySelector, pages), emptyList())
      }
    }.observeOn(AndroidSchedulers.mainThread()).subscribe({ dapPlanSubject.onNext(it) }, { Timber.e(it) })
  }

  /**
   * Ids are made up from position: page 2 with perPage 10 gives ids 11 to 20. Start and end dates
   * are the first and last sorted days, or empty when a plan has no days; thumbnails are left
   * empty.
   */
  override fun getPreviousPlan(page: Int, perPage: Int): Single<CyvafenDataResponse<Data>> = rxSingle {
    CyvafenDataResponse(Data().apply {
      activityPlans = pastPlans(page, perPage).mapIndexed { index, plan ->
        val days = plan.sortedBy { it.date }
        ActivityPlan((page - 1) * perPage + index + 1, days.firstOrNull()?.date.orEmpty(), days.lastOrNull()?.date.orEmpty(),
          days.mapIndexed { day, it ->
            Day(it.date, day + 1, Activities(it.activitiesTotal, it.activitiesDone),
              com.cyvafen.model.dap.previousplan.Thumbnails())
          })
      }
    })
  }

  private suspend fun pastPlans(page: Int, perPage: Int) = babyServiceV4.getPastPlan(userPrefsV2.getToken(),
    babyPrefs.getBabyId(), userPrefsV2.language, page, perPage).body()!!.data.activityPlans

  /**
   * A date equal to today's string is TODAY, any other date before the current instant is PAST,
   * the rest FUTURE; only a TODAY page gets true as its first argument.
   */
  private fun dapPage(day: Int, date: String, today: String, items: List<Item>): DapPageV3 {
    val calendar = getCyvafenDateFromString(date)
    val currentDay = when {
      formatDateForCyvafenBackend(calendar) == today -> CurrentDay.TODAY
      calendar.before(Calendar.getInstance()) -> CurrentDay.PAST
      else -> CurrentDay.FUTURE
    }
    return DapPageV3(currentDay == CurrentDay.TODAY, day,
      items.map { CardItem(it.type, it, currentDay) }.toMutableList(), calendar)
  }

  /**
   * An explicit day wins; otherwise the first page marked as today, or day 1 when none is, as in a
   * past plan whose days have all gone.
   */
  private fun dayToOpen(daySelector: DapDaySelector, pages: List<DapPageV3>): Int = when (daySelector) {
    is DapDaySelector.SpecificDaySelector -> daySelector.selectedDay
    else -> pages.firstOrNull { it.currentDay }?.day ?: 1
  }

  /** The older plan's item of one of today's activities ([content] carries what a past plan's activity lacks). */
  private fun olderItem(
    instanceId: Int, type: String, id: Int, name: String, areaId: Int, done: Boolean,
    content: com.cyvafen.model.tap.Content?
  ): Item {
    // The same empty comment holder goes into both the item and its content. Without content,
    // fields fall back to 0, empty strings, false or null, and the type falls back to the passed
    // one.
    val comments = Comments(0, emptyList())
    return Item(instanceId = instanceId, type = type, id = id, comments = comments, content = Content(
      id = id, name = name, areaId = areaId, age = content?.age ?: 0, ageGroup = content?.ageGroup.orEmpty(),
      thumbnails = content?.thumbnails?.run { Thumbnails(size1, size2, size3, size4, size5, size6) },
      complete = done, completed = done, done = done, activityPlan = content?.activityType.orEmpty(),
      shareableVideoUrl = content?.shareableVideoUrl.orEmpty(),
      shareableThumbnailUrl = content?.shareableThumbnailUrl.orEmpty(), audio = "",
      faved = content?.faved ?: false, purpose = content?.purpose, description = content?.description.orEmpty(),
      videoUrls = content?.videoUrls?.run { VideoUrls(size1, size2, size3, size4) },
      locked = content?.locked ?: false, shareable = content?.shareable ?: false,
      reinforced = content?.reinforced ?: false, changed = content?.changed ?: false,
      original = content?.isOriginal ?: false, title = name, picture = "", link = "", body = "", code = "",
      creative = "", type = content?.type ?: type, web = Web(), android = null,
      shortDescription = content?.description.orEmpty(), comments = comments, babyName = babyPrefs.babyName,
      vidasUnlocked = content?.dapLifesChecked ?: false, skillIcons = null, skillId = content?.skillId,
      skillTitle = content?.skillTitle, videoLength = content?.videoLength
    ))
  }

  override fun changeItemDap(): Observable<ChangeActivityResponse> = dapItemUpdate

  /**
   * Only items of type activity whose vidasUnlocked is exactly false are locked; a null value does
   * not match. The same plan object is emitted again after the change.
   */
  override fun lockAllNotVidasUnlockedActivities() {
    val plan = dapPlanSubject.value ?: return
    plan.dapPages.flatMap { it.items }
      .filter { it.type == "activity" && it.item?.content?.vidasUnlocked == false }
      .forEach { it.item!!.content.locked = true }
    dapPlanSubject.onNext(plan)
  }

  /**
   * Matches by content id across every page, so each day holding that activity is unlocked.
   */
  override fun unlockActivity(activityId: Int) {
    val plan = dapPlanSubject.value ?: return
    plan.dapPages.flatMap { it.items }
      .filter { it.item?.content?.id == activityId }
      .forEach { it.item!!.content.locked = false }
    dapPlanSubject.onNext(plan)
  }

}

package com.cyvafen.dap.data

import com.cyvafen.api.ApiService
import com.cyvafen.api.CyvafenDataResponse
import com.cyvafen.dap.model.DapPlan
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.dap.changeactivity.ChangeActivityResponse
import com.cyvafen.model.dap.suggestion.SuggestionResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.rxSingle
import javax.inject.Inject

class DapRepo @Inject constructor(
  private val apiService: ApiService,
  private val userPrefsV2: IUserPrefsV2,
  private val babyPrefs: IBabyPrefs
) : IDapRepo {

  /**
   * A BehaviorSubject gives each new subscriber the last plan at once, if one was emitted.
   */
  private val dapPlanSubject = BehaviorSubject.create<DapPlan>()
  private val dapItemUpdate = BehaviorSubject.create<ChangeActivityResponse>()

  override fun getSuggestion(
    index: Int,
    change_option: String
  ): Single<CyvafenDataResponse<SuggestionResponse>> {
    // Token, baby id and language are read on every call, so a change applies to the next request.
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
      // Only successful responses are pushed; on error, subscribers keep the previous update.
      dapItemUpdate.onNext(it)
    }
  }


  /**
   * Callers get the subject typed as Observable.
   */
  override fun dapPlanChanges(): Observable<DapPlan> {
    return dapPlanSubject
  }

  override fun changeItemDap(): Observable<ChangeActivityResponse> = dapItemUpdate

  override fun lockAllNotVidasUnlockedActivities() {
    val plan = dapPlanSubject.value ?: return
    plan.dapPages.flatMap { it.items }
      .filter { it.type == "activity" && it.item?.content?.vidasUnlocked == false }
      .forEach { it.item!!.content.locked = true }
    dapPlanSubject.onNext(plan)
  }

  override fun unlockActivity(activityId: Int) {
    val plan = dapPlanSubject.value ?: return
    plan.dapPages.flatMap { it.items }
      .filter { it.item?.content?.id == activityId }
      .forEach { it.item!!.content.locked = false }
    dapPlanSubject.onNext(plan)
  }

}

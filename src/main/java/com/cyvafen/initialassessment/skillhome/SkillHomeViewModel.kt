/*
 * Loads the last initial assessment and publishes the outcome as a UiActionModel through LiveData.
 * getLastAssessment runs the repository call on the io scheduler and delivers the result on the ui
 * scheduler. It then sets either LoadAssessment or ShowError. Each subscription joins the shared
 * CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.initialassessment.skillhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cyvafen.initialassessment.skill.ISkillRepo
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.model.IABabyModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

internal class SkillHomeViewModel(
    private val skillRepo: ISkillRepo,
    private val scheduler: SchedulerProvider,
    private val disposables: CompositeDisposable
) : ViewModel() {

  /**
   * Private MutableLiveData view model that will be upadting with different actions in the view
   *  models
   */
  private val uiStateLiveData = MutableLiveData<UiActionModel>()

  /**
   * Observe it to get all the UiEvents generated on viewModels
   * @return the LiveData
   */
  val uiState: LiveData<UiActionModel>
    get() = uiStateLiveData

  fun getLastAssessment(
    babyModel: IABabyModel,
    ruleBasic: Boolean,
    healthInterest: Boolean
  ) {
    skillRepo.getLastInitAssessment(ruleBasic, babyModel, healthInterest)
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())
        .subscribe({
          // When the first baby's age is 25 or more and the result has a HealthInterestSection,
          // every such section is removed. For example, age 30 with [FirstCardSection,
          // HealthInterestSection] yields [FirstCardSection]. Below 25 the list passes through
          // unchanged.
          if (babyModel.baby1.age >= 25 && it.any { model -> model is SkillHomeModel.HealthInterestSection }) {
            val assessmentList =
              it.filter { filterModel -> filterModel !is SkillHomeModel.HealthInterestSection }
            uiStateLiveData.value = UiActionModel.LoadAssessment(assessmentList)
          } else {
            uiStateLiveData.value = UiActionModel.LoadAssessment(it)
          }
        }, {
          // Setting value directly needs the main thread, which is why results are observed on
          // scheduler.ui(); failures are mapped through CommonError.fromThrowable.
          uiStateLiveData.value = UiActionModel.ShowError(CommonError.fromThrowable(it))
        }).addTo(disposables)
  }

  /**
   * Only forwards to the repository; nothing is emitted on uiState.
   */
  fun clearMemorySkill() {
    skillRepo.clearMemoryData()
  }

  /**
   * Clearing disposes pending subscriptions, so no callback writes to the LiveData after the view
   * model is gone.
   */
  override fun onCleared() {
    disposables.clear()
    super.onCleared()
  }
}

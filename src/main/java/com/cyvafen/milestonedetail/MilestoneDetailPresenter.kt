/*
 * Loads one milestone's detail by skill id and exposes it, with a loading flag, through LiveData.
 * loadMilestoneDetail passes the id through the interactor's transformer and maps each InProgress,
 * Success or Failure result onto the two LiveData values. The subscription is held in a shared
 * CompositeDisposable that onCleared empties.
 */
package com.cyvafen.milestonedetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.milestones.GetMilestoneDetailInteractor
import com.cyvafen.model.milestones.MilestoneDetail
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

internal class MilestoneDetailPresenter @Inject constructor(
    private val getMilestoneDetailInteractor: GetMilestoneDetailInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    userPrefs: IUserPrefsV2,
    babyPrefs: IBabyPrefs
) : ViewModel() {

    /**
     * Set true when a load starts and false on success or failure; it stays unset until the first
     * load.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loading

    private val _milestoneDetail = MutableLiveData<MilestoneDetail>()
    val milestoneDetail: LiveData<MilestoneDetail> = _milestoneDetail

    /**
     * These three values are read from the preferences once, when the presenter is built, and are
     * not refreshed afterward.
     */
    val isPremiumUser = userPrefs.isPremium()
    val babyName = babyPrefs.getBabyName()
    val babyGender = babyPrefs.getBabyGender()

    fun loadMilestoneDetail(skillId: Int) {
        // On Failure only the loading flag is reset, so any previously loaded detail stays in
        // milestoneDetail.
        Observable.just(GetMilestoneDetailInteractor.Params(skillId))
            .compose(getMilestoneDetailInteractor.transformer)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                when (result) {
                    is GetMilestoneDetailInteractor.Result.InProgress -> _loading.postValue(true)
                    is GetMilestoneDetailInteractor.Result.Success -> {
                        _milestoneDetail.postValue(result.milestoneDetail)
                        _loading.postValue(false)
                    }
                    is GetMilestoneDetailInteractor.Result.Failure -> _loading.postValue(false)
                }
            }
            .addTo(disposable)
    }

    override fun onCleared() {
        // clear disposes any pending load but leaves the container usable.
        disposable.clear()
        super.onCleared()
    }
}

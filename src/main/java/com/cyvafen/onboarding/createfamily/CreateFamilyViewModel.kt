/*
 * Runs family creation during onboarding. createFamily builds interactor params from the stored
 * last name and relationship and passes them through the interactor's transformer on the io
 * scheduler. A successful result is written into the prefs before observeOn, and only then does
 * the UI thread see it. Each result then updates four LiveData streams: loading, retry visibility,
 * a navigation Event and an error Event. The subscription is held in the injected
 * CompositeDisposable, which onCleared clears.
 */
package com.cyvafen.onboarding.createfamily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.FamilyData
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.family.CreateFamilyInteractor
import com.cyvafen.model.common.Member
import com.cyvafen.model.common.RoleMember
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class CreateFamilyViewModel(
    private val createFamilyInteractor: CreateFamilyInteractor,
    private val schedulerProvider: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val userPrefs: IUserPrefsV2,
    private val familyPrefs: IFamilyPrefs,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper
) : ViewModel() {

    /**
     * The backing streams are mutable and private, and the getter functions below expose them only
     * as read-only LiveData.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val goToCreateBabyScreen: MutableLiveData<Event<Unit>> = MutableLiveData()
    private val showError: MutableLiveData<Event<CommonError>> = MutableLiveData()
    private val retryVisible: MutableLiveData<Boolean> = MutableLiveData()

    fun isLoading(): LiveData<Boolean> = loading

    fun goToObCreateBabyScreen(): LiveData<Event<Unit>> = goToCreateBabyScreen

    fun showError(): LiveData<Event<CommonError>> = showError

    fun retryVisible(): LiveData<Boolean> = retryVisible

    fun createFamily() {
        // The last name and relationship are read from prefs at the moment of the call, so a retry
        // uses whatever values are stored then.
        Observable.just(
            CreateFamilyInteractor.Params(userPrefs.userLastName, familyPrefs.relationship)
        )
            .compose(createFamilyInteractor.transformer)
            .doOnNext {
                // Persist the new family before the result reaches the UI thread
                if (it is CreateFamilyInteractor.Result.Success) {
                    // Because doOnNext sits before observeOn, these prefs writes finish before the
                    // navigation Event is set on the UI thread.
                    saveFamilyData(
                        familyId = it.familyData.id,
                        familyName = userPrefs.userLastName,
                        relationship = familyPrefs.relationship,
                        isPremium = it.familyData.premiumDay
                    )
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe {
                // Both flags are reset on every result. InProgress gives loading true and retry
                // false, Failure gives loading false and retry true, and Success clears both.
                loading.value = it is CreateFamilyInteractor.Result.InProgress
                retryVisible.value = it is CreateFamilyInteractor.Result.Failure

                if (it is CreateFamilyInteractor.Result.Success) {
                    goToCreateBabyScreen.value = Event(Unit)
                }

                if (it is CreateFamilyInteractor.Result.Failure) {
                    // Only OTHER failures log their throwable; every failure, OTHER or not, is
                    // still posted to the UI as an error Event.
                    if (it.commonError == CommonError.OTHER) Timber.e(it.e)
                    showError.value = Event(it.commonError)
                }
            }.addTo(disposable)
    }

    /**
     * Records the current user as owner of the newly created family, then mirrors the family to
     * the third-party helper.
     */
    private fun saveFamilyData(
        familyId: Int,
        familyName: String,
        relationship: Member,
        isPremium: Boolean,
    ) {
        familyPrefs.setFamilyId(familyId)
        familyPrefs.setFamilyName(familyName)
        familyPrefs.relationship = relationship
        familyPrefs.setFamilyOwner(true)
        familyPrefs.setPremiumFamily(isPremium)
        // A premium family switches the user experience to PLAY_PREMIUM, while a non-premium
        // family leaves the stored experience unchanged.
        if (isPremium) {
            userPrefs.apply {
                setCyvafenUserExperience(CyvafenUserExperience.PLAY_PREMIUM)
            }
        }
        // The creator is reported as ADMIN, the membership plan is read back from familyPrefs
        // after the writes above, and no expiry date is given.
        thirdPartyLibraryHelper.setThirdPartyFamilyData(
            FamilyData(
                RoleMember.ADMIN,
                relationship,
                0,
                familyPrefs.membershipPlan,
                expiresOn = null
            ),
            isPremium
        )
    }

    override fun onCleared() {
        // Clearing stops an in-flight creation, so no result is posted to the LiveData after the
        // view model is cleared.
        disposable.clear()
        super.onCleared()
    }
}

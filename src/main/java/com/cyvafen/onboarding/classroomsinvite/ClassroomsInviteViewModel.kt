/*
 * Handles a parent's answer to a classrooms invite. Each click sends the accept or reject request
 * through InviteResponseInteractor on the io scheduler and handles the result on the ui scheduler.
 * On failure, a failed request emits an error event and clears the loading flag. On success, an
 * accept first writes center, baby and family data to local prefs and updates analytics, then
 * emits the accepted event; a reject emits only the rejected event. Pending requests are held in
 * the injected CompositeDisposable until onCleared.
 */
package com.cyvafen.onboarding.classroomsinvite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import com.cyvafen.analytics.models.AnalyticsPlanType
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.classrooms.InviteResponseInteractor
import com.cyvafen.model.common.Gender
import com.cyvafen.model.common.Member
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.membership.Baby
import com.cyvafen.model.membership.Membership
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ClassroomsInviteViewModel(
    private val inviteResponseInteractor: InviteResponseInteractor,
    private val scheduler: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val classroomsPrefs: IClassroomsPrefs,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val familyPrefs: IFamilyPrefs,
    private val thirdPartyLibraryHelper: IThirdPartyLibraryHelper
) : ViewModel() {

    companion object {
        private val TAG = ClassroomsInviteViewModel::class.java.simpleName
    }

    /**
     * One-shot events go through PublishRelay, so only current subscribers receive them; nothing
     * is replayed and there is no terminal error state.
     */
    private val _onInviteAccepted = PublishRelay.create<Unit>()
    val onInviteAccepted: Observable<Unit> = _onInviteAccepted

    private val _onInviteRejected = PublishRelay.create<Unit>()
    val onInviteRejected: Observable<Unit> = _onInviteRejected

    private val _showErrorMessage = PublishRelay.create<Unit>()
    val showErrorMessage: Observable<Unit> = _showErrorMessage

    /**
     * Holds no value until the first click, and stays true after a successful request so the
     * screen keeps showing progress while it reacts to the event.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    fun onInviteAcceptedClick(
        centerName: String,
        classroomsMembership: IClassroomsPrefs.ClassroomsMembership,
        baby: Baby,
        membership: Membership
    ) {
        // Uses setValue, so this must run on the main thread; it is set before subscribing so
        // progress shows at once.
        _loading.value = true

        // The invite is identified by the membership's familyId and id.
        inviteResponseInteractor.acceptInvite(membership.familyId, membership.id)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe { result ->
                when (result) {
                    is InviteResponseInteractor.Result.Success -> {
                        // Prefs are written before the event fires, so listeners reading prefs see
                        // the new data.
                        saveMetadataInLocalStorage(centerName, classroomsMembership, baby, membership)
                        _onInviteAccepted.accept(Unit)
                    }
                    is InviteResponseInteractor.Result.Failure -> {
                        Timber.d(result.t, "$TAG Failed to accept invite")
                        _showErrorMessage.accept(Unit)
                        // Loading is reset only on failure, so the user can tap again to retry.
                        _loading.value = false
                    }
                }
            }
            .addTo(disposables)
    }

    /**
     * Unlike accepting, rejecting writes nothing to local storage.
     */
    fun onInviteRejectedClick(membership: Membership) {
        _loading.value = true

        inviteResponseInteractor.rejectInvite(membership.familyId, membership.id)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe { result ->
                when (result) {
                    is InviteResponseInteractor.Result.Success -> {
                        _onInviteRejected.accept(Unit)
                    }
                    is InviteResponseInteractor.Result.Failure -> {
                        Timber.d(result.t, "$TAG Failed to reject invite")
                        _showErrorMessage.accept(Unit)
                        _loading.value = false
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // clear() rather than dispose() cancels in-flight requests, so no result reaches the
        // relays or LiveData after the ViewModel is gone.
        disposables.clear()
        super.onCleared()
    }

    private fun saveMetadataInLocalStorage(
        centerName: String,
        classroomsMembership: IClassroomsPrefs.ClassroomsMembership,
        baby: Baby,
        membership: Membership
    ) {
        classroomsPrefs.apply {
            setCenterName(centerName)
            setClassroomsMembership(classroomsMembership)
        }

        // Only PLUS sets the premium experience; BASIC leaves any stored experience unchanged.
        if (classroomsMembership == IClassroomsPrefs.ClassroomsMembership.PLUS) {
            userPrefs.setCyvafenUserExperience(CyvafenUserExperience.CLASSROOMS_PREMIUM)
        }

        // The same source value is saved locally and sent to analytics at the end.
        val source = Source.CLASSROOMS_LC.value
        userPrefs.setSource(source)

        babyPrefs.apply {
            setBabyName(baby.name)
            setBabyId(baby.id)
            setBabyDevAgeInMonths(baby.age)
            setBabyGender(Gender.fromValue(baby.gender))
            // For BASIC or PLUS, this writes true and the fixed classroom baby id below; for NONE,
            // it writes false and skips the id.
            setClassroomsBaby(classroomsMembership != IClassroomsPrefs.ClassroomsMembership.NONE)
            if (classroomsMembership != IClassroomsPrefs.ClassroomsMembership.NONE) {
                setClassroomBabyId(-2)
            }
        }

        // NONE throws, so callers must pass BASIC or PLUS, for example via toPrefsMembership. By
        // this point the classrooms, user and baby prefs have already been written.
        val accountType = when (classroomsMembership) {
            IClassroomsPrefs.ClassroomsMembership.BASIC -> AnalyticsPlanType.CLASSROOMS_FREEMIUM
            IClassroomsPrefs.ClassroomsMembership.PLUS -> AnalyticsPlanType.CLASSROOMS_PREMIUM
            IClassroomsPrefs.ClassroomsMembership.NONE -> {
                throw IllegalStateException("Expected BASIC or PLUS membership")
            }
        }

        familyPrefs.apply {
            setFamilyId(membership.familyId)
            setFamilyName(membership.familyName)
            setRelationship(Member.fromId(membership.relationship))
            setFamilyOwner(true)
            // The analytics plan's key is stored, so BASIC saves CLASSROOMS_FREEMIUM's key and
            // PLUS saves CLASSROOMS_PREMIUM's.
            setMembershipPlan(accountType.key)
        }

        thirdPartyLibraryHelper.apply {
            // The numeric user id is passed as its string form.
            updateSourceUserProperty(source, userPrefs.userId.toString())
            updateAnalyticsPlanType(accountType)
        }
    }
}

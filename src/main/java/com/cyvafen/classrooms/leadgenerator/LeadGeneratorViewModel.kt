/*
 * Collects a teacher's name and email, checks them as they are typed, and sends a classroom
 * invite. Each input callback stores the latest text and recomputes whether the invite button is
 * enabled. A click logs an analytics event, shows loading and runs the interactor on the io
 * scheduler, handling the result on the ui scheduler. Ongoing state goes out through LiveData,
 * while one-off sent and failed messages go through relays, which do not replay to later
 * subscribers. The invite subscription is held in the shared disposables, which are cleared when
 * the ViewModel is cleared.
 */
package com.cyvafen.classrooms.leadgenerator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.leadgenerator.model.TeacherName
import com.cyvafen.interactors.classrooms.SendClassroomInviteInteractor
import com.cyvafen.interactors.classrooms.SendClassroomInviteInteractor.Result
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class LeadGeneratorViewModel(
    private val emailValidator: EmailValidator,
    private val sendClassroomsInviteInteractor: SendClassroomInviteInteractor,
    private val schedulers: SchedulerProvider,
    private val disposables: CompositeDisposable,
    private val eventLogger: IEventLogger,
) : ViewModel() {

    /**
     * Both stay null until their first change callback, and checkFieldsValid treats null as
     * invalid, so the button starts disabled.
     */
    private var email: CharSequence? = null
    private var name: CharSequence? = null

    private val inviteButtonEnabledLiveData = MutableLiveData<Boolean>()
    val inviteButtonEnabled: LiveData<Boolean> get() = inviteButtonEnabledLiveData

    private val inviteButtonLoadingLiveData = MutableLiveData<Boolean>()
    val inviteButtonLoading: LiveData<Boolean> get() = inviteButtonLoadingLiveData

    private val showEmailInputErrorLiveData = MutableLiveData<Boolean>()
    val showEmailInputError: LiveData<Boolean> get() = showEmailInputErrorLiveData

    private val inviteSentMessageRelay = PublishRelay.create<TeacherName>()
    val inviteSentMessage: Observable<TeacherName> get() = inviteSentMessageRelay

    private val inviteFailedMessageRelay = PublishRelay.create<Unit>()
    val inviteFailedMessage: Observable<Unit> get() = inviteFailedMessageRelay

    fun onNameInputChange(name: CharSequence) {
        this.name = name
        checkFieldsValid()
    }

    fun onEmailInputChange(email: CharSequence) {
        this.email = email

        // The error shows only for non-empty text that fails validation, so a cleared field shows
        // no error even though the button is disabled.
        showEmailInputErrorLiveData.value = email.isNotEmpty() && !emailValidator.validate(email)

        checkFieldsValid()
    }

    fun onInviteButtonClick() {
        eventLogger.logEvent(
            AnalyticEvent.INVITE_CLASSROOMS,
            setOf(AnalyticProvider.MIXPANEL),
        )
        // Loading is set before subscribing and is reset inside the result handler for both
        // Success and Failure.
        inviteButtonLoadingLiveData.value = true

        // The name and email are read once at click time, so edits made while the request runs do
        // not change what is sent.
        sendClassroomsInviteInteractor
            .sendInvite(name.toString(), email.toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe {
                inviteButtonLoadingLiveData.value = false

                when (it) {
                    // The name is read again when the result arrives, so the message carries the
                    // field's text at that moment.
                    Result.Success -> inviteSentMessageRelay.accept(TeacherName(name.toString()))
                    Result.Failure -> inviteFailedMessageRelay.accept(Unit)
                }
            }
            .addTo(disposables)
    }

    private fun checkFieldsValid() {
        val email = this.email
        val name = this.name
        // Copying into local vals lets the null checks smart-cast before validate is called; for
        // example, a name of "  " is blank and keeps the button disabled whatever the email.
        inviteButtonEnabledLiveData.value = !email.isNullOrBlank()
            && !name.isNullOrBlank()
            && emailValidator.validate(email)
    }

    /**
     * Clearing disposes any pending invite, so its handler no longer updates LiveData or relays
     * once the ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

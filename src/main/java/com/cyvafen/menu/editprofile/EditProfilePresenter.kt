/*
 * Drives the edit-profile screen: on attach it fills the view from stored preferences, and on save
 * it validates the email, checks a changed email against existing accounts, and sends the profile
 * through the save interactor. Each interactor stream subscribes on the io scheduler, is observed
 * on the ui scheduler and is added to the shared CompositeDisposable, which detachView clears.
 * Attach and save outcomes are turned into an EditProfileUiModel and routed through handleResult,
 * which writes returned data back to preferences and picks the view render call. The
 * logOutAfterUpdateData flag, set by saveDataAndLogOut before saving, turns a successful save into
 * a LogOut model.
 */
package com.cyvafen.menu.editprofile

import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.authentication.CheckEmailIsLinkedToAccountInteractor
import com.cyvafen.interactors.user.SaveUserInteractor
import com.cyvafen.menu.R
import com.cyvafen.model.common.Gender
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.getCyvafenDateFromString
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Calendar
import java.util.Locale

class EditProfilePresenter(
        private val saveUserInteractor: SaveUserInteractor,
        private val userPrefs: IUserPrefs,
        private val userPrefsV2: IUserPrefsV2,
        private val disposable: CompositeDisposable,
        private val emailValidator: EmailValidator,
        private val schedulerProvider: SchedulerProvider,
        private val checkEmailIsLinkedToAccountInteractor: CheckEmailIsLinkedToAccountInteractor
) : BasePresenterV2<EditProfileView>() {

    /**
     * String resource ids passed to the view as the errorRes of renderSaveFailedState.
     */
    companion object {
        private val EMPTY_EMAIL_ERROR = R.string.menu_edit_empty_email_error
        private val INVALID_EMAIL_ERROR = R.string.menu_edit_invalid_email_error
        private val EMAIL_ALREADY_TAKEN_ERROR =
                R.string.change_email_error_invalid_email_exist
    }

    /**
     * Set to true only by saveDataAndLogOut; no code here sets it back to false, so it stays true
     * for the rest of this presenter instance.
     */
    private var logOutAfterUpdateData: Boolean = false

    override fun attachView(view: EditProfileView) {
        super.attachView(view)
        // handleResult calls view, so super.attachView has to run first; the Idle model fills the
        // form from stored preferences.
        handleResult(EditProfileUiModel.Idle)
    }

    /**
     * Checks run in order: empty, then format, then unchanged. An email equal to
     * userPrefsV2.userEmail saves at once without the account lookup, so only a new, well-formed
     * email reaches the network check.
     */
    fun confirmAndSaveData(data: EditProfileUiEvent.SaveUiEvent) {
        when {
            data.email.isEmpty() -> displayError(EMPTY_EMAIL_ERROR)
            !emailValidator.validate(data.email) -> displayError(INVALID_EMAIL_ERROR)
            data.email == userPrefsV2.userEmail -> saveData(data)
            else ->  Observable.just(CheckEmailIsLinkedToAccountInteractor.Params(data.email))
                .compose(checkEmailIsLinkedToAccountInteractor.transformer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // Any result other than Success shows the invalid-email message, not a
                    // separate error.
                    when(it) {
                        is CheckEmailIsLinkedToAccountInteractor.Result.Success -> {
                            // A new email already used by another account is rejected before
                            // anything is saved.
                            if (it.linkedToAccount) {
                                displayError(EMAIL_ALREADY_TAKEN_ERROR)
                            } else {
                                // Nothing is saved on this path; the view gets the pending event
                                // unchanged and shows a confirmation.
                                view.renderChangeEmailConfirmationDialog(data)
                            }
                        }
                        else -> displayError(INVALID_EMAIL_ERROR)
                    }
                }
                .addTo(disposable)

        }
    }

    /**
     * Id and gender come from stored preferences, not from the event, and the language is the
     * device locale's language code. Every emitted Result, including InProgress, is mapped to a UI
     * model.
     */
    fun saveData(action: EditProfileUiEvent.SaveUiEvent) {
        Observable.just(
                SaveUserInteractor.Params(
                        idUser = userPrefs.idUser,
                        name = action.name,
                        lastname = action.lastname,
                        avatar = action.avatar,
                        gender = userPrefs.userGender,
                        birthday = action.birthday,
                        language = Locale.getDefault().language,
                        relationship = action.relationship,
                        email = action.email
                )
        )
                .compose(saveUserInteractor.transformer)
                // The save's replies come on the network thread; the view is updated on the UI one.
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // Runs on the ui scheduler because of observeOn, so handleResult may touch the
                    // view and preferences.
                    handleResult(
                            when (it) {
                                is SaveUserInteractor.Result.InProgress -> EditProfileUiModel.SavingUiModel
                                is SaveUserInteractor.Result.Success -> if (logOutAfterUpdateData) {
                                    // When logging out, the returned user is not written to
                                    // preferences, since handleResult stores fields only for
                                    // SaveSuccessUiModel.
                                    EditProfileUiModel.LogOut
                                } else {
                                    // The relationship comes from the event, not the returned
                                    // user; handleResult stores it in preferences.
                                    EditProfileUiModel.SaveSuccessUiModel(it.user, action.relationship)
                                }
                                is SaveUserInteractor.Result.Failure -> EditProfileUiModel.SaveFailedUiModel(it.error)
                                is SaveUserInteractor.Result.EmailError -> EditProfileUiModel.UpdateEmailFailedUiModel(
                                        it.error.error_data.errors.email.joinToString(", ")
                                )
                            }
                    )
                }.addTo(disposable)
    }

    fun saveDataAndLogOut(data: EditProfileUiEvent.SaveUiEvent) {
        // The flag must be set before saveData so that it is already true when the Success result
        // arrives.
        logOutAfterUpdateData = true
        saveData(data)
    }

    private fun handleResult(model: EditProfileUiModel) {
        when (model) {
            is EditProfileUiModel.Idle ->
                view.renderIdleState(
                        userPrefs.userName,
                        userPrefs.userLastname,
                        getDateToRender(userPrefs.userBirthday),
                        userPrefs.userAvatar,
                        userPrefs.userGender,
                        userPrefsV2.userEmail,
                        userPrefs.relationship
                )
            is EditProfileUiModel.SavingUiModel -> view.renderSavingState()
            is EditProfileUiModel.SaveSuccessUiModel -> {
                // The returned user overwrites the stored fields, so the next Idle render shows
                // the saved values; gender goes through Gender.fromValue and the avatar is stored
                // as its size2 value.
                userPrefs.userName = model.user.name
                userPrefs.userLastname = model.user.lastname
                userPrefs.userGender = Gender.fromValue(model.user.gender)
                userPrefs.userBirthday = model.user.birthday
                userPrefs.userAvatar = model.user.avatar.size2
                userPrefs.relationship = model.relationship

                if (!logOutAfterUpdateData) {
                    view.renderSaveSuccessState()
                }
            }
            is EditProfileUiModel.SaveFailedUiModel -> view.renderSaveFailedState(
                    userPrefs.userName,
                    userPrefs.userLastname,
                    getDateToRender(userPrefs.userBirthday),
                    userPrefs.userAvatar,
                    userPrefs.userGender,
                    userPrefsV2.userEmail,
                    userPrefs.relationship,
                    getReturnedError(model)
            )
            is EditProfileUiModel.LogOut -> view.logOutUser()
            is EditProfileUiModel.UpdateEmailFailedUiModel -> view.renderUpdateEmailFailedState(model.error)
        }
    }

    private fun getReturnedError(model: EditProfileUiModel.SaveFailedUiModel): Int {
        return when (model.e) {
            else -> EMPTY_EMAIL_ERROR
        }
    }

    /**
     * Re-renders the stored profile, not the values the user typed, together with the given error
     * resource.
     */
    fun displayError(error: Int) {
        view.renderSaveFailedState(
                userPrefs.userName,
                userPrefs.userLastname,
                getDateToRender(userPrefs.userBirthday),
                userPrefs.userAvatar,
                userPrefs.userGender,
                userPrefsV2.userEmail,
                userPrefs.relationship,
                error
        )
    }

    /**
     * A null birthday falls back to 1 January 1980; Calendar months start at zero, so 0 is
     * January, and the time of day stays at the current time.
     */
    private fun getDateToRender(string: String?): Calendar {
        return if (string == null) {
            //Default birthdate
            Calendar.getInstance().apply {
                set(1980, 0, 1)
            }
        } else {
            string.getCyvafenDateFromString()
        }
    }

    override fun detachView() {
        // clear, unlike dispose, cancels pending subscriptions but leaves the container usable for
        // the next attach.
        disposable.clear()
        super.detachView()
    }
}

/*
 * Sends the user's answer to a family invite through the member repository and, on success, tells
 * the view which status was sent. The request runs on the io scheduler and returns on the ui
 * scheduler. Its subscription is cleared in detachView.
 */
package com.cyvafen.appkinedu.ui.pendinginvite

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.appkinedu.data.menu.IMemberRepo
import com.cyvafen.model.membership.InvFamStatusBody
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PendingInvitePresenter(
    private val memberRepo: IMemberRepo,
    private val scheduler: SchedulerProvider,
    private val authRepo: IAuthRepo,
    private val eventLogger: IEventLogger,
    private val disposable: CompositeDisposable
) : BasePresenter<PendingInviteView>() {

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
        //Do nothing
    }

    override fun showErrorMessage(message: String) {
        //Do nothing
    }

    fun answerInviteFamily(memberId: Int, inviteStatus: InvFamStatusBody) {
        memberRepo.answerInviteMember(memberId, inviteStatus)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // The view receives the status taken from the request body, not from the response.
                view.successAnswerInvite(inviteStatus.status)
            },
                {
                    // Failures go to handleException, whose result is not used here, and the view
                    // gets no success call.
                    handleException(it)
                })
            .addTo(disposable)
    }

    override fun detachView() {
        disposable.clear()
        super.detachView()
    }
}

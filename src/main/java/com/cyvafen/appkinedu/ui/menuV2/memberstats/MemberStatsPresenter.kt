/*
 * Connects the member stats screen to the member repository. On attach it starts forwarding
 * baby-row clicks back to the view. loadMemberStat and removeMember run repository calls on the io
 * scheduler and report results on the ui scheduler. Every subscription goes into one
 * CompositeDisposable, which detachView clears.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats

import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.appkinedu.data.menu.IMemberRepo
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.observers.DisposableCompletableObserver

class MemberStatsPresenter(
    private val authRepo: IAuthRepo,
    private val memberRepo: IMemberRepo,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenter<MemberStatsView>() {

    override fun attachView(view: MemberStatsView) {
        super.attachView(view)
        // Subscribes without switching schedulers, so the description is shown on whatever thread
        // the view's observable emits on.
        view.handleBabyStatsActions()
            .subscribe { view.showBabyStatsDescription(it) }
            .addTo(disposable)
    }

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {}

    override fun showErrorMessage(message: String) {}

    fun loadMemberStat(familyId: Int, memberId: Int) {
        memberRepo
            .getMemberStats(familyId, memberId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // Only the membership part of the response reaches the view.
                view.showMemberStats(it.data.membership)
            }, {
                view.showErrorLoadMemberStats(handleException(it))
            }).addTo(disposable)
    }

    fun removeMember(familyId: Int, memberId: Int) {
        memberRepo.leaveFamily(familyId, memberId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribeWith(object : DisposableCompletableObserver() {
                override fun onComplete() {
                    view.removeMemberSuccess()
                }

                override fun onError(e: Throwable) {
                    view.removeMemberError(handleException(e))
                }
            }).addTo(disposable)
    }

    override fun detachView() {
        // Cleared rather than disposed, so the same container still accepts subscriptions after a
        // later attachView.
        disposable.clear()
        super.detachView()
    }
}

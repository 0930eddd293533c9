/*
 * Loads the user's families from the auth repository, turns each into a FamilyModel for the view,
 * and routes taps from the view's action stream to family detail or to creating a family.
 * Attaching the view subscribes to actions first and then starts loading. Every subscription goes
 * into one CompositeDisposable that detachView clears, so loadFamilies can run again while the
 * view stays attached.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies

import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.model.common.RoleMember
import com.cyvafen.navigation.model.menu.BabyModel
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ListFamiliesPresenter(
    private val authRepo: IAuthRepo,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenter<ListFamiliesView>() {

    /**
     * No-op, because load failures reach the view through showErrorRetryAction instead.
     */
    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
        //Do nothing
    }

    override fun showErrorMessage(message: String) {
        //Do nothing
    }

    override fun attachView(view: ListFamiliesView) {
        super.attachView(view)
        // Each emitted action maps to exactly one view call, and the subscription lives until
        // detachView clears the shared disposable.
        view.handleFamilyActions().subscribe { action ->
            when(action) {
                is ListFamiliesAction.FamilyDetail -> {
                    view.openFamilyDetail(action.family)
                }
                is ListFamiliesAction.CreateOwnFam -> {
                    view.initCreateFamilyOwnFlow()
                }
            }
        }
            .addTo(disposable)
        loadFamilies()
    }

    fun loadFamilies() {
       // Fetched on the io scheduler and delivered on the ui scheduler, so both callbacks can
       // touch the view directly. With three families in the response, each model gets
       // totalFamilies 3.
       authRepo.listFamilies
           .subscribeOn(scheduler.io())
           .observeOn(scheduler.ui())
           .subscribe({ response ->
               val familiesAmount = response.data.families.size
               view.showFamilies(
                   response.data.families.map { family ->
                       val pregnancies = family.pregnancies!!.size
                       // Each baby is copied and tagged with the role of the family's membership,
                       // so all babies of one family share the same role level.
                       val babiesList = arrayListOf<BabyModel>()
                       family.babies!!.forEach {
                           babiesList.add(BabyModel(it.copy(), roleLevel = RoleMember.fromId(family.membership.role)))
                       }
                       // isUniqueFamily is true when the response has fewer than two families. One
                       // family gives true, two give false.
                       FamilyModel(
                           id = family.id,
                           name = family.name,
                           photo = family.photo,
                           isPremium = family.isPremium,
                           owner = family.selfOwner,
                           memberId = family.membership.id,
                           roleMember = RoleMember.fromId(family.membership.role),
                           babies = babiesList,
                           totalFamilies = familiesAmount,
                           isUniqueFamily = familiesAmount < 2,
                           isDefaultFamily = family.membership.defaultAccount,
                           false,
                           null,
                           prenatalCount = pregnancies
                       )
                   }
               )
           }, { throwable ->
               val errorType = handleException(throwable)
               // The ErrorExceptionType from handleException is passed on so the view can show a
               // retry action.
               view.showErrorRetryAction(errorType)
           })
           .addTo(disposable)
    }

    override fun detachView() {
        // clear disposes the current subscriptions but leaves the CompositeDisposable usable, so a
        // later attachView can add to it again.
        disposable.clear()
        super.detachView()
    }

}

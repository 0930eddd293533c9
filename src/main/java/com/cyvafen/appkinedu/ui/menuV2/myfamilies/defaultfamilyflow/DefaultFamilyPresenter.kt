/*
 * Presents the user's families and lets them choose a default one. attachView sends each selection
 * event back to the view and starts loading the list through RxJava. setDefaultFamily chains
 * repository and user-service calls, then starts a coroutine that fetches the plan status and
 * writes it to family prefs and Dornetia user attributes. Rx subscriptions share one
 * CompositeDisposable and coroutines share one scope, and detachView stops both, so the view must
 * be attached before any of these calls.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.UserService
import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.account.GetPlanStatusInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.common.RoleMember
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.user.response.Family
import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class DefaultFamilyPresenter(
    private val authRepo: IAuthRepo,
    private val getPlanStatusInteractor: GetPlanStatusInteractor,
    private val userService: UserService,
    private val familyPrefs: IFamilyPrefs,
    private val prefs: IUserPrefs,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val eventLogger: IEventLogger,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher
) : BasePresenter<DefaultFamilyView>() {

    /**
     * detachView cancels only this job's children, so the job stays active and scope can launch
     * again after a later attach.
     */
    private var parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + ioDispatcher

    /**
     * Built once from the context at construction, so the scope keeps the job and dispatcher that
     * existed then.
     */
    private val scope = CoroutineScope(coroutineContext)

    /**
     * The selection subscription has no schedulers, so it runs on whatever thread the view emits
     * from.
     */
    override fun attachView(view: DefaultFamilyView) {
        super.attachView(view)

        //Capture family selection
        val familyActionsDisposable =  view.handleFamilyActions().subscribe { family ->
            view.setListFamilySelected(family)
        }
        // Added to the shared disposable so that detachView clears it along with the load
        // subscriptions.
        familyActionsDisposable.addTo(disposable)

        loadFamilies()
    }

    /**
     * Fetches families on the io scheduler and maps each one to a FamilyModel, in server order.
     */
    fun loadFamilies(){
        val families = authRepo.getListFamilies()
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ myFamilies ->
                val families = mutableListOf<FamilyModel>().apply {
                    // Every entry gets the total count of families, so with 3 families each entry
                    // has totalFamilies = 3. Babies start empty and no entry is marked as the only family.
                    myFamilies.data.families.forEach { family ->
                        add(
                            FamilyModel(
                                id = family.id,
                                name = family.name,
                                photo = family.photo,
                                isPremium = family.isPremium,
                                owner = family.selfOwner,
                                memberId = family.membership.id,
                                roleMember = RoleMember.fromId(family.membership.role),
                                babies = listOf(),
                                totalFamilies = myFamilies.data.families.size,
                                isUniqueFamily = false,
                                isDefaultFamily = family.membership.defaultAccount,
                                false,
                                null,
                                0
                            )
                        )
                    }
                }

                // Runs on the ui scheduler because of observeOn, so the view can be updated
                // directly.
                view.showMyFamilies(families)
            },{ error ->
                view.showErrorLoadFamilies(handleException(error))
            })
        // Each call adds another subscription, and all of them are released together in
        // detachView.
        families.addTo(disposable)
    }

    /**
     * Collects the plan-status flow in scope on ioDispatcher. Errors thrown by the flow and
     * failures wrapped in the Result both reach the view as the same select-default error.
     */
    private fun getCurrentPlanStatus(family: Family) {
        scope.launch(ioDispatcher) {
            getPlanStatusInteractor.getCurrentPlanStatus()
                .catch { error ->
                    Timber.tag("Plan Status: Fail").e(error)
                    // Collection runs on ioDispatcher, so view calls must switch to Main.
                    withContext(Dispatchers.Main) { view.showErrorSelectDefaultFamily(handleException(error)) }
                }.collect { status ->
                    status.onSuccess { planStatus ->
                        saveFamilyDataToPrefs(family, planStatus)
                        // Prefs are saved before the Dornetia attributes are sent, so both
                        // reflect the same plan status.
                        setSwAttributes(planStatus)
                    }
                    // A failed Result only updates the view. Prefs and Dornetia attributes stay as
                    // they were.
                    status.onFailure { error ->
                        withContext(Dispatchers.Main) { view.showErrorSelectDefaultFamily(handleException(error)) }
                    }
                }
        }
    }

    /**
     * Sends four user attributes. planType is derived from the plan, and baby_type is derived from
     * the prenatal flag in babyPrefs.
     */
    internal fun setSwAttributes(status: AccountPlanStatus){
        val params = mapOf(
            "email" to userPrefs.userEmail,
            "planType" to CyvafenUserExperience.getCyvafenExperience(status.plan),
            "baby_type" to babyPrefs.isPrenatal.babyTypeAsString(),
            "cyvafen_Country" to userPrefs.country
        )
        Dornetia.instance.setUserAttributes(params)
    }

    /**
     * Steps run in order: mark the family as default, log the event, fetch the family and save it,
     * fetch the user, then request the plan status. An error at any step skips the rest and goes
     * to the error callback.
     */
    fun setDefaultFamily(familyId: Int) {

        // Set in the second doOnSuccess, which always runs upstream of the success callback that
        // reads it.
        var familyName:String? = null
        val setFamilyAsDefaultFlow = authRepo.selectDefaultFamily(familyId)
            .doOnSuccess {
                // Logged once the server accepts the selection, so the event is recorded even if
                // later steps fail.
                eventLogger.logEvent(
                    AnalyticEvent.MENU_FAMILY_DEFAULT,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(EventParam.SOURCE to Source.MENU.value)
                )
            }
            .flatMap { authRepo.getFamilyById(familyId) }
            .doOnSuccess {
                familyPrefs.familyId = familyId
                familyName = it.data.family.name
                prefs.saveFamily(it.data.family)
            }
            .flatMap {
                // Uses the token and userId held in userPrefs, not values from earlier in the
                // chain.
                userService.getUser(userPrefs.getToken(), userPrefs.userId)

            }
            .doOnSuccess {userDetail ->
                val family = userDetail.data.user.family
                // If the user has no family, the plan status is never requested, but success is
                // still reported.
                family?.let {
                    // Runs in its own coroutine, outside the Rx chain. The view can get
                    // selectDefaultFamilySuccess and later a plan-status error.
                    getCurrentPlanStatus(it)
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ _ ->
                view.selectDefaultFamilySuccess(familyName!!)
            }, {error ->
                view.showErrorSelectDefaultFamily(handleException(error))
            })

        setFamilyAsDefaultFlow.addTo(disposable)
    }

    /**
     * Combines identity and expiry from the family with premium flag and plan from the status.
     */
    internal fun saveFamilyDataToPrefs(family: Family, status: AccountPlanStatus) {
        familyPrefs.apply {
            familyId = family.id
            familyName = family.name
            isPremiumFamily = status.isPremium
            membershipPlan = status.plan
            expiration = family.expiresOn
        }
    }

    /**
     * Left empty, so calls to it have no effect for this presenter.
     */
    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
        //non-implemented
    }

    /**
     * Left empty, so error messages routed here are not shown.
     */
    override fun showErrorMessage(message: String) {
        //non-implemented
    }

    /**
     * clear, not dispose, lets the same CompositeDisposable take new subscriptions after a
     * re-attach. Both stops happen before the base class detaches the view.
     */
    override fun detachView() {
        disposable.clear()
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }
}

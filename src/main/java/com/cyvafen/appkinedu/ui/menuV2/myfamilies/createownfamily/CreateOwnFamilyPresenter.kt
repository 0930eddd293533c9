/*
 * Creates the user's own family through one Rx chain, then refreshes the plan status on a
 * coroutine. createMyFamily creates the family, loads it by the returned account id and saves it,
 * refetches the user, stores the family id and starts getCurrentPlanStatus. The view then gets
 * success or a mapped error on the UI scheduler. The plan-status coroutine saves family and plan
 * data to prefs and sends user attributes to Dornetia. detachView clears the Rx subscriptions and
 * cancels running coroutines.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.createownfamily

import com.cyvafen.api.UserService
import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.account.GetPlanStatusInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.localstorage.UserPrefsV2
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.families.CreateFamilyBody
import com.cyvafen.model.user.response.Family
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

class CreateOwnFamilyPresenter(
    private val authRepo: IAuthRepo,
    private val getPlanStatusInteractor: GetPlanStatusInteractor,
    private val prefs: IUserPrefs,
    private val userPrefsV2: UserPrefsV2,
    private val userService: UserService,
    private val familyPrefs: IFamilyPrefs,
    private val babyPrefs: IBabyPrefs,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher
) : BasePresenter<CreateOwnFamilyView>() {

    private var parentJob: CompletableJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + ioDispatcher
    /**
     * Built once from the getter, so the scope keeps the Job present at construction. detachView
     * cancels only its children, so launches after the view is attached again still run.
     */
    private val scope = CoroutineScope(coroutineContext)


    /**
     * Success is reported once the user refetch finishes. The plan-status lookup started inside it
     * is not awaited, so prefs may still lack plan data when createFamilySuccess runs. An error at
     * any step skips the later steps and goes to showErrorCreateFamily.
     */
    fun createMyFamily(familyBody: CreateFamilyBody) {
        var family: Family?
        authRepo.createOwnFamily(familyBody)
            .flatMap {
                authRepo.getFamilyById(it.data.account.id)
            }
            .doOnSuccess {
                prefs.saveFamily(it.data.family)
            }
            .flatMap {
                userService.getUser(
                    userPrefsV2.getToken(), userPrefsV2.userId
                )
            }
            .doOnSuccess {
                family = it.data.user.family
                // If the refetched user has no family, no id is stored and no plan status is
                // requested, yet the chain still reports success.
                family?.let { familyNN ->
                    familyPrefs.setFamilyId(
                        familyNN.id
                    )
                    getCurrentPlanStatus(familyNN)
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    view.createFamilySuccess()
                },
                {
                    view.showErrorCreateFamily(handleException(it))
                }
            ).addTo(disposable)
    }

    private fun getCurrentPlanStatus(family: Family) {
        // Launched on the scope whose children detachView cancels, so detaching the view stops the
        // lookup.
        scope.launch(ioDispatcher) {
            // A failing flow is logged here and ends collection. A failed Result emitted by the
            // flow is logged separately below and does not stop collection.
            getPlanStatusInteractor.getCurrentPlanStatus().catch {
                Timber.tag("Plan Status: Fail").e(it)
            }.collect { state ->
                state.onSuccess {
                    saveFamilyDataToPrefs(family, it)
                    setSwAttributes(it)
                }
                state.exceptionOrNull()?.let {
                    Timber.tag("Plan Status: Fail").e(it)
                }
            }
        }
    }

    /**
     * Sends the email, the experience derived from the plan, the baby type and the country as user
     * attributes.
     */
    internal fun setSwAttributes(status: AccountPlanStatus) {
        Dornetia.instance.setUserAttributes(
            mapOf(
                "email" to userPrefsV2.userEmail,
                "planType" to CyvafenUserExperience.getCyvafenExperience(status.plan),
                "baby_type" to babyPrefs.isPrenatal.babyTypeAsString(),
                "cyvafen_Country" to userPrefsV2.country
            )
        )
    }

    /**
     * Writes the family id again, since createMyFamily also sets it, along with the name, premium
     * flag and plan taken from the status.
     */
    internal fun saveFamilyDataToPrefs(family: Family, status: AccountPlanStatus) {
        familyPrefs.setFamilyId(family.id)
        familyPrefs.setFamilyName(family.name)
        familyPrefs.setPremiumFamily(status.isPremium)
        familyPrefs.setMembershipPlan(status.plan)
    }

    /**
     * Clearing, unlike disposing, leaves the CompositeDisposable usable for later createMyFamily
     * calls.
     */
    override fun detachView() {
        disposable.clear()
        scope.coroutineContext.cancelChildren()
        super.detachView()
    }

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {}

    override fun showErrorMessage(message: String) {}
}

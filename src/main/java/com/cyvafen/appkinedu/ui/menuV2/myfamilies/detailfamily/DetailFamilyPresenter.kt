/*
 * Presenter for a family detail screen: it turns view actions into navigation or invites, loads a
 * family and its memberships into `MemberModel` lists, and runs the family operations (update, set
 * default, delete, leave, invite). Each operation is an RxJava chain that runs on the io
 * scheduler, is observed on the ui scheduler and is added to the shared `CompositeDisposable`.
 * Setting a default family also launches a coroutine that refreshes the plan status, then writes
 * it to family prefs and to the Dornetia user attributes. `detachView` clears the disposables and
 * swaps in a fresh coroutine job, so `attachView` must run again before view actions are handled.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.detailfamily

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.api.UserService
import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.auth.IAuthRepo
import com.cyvafen.appkinedu.data.menu.IMemberRepo
import com.cyvafen.common.resources.MemberResources
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IFamilyPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.account.GetPlanStatusInteractor
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.menu.home.MemberModel
import com.cyvafen.menu.home.UserModel
import com.cyvafen.model.account.AccountPlanStatus
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.families.FamilyResponse
import com.cyvafen.model.families.UpdateFamilyBody
import com.cyvafen.model.membership.InvFamilyBody
import com.cyvafen.model.membership.MembershipResponse
import com.cyvafen.model.membership.UserMember
import com.cyvafen.model.user.response.Family
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.extensions.android.app.babyTypeAsString
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.identity.setUserAttributes

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo

import timber.log.Timber

import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch

import kotlin.coroutines.CoroutineContext

class DetailFamilyPresenter(
    private val userPrefs: IUserPrefs,
    internal val userPrefsV2: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val getPlanStatusInteractor: GetPlanStatusInteractor,
    private val authRepo: IAuthRepo,
    private val userService: UserService,
    private val familyPrefs: IFamilyPrefs,
    internal val memberRepo: IMemberRepo,
    private val eventLogger: IEventLogger,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher
) : BasePresenter<DetailFamilyView>() {
    /**
     * Parent of every coroutine this presenter launches. It is a `var` because `detachView`
     * cancels it and replaces it with a new `Job`.
     */
    private var parentJob: CompletableJob = Job()
    /**
     * This is a getter, so each read combines the current `parentJob` with `ioDispatcher`. After a
     * replacement in `detachView`, new scopes pick up the fresh job.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + ioDispatcher
    /**
     * The scope is built from the current parentJob on each use. detachView cancels that job and
     * replaces it, so later launches from getCurrentPlanStatus start after the view is attached again.
     */
    private val scope: CoroutineScope
        get() = CoroutineScope(coroutineContext)
    @Volatile
    private var planStatusJob: Job? = null

    override fun attachView(view: DetailFamilyView) {
        super.attachView(view)
        // The action subscription is added to `disposable`, so `detachView` ends it and only a new
        // `attachView` restores handling.
        view.handleFamilyActions().subscribe {
            when (it) {
                is DetailFamilyAction.MemberDetail -> view.openMemberStats(it.member)
                is DetailFamilyAction.MemberSendEmail -> {
                    // The invite carries the signed-in user's first and last name paired with the
                    // member's email. The email also fills the top-level `email` field, which
                    // `sendInviteMember` requires to be non-null.
                    val body =
                        InvFamilyBody(
                            UserMember(
                                userPrefsV2.userName,
                                userPrefsV2.userLastName,
                                it.member.user.email
                            ),
                            email = it.member.user.email,
                            relationship = it.member.relationship.id,
                            role = it.member.roleLevelResources.id
                        )
                    sendInviteMember(it.member.familyId, body)
                }
                is DetailFamilyAction.AddMember -> {
                    // The branch order gives premium the priority. A premium family adds a member
                    // directly, a non-premium family owned by the user opens pricing, and anyone
                    // else gets a permission-denied dialog.
                    if (it.familyPremium) {
                        view.addNewMember(it.familyId, it.roleMember.id)
                    } else if (it.ownerFamily) {
                        view.openPricesActivity()
                    } else {
                        view.showDialogPermissionDenied(it.familyName)
                    }
                }
            }
        }.addTo(this.disposable)
    }

    @Throws(FileNotFoundException::class)
    fun updateFamilyOwner(familyBody: UpdateFamilyBody) {
        authRepo.familyOwnUpdate(familyBody)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    view.successUpdateFamily()
                },
                {
                    view.showErrorUpdateFamily(handleException(it))
                }
            ).addTo(disposable)
    }

    fun loadMembersFamily(familyId: Int) {
        // The zip emits only after both the family request and the membership request succeed. A
        // failure in either goes straight to `showErrorLoadMembers`, with no partial list.
        Single.zip(
            authRepo.getFamilyById(familyId),
            memberRepo.listOfMemberFamily(familyId),
            BiFunction { t1: FamilyResponse, t2: MembershipResponse -> t1 to t2 }
        )
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({ (family, member) ->
                val listMembers = ArrayList<MemberModel>()
                with(listMembers) {
                    member.data.memberShips.forEach {
                        // The larger avatar size is used unless `size1` equals "missing". In that
                        // case `size1` itself, the value "missing", is kept.
                        val photo =
                            if (it.user.avatar.size1 != "missing") it.user.avatar.size2 else it.user.avatar.size1
                        this.add(
                            MemberModel(
                                it.id,
                                it.familyId,
                                getStatus(it.status),
                                MemberResources.fromId(it.relationship),
                                RoleMemberResources.fromId(it.role),
                                it.defaultAccount,
                                UserModel(
                                    it.user.id,
                                    it.user.name,
                                    "${it.user.name} ${it.user.lastName}",
                                    it.user.email,
                                    photo,
                                    it.user.self
                                ),
                                family.data.family.selfOwner
                            )
                        )
                    }
                }
                view.showMembersFamily(listMembers)
            }, {
                view.showErrorLoadMembers(handleException(it))
            }).addTo(disposable)
    }

    /**
     * Only "accepted" and "classrooms_accepted" count as active. Any other status, including an
     * empty string, maps to false.
     */
    private fun getStatus(status: String): Boolean {
        return when (status) {
            "accepted" -> true
            "classrooms_accepted" -> true
            else -> false
        }
    }

    fun setDefaultFamily(familyId: Int, restartApp: Boolean) {
        // The name is captured by the chain and set in the second `doOnSuccess`. The success
        // callback runs only after that step, so the `!!` below has a value whenever
        // `getFamilyById` returns a family name.
        var familyNameSelected: String? = null
        // The steps run in order: select the default family, log analytics, fetch the family and
        // save it to prefs, fetch the user, then start the plan-status refresh. A failure at any
        // step skips the rest and shows the default-family error.
        authRepo.selectDefaultFamily(familyId)
            .doOnSuccess {
                eventLogger.logEvent(
                    AnalyticEvent.MENU_FAMILY_DEFAULT,
                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                    mapOf(EventParam.SOURCE to Source.MENU.value)
                )
            }
            .flatMap { authRepo.getFamilyById(familyId) }
            .doOnSuccess {
                familyPrefs.setFamilyId(familyId)
                familyNameSelected = it.data.family.name
                userPrefs.saveFamily(it.data.family)
            }
            .flatMap { userService.getUser(userPrefsV2.getToken(), userPrefsV2.userId) }
            .doOnSuccess { userDetail ->
                userDetail.data.user.family?.run {
                    // This is started here, and the success callback waits for it before
                    // reporting. When the user has no family, the
                    // plan-status refresh is skipped.
                    getCurrentPlanStatus(this)
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe({
                // The launch uses the current scope but switches to Main because it touches the
                // view.
                scope.launch(Dispatchers.Main) {
                    // Joining waits for the plan status to be saved before the app restarts or
                    // success is reported. If no refresh was started, `planStatusJob` may be null
                    // and the join is skipped.
                    planStatusJob?.join()
                    if (restartApp) view.markDefaultAndRestartApp()
                    else view.makeDefaultFamilySuccess(familyNameSelected!!)
                }
            }, {
                view.showErrorMakeDefaultFamily(handleException(it))
            }).addTo(disposable)
    }

    private fun getCurrentPlanStatus(family: Family) {
        // The returned job is stored so `setDefaultFamily` can join it. It is a child of
        // `parentJob`, so `detachView` cancels it.
        planStatusJob = scope.launch(ioDispatcher) {
            getPlanStatusInteractor.getCurrentPlanStatus()
                .catch {
                    Timber.tag("Plan Status: Fail").e(it)
                    withContext(Dispatchers.Main) { view.showErrorMakeDefaultFamily(handleException(it)) }
                }
                .collect { result ->
                    result.onSuccess {
                        // Prefs are written before the attributes are pushed, all on the io
                        // dispatcher.
                        saveFamilyDataToPrefs(family, it)
                        setSwAttributes(it)
                    }
                    result.onFailure {
                        withContext(Dispatchers.Main) { view.showErrorMakeDefaultFamily(handleException(it)) }
                    }
                }
        }
    }

    /**
     * This pushes four user attributes to the Dornetia SDK. `planType` comes from `status.plan`
     * through `CyvafenUserExperience`, and the other values are read from prefs at call time.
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

    fun deleteFamily(familyId: Int, typeDelete: TypeDelete) {
        authRepo.deleteFamily(familyId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    // `typeDelete` is passed through unchanged, so the view decides how to
                    // respond. `leaveFamily` reports through the same callback.
                    view.deleteOrLeaveFamilySuccess(typeDelete)
                },
                {
                    view.showErrorMakeDefaultFamily(handleException(it))
                }
            )
            .addTo(disposable)
    }

    fun leaveFamily(familyId: Int, memberId: Int, typeDelete: TypeDelete) {
        memberRepo.leaveFamily(familyId, memberId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    view.deleteOrLeaveFamilySuccess(typeDelete)
                },
                {
                    view.showErrorMakeDefaultFamily(handleException(it))
                }
            )
            .addTo(disposable)
    }

    internal fun sendInviteMember(familyId: Int, body: InvFamilyBody) {
        // A null email throws here when the method is called, not inside the Rx error callback.
        // The one-second delay runs after validation and before the invite request.
        authRepo.validEmail(body.email!!)
            .delay(1, TimeUnit.SECONDS)
            .flatMap {
                // The invite carries either the email or the user data, depending on the email's availability
                if (it.data.available.not()) {
                    // When `available` is false, the invite body holds only the email plus
                    // relationship and role.
                    val newBody =
                        InvFamilyBody(
                            email = body.email,
                            relationship = body.relationship,
                            role = body.role
                        )
                    memberRepo.inviteNewMember(familyId, newBody)
                } else {
                    // When `available` is true, the invite body holds the user data (name, last
                    // name, email) and no top-level email.
                    val newBody =
                        InvFamilyBody(
                            user = body.user,
                            relationship = body.relationship,
                            role = body.role
                        )
                    memberRepo.inviteNewMember(familyId, newBody)
                }
            }
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                {
                    view.showInviteSent()
                },
                {
                    view.showErrorMakeDefaultFamily(handleException(it))
                }
            ).addTo(disposable)
    }

    /**
     * The id and name come from the family on the fetched user detail, and premium and plan come
     * from the plan status. The id is written again even though `setDefaultFamily` already stored
     * `familyId`.
     */
    internal fun saveFamilyDataToPrefs(family: Family, status: AccountPlanStatus) {
        with(familyPrefs) {
            setFamilyId(family.id)
            setFamilyName(family.name)
            setPremiumFamily(status.isPremium)
            setMembershipPlan(status.plan)
        }
    }

    override fun detachView() {
        // Clearing the disposables first stops pending Rx callbacks, and the action subscription,
        // from reaching a view that is about to detach.
        this.disposable.clear()
        // Cancelling the scope cancels `parentJob` and with it any running `planStatusJob`.
        scope.cancel()
        // A fresh job is needed because a cancelled parent would immediately cancel every later
        // launch.
        parentJob = Job()
        super.detachView()
    }

    override fun showErrorMessage(message: String) {
    }

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {
    }

    companion object
}

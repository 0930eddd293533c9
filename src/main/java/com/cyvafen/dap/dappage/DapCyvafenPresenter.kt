/*
 * Connects the DAP screen's view event streams and the repository and store streams to view
 * actions. attachView subscribes to each of them once, and every one goes into the shared
 * CompositeDisposable that detachView clears. The latest plan emission sets three private fields:
 * materials, isCurrentPlan and adapterPositionForChangeActivity. Later clicks and changed-item
 * emissions read them, so their values depend on which stream fired last. For FREEMIUM_VIDAS_USER
 * users, opening or completing a locked activity first spends one unlock through vidasStore, and
 * the target screen opens only after that Single succeeds. When no unlocks are left, the user is
 * sent to the premium flow instead.
 */
package com.cyvafen.dap.dappage

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.dap.activity.ActivityUiEvent
import com.cyvafen.dap.activity.ActivityUiEvent.OnActivityMarkCompleted
import com.cyvafen.dap.activity.ActivityUiEvent.OpenActivityDetailScreen
import com.cyvafen.dap.activity.ActivityUiEvent.OpenReadDescriptionScreen
import com.cyvafen.dap.activity.ActivityUiEvent.OpenVideoScreen
import com.cyvafen.dap.activity.ActivityUiEvent.ToBePremiumScreen
import com.cyvafen.dap.activity.data.IActivityRepo
import com.cyvafen.dap.comment.data.ICommentsRepo
import com.cyvafen.dap.dappage.DapPageUiEvent.ActivityCommentsBtnPressed
import com.cyvafen.dap.dappage.DapPageUiEvent.ChangeActivityBtnPressed
import com.cyvafen.dap.dappage.DapPageUiEvent.NewActivityBtnPressed
import com.cyvafen.dap.dappage.DapPageUiEvent.PreviousActivityBtnPressed
import com.cyvafen.dap.dappage.DapPageUiEvent.RateActivityBtnPressed
import com.cyvafen.dap.dappage.DapRemindersBannerUiEvent.CloseBannerBtnPressed
import com.cyvafen.dap.dappage.DapRemindersBannerUiEvent.GoToRemindersBtnPressed
import com.cyvafen.dap.data.IDapRepo
import com.cyvafen.dap.events.AdMobEventHandler
import com.cyvafen.dap.events.DapEventHandler
import com.cyvafen.dap.model.DapPlan
import com.cyvafen.dap.utils.Resource
import com.cyvafen.dap.utils.Utilities
import com.cyvafen.data.IMktPrefs
import com.cyvafen.data.IUserPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.interactors.inapps.NotifyPendingMessageInteractionInteractor
import com.cyvafen.model.activity.shareunlock.ShareUnlock
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.activity.shareunlock.ShareUnlockData
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.currentplan.Item
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.deeplink.DeepLinkData
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.events.eventvalues.ShareSource
import com.cyvafen.model.events.eventvalues.ShareType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilities.BasePresenterV2
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.safe
import com.cyvafen.vidas.IVidasStore

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.observers.DisposableObserver

import timber.log.Timber

/**
 * Subscriptions made later by markActivityCompleted, unlockActivity and updateChangeActivity go
 * into the same disposables container, so detachView cancels them as well.
 */
class DapCyvafenPresenter constructor(
        private val dapRepository: IDapRepo,
        private val activityRepo: IActivityRepo,
        private val commentsRepo: ICommentsRepo,
        private val userPrefs: IUserPrefs,
        private val userPrefsV2: IUserPrefsV2,
        private val userExperienceHelper: UserExperienceHelper,
        private val eventLogger: IEventLogger,
        private val dapEventHandler: DapEventHandler,
        private val adMobEventHandler: AdMobEventHandler,
        private val schedulerProvider: SchedulerProvider,
        private val disposables: CompositeDisposable,
        private val navigator: INavigator,
        private val notifyPendingMessageInteractionInteractor: NotifyPendingMessageInteractionInteractor,
        private val vidasStore: IVidasStore,
        private val mtkPrefs: IMktPrefs

) : BasePresenterV2<DapCyvafenView>() {

    companion object {
        /**
         * Used only as the Timber tag when the vidas-based unlockActivity(Int) fails.
         */
        private val TAG = DapCyvafenPresenter::class.java.simpleName
    }
    /**
     * Set from the latest plan, Current or Past. It is null before the first plan arrives and for
     * any other plan type, and materials clicks are ignored while it is null.
     */
    private var materials: List<Material>? = null

    /**
     * Starts as true, so article or slideshow clicks that arrive before the first plan report
     * CURRENT_DAP as their source.
     */
    private var isCurrentPlan = true

    /**
     * -1 means no change-activity button has been pressed yet, and changeItemDap emissions are
     * dropped while it holds -1. Nothing in this class sets it back to -1, so later emissions
     * update the last pressed position.
     */
    private var adapterPositionForChangeActivity = -1

    override fun attachView(view: DapCyvafenView) {
        super.attachView(view)

        // The experience is read once, when the view attaches. If it changes while the view is
        // attached, the activity subscriber stays the same until the next attachView.
        val activitySubscriber = when (userPrefsV2.cyvafenUserExperience) {
            CyvafenUserExperience.FREEMIUM_VIDAS_USER -> this::getActivityVidasUserExperienceEventSubscriber
            else -> this::getActivityEventSubscriber
        }

        // The chosen function reference serves as the onNext consumer. No error handler is given,
        // so an error from this stream reaches RxJava's global handler.
        view.activityUiEvents()
                .subscribe(activitySubscriber)
                .addTo(disposables)

        view.closeCardClicks()
                .subscribe {
                    view.closeFirstCardOfType(it)
                }
                .addTo(disposables)

        view.articleClicks()
                .subscribe { item ->
                    val source = when {
                        isCurrentPlan -> Source.CURRENT_DAP
                        else -> Source.PAST_DAP
                    }

                    view.openArticle(item, source, item.instanceId)
                }
                .addTo(disposables)

        view.slideshowClicks()
                .subscribe { item ->
                    val source = when {
                        isCurrentPlan -> Source.CURRENT_DAP
                        else -> Source.PAST_DAP
                    }
                    view.openSlideshow(item, source)
                }
                .addTo(disposables)

        view.pastActivitiesClicks()
                .subscribe {
                    // An experience value missing from both branches makes the click do nothing.
                    when (userPrefsV2.cyvafenUserExperience) {
                        CyvafenUserExperience.PREMIUM, CyvafenUserExperience.PLAY_PREMIUM, CyvafenUserExperience.LEARN_PREMIUM,
                        CyvafenUserExperience.CLASSROOMS_PREMIUM, CyvafenUserExperience.PREMIUM_FOR_LIFE,
                        CyvafenUserExperience.PREMIUM_YEARLY -> view.openPastActivities()
                        CyvafenUserExperience.FREEMIUM, CyvafenUserExperience.CLASSROOM_FREEMIUM,
                        CyvafenUserExperience.FREEMIUM_VIDAS_USER -> {
                            // Only the account owner can be sent to billing. Other members see a
                            // dialog that names the family owner instead.
                            if (userPrefs.isSelfOwner) {
                                view.openOnDemandBillingScreen(Source.PAST_ACTIVITIES)
                            } else {
                                view.openPermissionDeniedDialog(userPrefs.familyOwnName)
                            }
                        }
                    }
                }
                .addTo(disposables)

        view.materialsClicks()
                .subscribe { source ->
                    materials?.let { materials ->
                        view.openMaterials(source, materials)
                    }
                }
                .addTo(disposables)

        view.itemShares()
                .map {
                    // Maps the item's type string to a ShareType. An unknown type throws, and the
                    // exception is delivered to the error callback at the end of this chain, where
                    // Timber logs it.
                    val shareType = when (it.type) {
                        "activity" -> ShareType.ACTIVITY
                        "article" -> ShareType.ARTICLE
                        "slideshow" -> ShareType.SLIDESHOW
                        else -> throw IllegalArgumentException("Invalid type: ${it.type}")
                    }

                    Pair(shareType, it)
                }
                .doOnNext { (shareType) ->
                    val params = mapOf(
                            EventParam.SHARE_TYPE to shareType.value,
                            EventParam.SHARE_SOURCE to ShareSource.SHARE_BTN.value,
                            EventParam.CYVAFEN_TYPE to CyvafenType.CYVAFEN.value
                    )

                    eventLogger.logEvent(
                            AnalyticEvent.SHARE,
                            setOf(
                                    AnalyticProvider.CYVAFEN,
                                    AnalyticProvider.MIXPANEL,
                                    AnalyticProvider.FIREBASE
                            ),
                            params
                    )
                }
                .flatMapSingle { (type, item) ->
                    if (type == ShareType.ACTIVITY && userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.FREEMIUM_VIDAS_USER) {
                        unlockActivity(item.content.id).map { item }
                    } else {
                        Single.just(item)
                    }
                }
                .subscribe({
                    view.shareItem(it)
                }, {
                    Timber.e(it)
                })
                .addTo(disposables)

        // Logs the comments view first. The resource type passed to openComments is derived from
        // item.type through Utilities.getResource.
        view.commentsClicks()
                .doOnNext {
                    eventLogger.logView(
                            AnalyticEvent.DAP_COMMENTS,
                            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
                    )
                }
                .subscribe { item ->
                    view.openComments(item.content.id, Utilities.getResource(item.type))
                }
                .addTo(disposables)

        view.uiEvents()
                .subscribe {
                    when (it) {
                        is ActivityCommentsBtnPressed -> {
                            view.openComments(it.activityId, Resource.ACTIVITIES)
                        }
                        is ChangeActivityBtnPressed -> {
                            // The adapter position is saved before any branch runs, so a later
                            // changeItemDap emission updates this card whichever path the user
                            // takes.
                            adapterPositionForChangeActivity = it.adapterPosition
                            // If the user may change activities, a vidas user with unlocks left
                            // gets the suggestion dialog and one with none goes to billing, while
                            // other users get the dialog directly. If changing is not allowed, the
                            // owner or a vidas user goes to billing with DAP_CHANGE_ACT, and
                            // anyone else sees the permission dialog.
                            if (userPrefsV2.canChangeActivity) {
                                if (userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.FREEMIUM_VIDAS_USER) {
                                    if (userHasRemainingActivities()) {
                                        view.openSuggestActivityDialog(it.instanceId, it.activityId, it.area)
                                    } else {
                                        view.openOnDemandBillingScreen(Source.PAST_ACTIVITIES)
                                    }
                                } else {
                                    view.openSuggestActivityDialog(it.instanceId, it.activityId, it.area)
                                }
                            } else {
                                if (userPrefs.isSelfOwner || userPrefsV2.cyvafenUserExperience == CyvafenUserExperience.FREEMIUM_VIDAS_USER) {
                                    view.openOnDemandBillingScreen(Source.DAP_CHANGE_ACT)
                                } else {
                                    view.openPermissionDeniedDialog(userPrefs.familyOwnName)
                                }
                            }
                        }
                        is PreviousActivityBtnPressed -> {
                            // Previous and New both post the change with a null option. The UI
                            // refreshes when the changed item comes back through changeItemDap,
                            // using the position saved here.
                            adapterPositionForChangeActivity = it.adapterPosition
                            updateChangeActivity(it.instanceId, it.activityId, null)
                        }
                        is NewActivityBtnPressed -> {
                            adapterPositionForChangeActivity = it.adapterPosition
                            updateChangeActivity(it.instanceId, it.activityId, null)
                        }
                        is RateActivityBtnPressed -> {
                            // The rating event is logged before the dialog opens, so it is
                            // recorded even if the user dismisses the dialog.
                            eventLogger.logEvent(
                                    event = AnalyticEvent.ACT_FEEDBACK_RATE_ACTIVITY_DAP,
                                    providers = setOf(
                                            AnalyticProvider.MIXPANEL,
                                            AnalyticProvider.FIREBASE),
                                    params = mapOf(
                                            EventParam.SOURCE to Source.DAP.value
                                    )
                            )
                            view.openRateActivityDialog(it.instanceId,
                                    it.activityId,
                                    it.imageUrl)
                        }
                    }.safe
                }
                .addTo(disposables)

        // Purchase clicks are moved to the UI scheduler before the ad unlock flow starts.
        view.activityPurchaseClicks()
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    adMobEventHandler.startAdMobVideoUnlockActivityFlow(it)
                }
                .addTo(disposables)

        // A VIEWED action only reports the interaction. DISMISSED removes the message card.
        // CLICKED logs, follows the link when one is present, then removes the card. All three
        // report the interaction to the interactor afterwards.
        view.observeInDapActions()
                .subscribe { action ->
                    when (action.interaction) {
                        Interaction.VIEWED -> {}
                        Interaction.DISMISSED -> {
                            view.removeInDapSpec(action.messageId)
                        }
                        Interaction.CLICKED -> {
                            onClickInDapEvent()
                            if (!action.inDap.link.isNullOrEmpty()) {
                                navigateFromUrl(action.inDap.link, action.inDap.title)
                            }
                            view.removeInDapSpec(action.messageId)
                        }
                    }

                    // This subscription is not added to disposables, so detachView does not cancel
                    // it and the report can still finish after the view goes away.
                    notifyPendingMessageInteractionInteractor.notifyInappConsumed(
                            action.messageId, action.interaction
                    )
                            .observeOn(schedulerProvider.ui())
                            .subscribeOn(schedulerProvider.io())
                            .subscribeBy(
                                    onError = {
                                        Timber.e(it, "Failed to notify InDap interaction")
                                    }
                            )
                }
                .addTo(disposables)

        view.remindersBannerClicks()
                .subscribe {
                    when (it) {
                        is GoToRemindersBtnPressed -> {
                            eventLogger.logEvent(
                                    AnalyticEvent.DAP_REMINDERS_BANNER,
                                    setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
                            )
                            view.openDailyReminders()
                        }
                        is CloseBannerBtnPressed -> {
                            view.closeFirstCardOfType(it.type)
                        }
                    }
                }
                .addTo(disposables)

        // Each saved milestone response puts the dopamine cover on the matching activity.
        // Completion and errors are ignored.
        activityRepo.getMilestoneObserver()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeWith(object : DisposableObserver<SaveResponse>() {
                    override fun onNext(response: SaveResponse) {
                        view.applyDopamineCoverInActivity(response)
                    }

                    override fun onComplete() {}
                    override fun onError(e: Throwable) {}
                })
                .addTo(disposables)

        // The progress indicator is shown when the subscription starts and hidden on each plan.
        // The view's current page is rendered only if it exists in the plan. For example, page 2
        // of a two-page plan renders nothing, and only the progress indicator is hidden.
        dapRepository.dapPlanChanges()
                .doOnSubscribe { view.setProgressVisibility(true) }
                .subscribe { dapPlan ->
                    isCurrentPlan = dapPlan is DapPlan.Current

                    materials = when (dapPlan) {
                        is DapPlan.Current -> dapPlan.materials
                        is DapPlan.Past -> dapPlan.materials
                        else -> null
                    }

                    view.setProgressVisibility(false)
                    if (view.getPage() < dapPlan.dapPages.size) {
                        view.showDapPage(dapPlan.dapPages[view.getPage()])
                    }
                }
                .addTo(disposables)

        // Changed items go to the adapter position saved by the last Change, Previous or New
        // press.
        dapRepository.changeItemDap()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    if (adapterPositionForChangeActivity != -1) {
                        view.updateActivity(it, adapterPositionForChangeActivity)
                    }
                }
                .addTo(disposables)

        dapEventHandler.activityUnlocks()
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    unlockActivity(it)
                }
                .addTo(disposables)

        // Each new comment is added to the resource currently shown on the page.
        commentsRepo.itemCommentChanges()
                .subscribe {
                    view.addNewestCommentToResource(it)
                }
                .addTo(disposables)

        // Claiming an extra life unlocks every activity shown by the view.
        vidasStore.extraLifeClaimed()
                .subscribe {
                    view.unlockAllActivities()
                }
                .addTo(disposables)

        // The click is logged before the IA flow is launched.
        view.personalizeMyPlan()
                .subscribe {
                    logPersonalizedEvent()
                    view.launchIA()
                }
                .addTo(disposables)
    }

    /**
     * Premium users log SKILLS_CARD_NOT_PERSONALIZE with a SOURCE param. Everyone else logs
     * PP_TAP_CALL_TO_ACTION with the same card as PAYMENT_SOURCE.
     */
    private fun logPersonalizedEvent() {
        if (userExperienceHelper.isPremiumUser) {
            eventLogger.logEvent(
                    AnalyticEvent.SKILLS_CARD_NOT_PERSONALIZE,
                    setOf(AnalyticProvider.MIXPANEL,
                            AnalyticProvider.FIREBASE,
                            AnalyticProvider.NETCORE),
                    mapOf(
                            EventParam.SOURCE to Source.PERSONALIZE_DAP_CARD.value
                    )
            )
        } else {
            eventLogger.logEvent(
                    AnalyticEvent.PP_TAP_CALL_TO_ACTION,
                    setOf(AnalyticProvider.MIXPANEL,
                        AnalyticProvider.FIREBASE,
                        AnalyticProvider.NETCORE),
                    mapOf(
                            EventParam.PAYMENT_SOURCE to Source.PERSONALIZE_DAP_CARD.value
                    )
            )
        }
    }

    /**
     * The campaign title is stored and logged before the deep link is handed to the navigator,
     * with INDAP as its source.
     */
    private fun navigateFromUrl(url: String, title: String) {
        logTapCallToActionUrlEvent(title)
        navigator.handleDeepLink(DeepLinkData(url, title, Source.INDAP.value))
    }

    /**
     * Used for experiences other than FREEMIUM_VIDAS_USER. Each activity event goes straight to
     * its screen or action, with no unlock check.
     */
    private fun getActivityEventSubscriber(event: ActivityUiEvent) {
        when (event) {
            is OnActivityMarkCompleted -> {
                onActivityMarkedCompleted(
                        event.instanceId, event.activityId, event.areaId,
                        event.actType, event.number, event.thumbnail
                )
            }
            is OpenReadDescriptionScreen -> {
                view.openReadDescription(event.activityId, event.instanceId, event.areaId)
            }
            is OpenActivityDetailScreen -> {
                view.openActivity(event.activityId, event.areaId, event.instanceId)
            }
            is OpenVideoScreen -> {
                view.openVideo(event.instanceId, event.activityId, event.areaId,
                        event.actType, event.videoUrl, event.number)
            }
            is ToBePremiumScreen -> view.attemptNavigateToPremiumProcess(event.source)
        }
    }


    /**
     * Each activity event follows the same three steps. An activity already unlocked with vidas
     * opens directly. If unlocks remain, one is spent and the screen opens after it succeeds.
     * Otherwise the user goes to the premium process with DAP_VIDAS. ToBePremiumScreen is passed
     * on unchanged.
     */
    private fun getActivityVidasUserExperienceEventSubscriber(event: ActivityUiEvent) {
        when (event) {
            is OnActivityMarkCompleted -> {
                if (event.activityWasUnlockedWithVidas) {
                    onActivityMarkedCompleted(
                        event.instanceId, event.activityId, event.areaId,
                        event.actType, event.number, event.thumbnail
                    )
                } else if (userHasRemainingActivities()) {
                    unlockActivityAndOpenActivityCompletedScreen(
                        event.instanceId, event.activityId, event.areaId,
                        event.actType, event.number, event.thumbnail
                    )
                } else {
                    view.attemptNavigateToPremiumProcess(Source.DAP_VIDAS)
                }
            }
            is OpenReadDescriptionScreen -> {
                if (event.activityWasUnlockedWithVidas) {
                    view.openReadDescription(event.activityId, event.instanceId, event.areaId)
                } else {
                    if (userHasRemainingActivities()) {
                        unlockActivityAndGoToDescription(event.activityId, event.instanceId, event.areaId)
                    } else {
                        view.attemptNavigateToPremiumProcess(Source.DAP_VIDAS)
                    }
                }
            }
            is OpenActivityDetailScreen -> {
                if (event.activityWasUnlockedWithVidas) {
                    view.openActivity(event.activityId, event.areaId, event.instanceId)
                } else {
                    if (userHasRemainingActivities()) {
                        unlockActivityAndGoToDetail(event.activityId, event.instanceId, event.areaId)
                    } else {
                        view.attemptNavigateToPremiumProcess(Source.DAP_VIDAS)
                    }
                }
            }
            is OpenVideoScreen -> {
                if (event.activityWasUnlockedWithVidas) {
                    view.openVideo(event.instanceId, event.activityId, event.areaId,
                            event.actType, event.videoUrl, event.number)
                } else {
                    if (userHasRemainingActivities()) {
                        unlockActivityAndOpenPlayer(event.activityId, event.instanceId, event.areaId,
                            event.actType, event.number, event.videoUrl)
                    } else {
                        view.attemptNavigateToPremiumProcess(Source.DAP_VIDAS)
                    }
                }
            }
            is ToBePremiumScreen -> view.attemptNavigateToPremiumProcess(event.source)

        }
    }

    /**
     * Logs the milestones view, then loads the activity's pending milestones. If any milestone has
     * answer == false, the pending-milestone screen opens. Otherwise the item is marked completed.
     * A null milestone list counts as empty, and answers that are null or true do not count as
     * pending.
     */
    private fun onActivityMarkedCompleted(instanceId: Int, activityId: Int, areaId: Int,
                                          actType: String, number: Int, thumbnail: String) {
        sendMilestonesView()
        activityRepo.getPendingMilestoneByActivity(activityId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    val list = it.milestones?.filter { item -> item.answer == false }
                    if (list?.isNotEmpty() == true) {
                        view.openMarkPendingMilestoneView(
                            instanceId,
                            activityId,
                            areaId,
                            actType,
                            number,
                            thumbnail
                        )
                    } else {
                        view.markItemActivityCompleted(
                            instanceId,
                            activityId,
                            areaId,
                            actType,
                            number
                        )
                    }
                }, {
                    // Every error type is shown to the user, but only CommonError.OTHER is written
                    // to the log.
                    val commonError = CommonError.fromThrowable(it)
                    if (commonError == CommonError.OTHER) {
                        Timber.e(it)
                    }
                    view.showErrorMessage(commonError)
                })
                .addTo(disposables)
    }

    /**
     * The body's activityId comes from saveResp, not from the activityId parameter. The analytics
     * source comes from userPrefs.isCurrentDap rather than isCurrentPlan. Success only logs
     * DAP_ACTIVITY_COMPLETED and triggers no view update.
     */
    fun markActivityCompleted(saveResp: SaveResponse, instanceId: Int, activityId: Int,
                              areaId: Int, actType: String, number: Int) {
        val body = MilestoneBody()
        body.activityId = saveResp.activityId
        body.instanceId = instanceId
        activityRepo.markActivityComplete(body, saveResp)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSuccess {
                    val source = when {
                        userPrefs.isCurrentDap -> Source.CURRENT_DAP.value
                        else -> Source.PAST_DAP.value
                    }

                    eventLogger.logEvent(
                            event = AnalyticEvent.DAP_ACTIVITY_COMPLETED,
                            params = mapOf(
                                    EventParam.SOURCE to source,
                                    EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                                    EventParam.ACTIVITY_TYPE to actType,
                                    EventParam.INDEX to number
                            ),
                            providers = setOf(
                                    AnalyticProvider.MIXPANEL,
                                    AnalyticProvider.FIREBASE,
                                    AnalyticProvider.CYVAFEN,
                                    AnalyticProvider.FACEBOOK,
                                    AnalyticProvider.NETCORE
                            )
                    )
                }
                .subscribe({ }, {
                    val commonError = CommonError.fromThrowable(it)
                    if (commonError == CommonError.OTHER) {
                        Timber.e(it)
                    }

                    view.showErrorMessage(commonError)
                })
                .addTo(disposables)
    }

    /**
     * Unlocks by share. If the content is neither locked nor shareable, the result is reported at
     * once with confirmed set to false. If it is both locked and shareable, the share token must
     * be confirmed first. Any other combination of the two flags does nothing after the request
     * succeeds.
     */
    fun unlockActivity(item: Item) {
        val body = ShareUnlockBody(item.instanceId, "Activity", item.content.id)
        activityRepo.unlockActivity(body)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ success ->
                    if (!item.content.locked && !item.content.shareable) {
                        view.unlockResult(ShareUnlock(item.instanceId, item.content.id,
                                success.data.shareableLink, false, item.content.name)
                        )
                    } else if (item.content.locked && item.content.shareable) {
                        confirmUnlock(success.data, item)
                    }
                }, {
                    val commonError = CommonError.fromThrowable(it)
                    if (commonError == CommonError.OTHER) {
                        Timber.e(it)
                    }

                    view.showErrorUnlockActivity(item)
                }).addTo(disposables)
    }

    /**
     * Opens the player only after an unlock is spent successfully. The empty error handler
     * discards the failure, which unlockActivity(Int) has already logged.
     */
    private fun unlockActivityAndOpenPlayer(activityId: Int, instanceId: Int, areaId: Int,
                                            actType: String, number: Int, videoUrl: ArrayList<String>) {
        unlockActivity(activityId)
                .subscribe({
                    view.openVideo(instanceId, activityId, areaId, actType, videoUrl, number)
                }, { }).addTo(disposables)
    }

    /**
     * Same pattern as the player helper, but it opens the read description screen after the unlock
     * succeeds.
     */
    private fun unlockActivityAndGoToDescription(activityId: Int, instanceId: Int, areaId: Int) {
        unlockActivity(activityId)
                .subscribe({
                    view.openReadDescription(activityId, instanceId, areaId)
                }, { }).addTo(disposables)
    }

    /**
     * Same pattern, but it opens the activity detail screen after the unlock succeeds.
     */
    private fun unlockActivityAndGoToDetail(activityId: Int, instanceId: Int, areaId: Int) {
        unlockActivity(activityId)
                .subscribe({
                    view.openActivity(activityId, areaId, instanceId)
                }, { }).addTo(disposables)
    }

    /**
     * After a successful unlock, this runs the normal completion path, including the
     * pending-milestone check.
     */
    private fun unlockActivityAndOpenActivityCompletedScreen(
            instanceId: Int, activityId: Int, areaId: Int,
            actType: String, number: Int, thumbnail: String) {
        unlockActivity(activityId)
                .subscribe({
                    onActivityMarkedCompleted(instanceId, activityId, areaId, actType, number, thumbnail)
                }, { })
                .addTo(disposables)
    }

    /**
     * Returns a cold Single with no schedulers set, so the caller's subscription decides when and
     * on which thread it runs. On success, an emitted count of 0 locks the remaining activities in
     * the repository and in the adapter and opens the dopamine screen. The requested activity is
     * marked unlocked in either case.
     */
    private fun unlockActivity(activityId: Int): Single<Int> {
        return vidasStore.unlockActivity(activityId, Source.DAP)
                .doOnSuccess { vidas ->
                    // No vidas left: lock every activity not unlocked with vidas
                    if (vidas == 0) {
                        dapRepository.lockAllNotVidasUnlockedActivities()
                        view.lockNonVidasUnlockedActivitiesOnCurrentAdapter()
                        view.openVidasDopamineScreen()
                    }

                    dapRepository.unlockActivity(activityId)
                }
                .doOnError {
                    Timber.tag(TAG).e(it)
                }
    }

    /**
     * Confirms the share token. On success, it reports the unlock with confirmed set to true and
     * the shareable link from the original unlock response.
     */
    private fun confirmUnlock(data: ShareUnlockData, item: Item) {
        activityRepo.confirmUnlock(data.shareToken)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    view.unlockResult(ShareUnlock(item.instanceId, item.content.id,
                            data.shareableLink, true, item.content.name)
                    )
                }, {
                    val commonError = CommonError.fromThrowable(it)
                    if (commonError == CommonError.OTHER) {
                        Timber.e(it)
                    }

                    view.showErrorUnlockActivity(item)
                }).addTo(disposables)
    }

    /**
     * The title is saved as the campaign title in marketing prefs before the event is logged with
     * it.
     */
    private fun logTapCallToActionUrlEvent(title: String) {
        mtkPrefs.campaignTitle = title
        eventLogger.logEvent(AnalyticEvent.PP_TAP_CALL_TO_ACTION,
                setOf(AnalyticProvider.MIXPANEL,
                        AnalyticProvider.FIREBASE,
                        AnalyticProvider.NETCORE),
                mapOf(EventParam.PAYMENT_SOURCE to Source.INDAP.value,
                        EventParam.TITLE to title))
    }

    private fun sendMilestonesView() {
        eventLogger.logEvent(
                AnalyticEvent.MILESTONES_VIEW,
                setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE),
                mapOf(EventParam.INTERNAL_SOURCE to "DAP_Card")
        )
    }

    /**
     * No observeOn is applied, so doOnSuccess runs on the IO scheduler. DAP_PREVIOUS_ACTIVITY is
     * logged only when the returned content is marked original. The view is refreshed by the
     * changeItemDap stream, not here.
     */
    private fun updateChangeActivity(instanceId: Int, newActivity: Int, changeOption: String?) {
        dapRepository.postChangeActivity(instanceId, newActivity, changeOption)
                .subscribeOn(schedulerProvider.io())
                .doOnSuccess {
                    if (it.data.content.original) {
                        eventLogger.logEvent(
                                AnalyticEvent.DAP_PREVIOUS_ACTIVITY,
                                setOf(AnalyticProvider.CYVAFEN, AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
                        )
                    }
                }
                .subscribe({ }, { Timber.e(it) })
                .addTo(disposables)
    }

    private fun onClickInDapEvent() {
        eventLogger.logEvent(AnalyticEvent.CLICK_IN_DAP,
                setOf(
                        AnalyticProvider.MIXPANEL,
                        AnalyticProvider.FIREBASE,
                        AnalyticProvider.NETCORE
                ))
    }

    /**
     * True only when the store reports at least one unlock left, so a count of 0 sends callers to
     * billing or the premium flow.
     */
    private fun userHasRemainingActivities(): Boolean {
        return vidasStore.remainingVidas > 0
    }

    /**
     * clear() disposes every subscription but keeps the container usable. This lets a later
     * attachView add new subscriptions to the same injected CompositeDisposable.
     */
    override fun detachView() {
        disposables.clear()
        super.detachView()
    }
}

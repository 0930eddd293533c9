/*
 * Drives a daily classroom activity-plan screen for one date: it loads that day's activities,
 * first fetching baby classroom data when no calendar group id is stored, and publishes loading,
 * display and error states through one LiveData. Events that happen once, such as share links,
 * milestone prompts, confirmed completions and toast errors, go through PublishRelays, which do
 * not replay to late subscribers. Marking an activity complete first checks for unanswered
 * milestones and only posts the completion, logs analytics and emits the id when none remain. The
 * last successful load is kept in uiData, which the materials and item-removal methods read. Every
 * request subscribes on the io scheduler, observes on the ui scheduler and joins one shared
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.cyvafen.classrooms.dap.plan.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay3.PublishRelay
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState.DisplayClassroomDap
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState.ErrorState
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyState.ShowLoading
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiAction.ShareClick
import com.cyvafen.classrooms.dap.plan.daily.state.ClassroomsDailyUiData
import com.cyvafen.dap.R
import com.cyvafen.dap.activity.data.IActivityRepo
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.activity.MarkActivityAsCompletedInteractor
import com.cyvafen.interactors.classrooms.ClassroomActivitiesInteractor
import com.cyvafen.interactors.classrooms.GetClassroomsBabyDataInteractor
import com.cyvafen.interactors.classrooms.transformer.ClassroomActivitiesTransformer
import com.cyvafen.interactors.inapps.NotifyPendingMessageInteractionInteractor
import com.cyvafen.model.activity.MilestoneResponse
import com.cyvafen.model.activity.shareunlock.ShareUnlockBody
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.model.dap.materials.Material
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.CyvafenType
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.model.milestones.body.MilestoneBody
import com.cyvafen.model.milestones.response.Data
import com.cyvafen.model.milestones.response.SaveResponse
import com.cyvafen.model.pendingmessages.Interaction
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.SchedulerProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

class ClassroomsDailyViewModel constructor(
    private val classroomActivitiesInteractor: ClassroomActivitiesInteractor,
    private val classroomsBabyDataInteractor: GetClassroomsBabyDataInteractor,
    private val activityRepo: IActivityRepo,
    private val classroomsPrefs: IClassroomsPrefs,
    private val babyPrefs: IBabyPrefs,
    private val userPrefs: IUserPrefsV2,
    private val disposables: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val markActivityAsCompletedInteractor: MarkActivityAsCompletedInteractor,
    private val eventLogger: IEventLogger,
    private val notifyInDapInteractionInteractor: NotifyPendingMessageInteractionInteractor
) : ViewModel() {

    /**
     * The most recently requested date, used by reloadActivities and to drop responses that arrive
     * for an older date.
     */
    private var date: String? = null
    /**
     * Replaced only after a successful activities load, so it holds defaults until then.
     */
    private var uiData: ClassroomsDailyUiData = ClassroomsDailyUiData()


    private val _state = MutableLiveData<ClassroomsDailyState>()
    val state :LiveData<ClassroomsDailyState> = _state

    /**
     * Emits (item type, shareable link) pairs; a link emitted while nobody is subscribed is lost.
     */
    private val sharedLink = PublishRelay.create<Pair<String, String>>()
    val sharedLinkResult: Observable<Pair<String, String>>
        get() = sharedLink

    /**
     * The getter reads openMilestones only when accessed, so declaring the relay below does not
     * leave it uninitialised.
     */
    val openMilestonesResult: Observable<ClassroomsDailyUiAction.OnActivityMarkCompleted>
        get() = openMilestones

    private val openMilestones = PublishRelay.create<ClassroomsDailyUiAction.OnActivityMarkCompleted>()
    /**
     * Emits the activity id only after the server reports a successful completion.
     */
    val markAsCompletedResult: Observable<Int>
        get() = markAsCompleted

    private val markAsCompleted = PublishRelay.create<Int>()
    val toastErrorResult: Observable<CommonError>
        get() = toastError

    private val toastError = PublishRelay.create<CommonError>()

    /**
     * The date is stored before branching so the baby-data path can read it once its request
     * finishes.
     */
    fun loadActivities(date: String) {
        this.date = date
        if (classroomsPrefs.calendarGroupId.isNullOrEmpty()) {
            fetchClassroomsBabyData()
        } else {
            fetchClassroomsDap(date)
        }
    }

    /**
     * Loading is shown on subscribe and hidden on terminate, whether the request succeeds or
     * errors. A Failure result shows the error state, but a thrown error is only logged and leaves
     * the screen without an error state.
     */
    private fun fetchClassroomsBabyData() {
        getBabyClassroomDataRequest()
            .doOnSubscribe { updateState(ShowLoading(true)) }
            .doOnTerminate { updateState(ShowLoading(false)) }
            .subscribe({ result ->

                if (result is GetClassroomsBabyDataInteractor.Result.Success) {
                    Timber.i("fetchClassroomsBabyData: Success")
                    // Reads the field when the result arrives, so if loadActivities was called
                    // again meanwhile, the newer date is loaded.
                    date?.let {
                        fetchClassroomsDap(it)
                    }
                }

                if (result is GetClassroomsBabyDataInteractor.Result.Failure) {
                    Timber.tag("getBabyDataResponse").e(result.t)
                    updateState(ErrorState(true))
                }
            }, { t ->
                Timber.tag("getBabyDataResponse").e(t)
            })
            .addTo(disposables)
    }

    /**
     * Loading is set at once on the calling thread, before the request is subscribed.
     */
    private fun fetchClassroomsDap(date: String) {

        updateState(ShowLoading(true))

            getActivitiesRequest(date)
                .subscribe({ result ->
                    if (date != this.date) return@subscribe
                    updateState(ShowLoading(false))
                    if (result is ClassroomActivitiesInteractor.Result.Success) {
                        // uiData is updated before the display state is emitted, so an observer
                        // reacting to it can already read getMaterials.
                        copyUiDataClassroomActivities(result)
                        updateState(DisplayClassroomDap(date, result.activities, result.articles))
                    } else if (result is ClassroomActivitiesInteractor.Result.Failure) {
                        updateState(ErrorState(true))
                    }

                }, { t ->
                    if (date != this.date) return@subscribe
                    updateState(ShowLoading(false))
                    Timber.tag("loadActivities").e(t)
                    updateState(ErrorState(true))
                }).addTo(disposables)

    }

    /**
     * Unlocks the clicked item and emits its link. On error nothing reaches the UI, and only
     * errors classified as OTHER are logged.
     */
    fun getSharedLink(item: ShareClick) {
        val request = ShareUnlockBody(
            instanceId = item.instanceId,
            shareableType = item.itemType,
            shareableId = item.activityId
        )

        activityRepo.unlockActivity(request)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                sharedLink.accept(Pair(item.itemType, response.data.shareableLink))
            }, { t ->
                CommonError.fromThrowable(t).let {
                    if (it == CommonError.OTHER) {
                        Timber.e(t)
                    }
                }
            })
            .addTo(disposables)
    }

    /**
     * copy keeps every other field of uiData unchanged.
     */
    private fun copyUiDataClassroomActivities(success: ClassroomActivitiesInteractor.Result.Success) {
        uiData = uiData.copy(
            dapActivities = success.activities,
            materials = success.materials,
            day = success.day
        )
    }


    /**
     * Without a previously requested date there is nothing to reload, so the error state is shown
     * instead.
     */
    fun reloadActivities() {
        if (date != null) {
            loadActivities(date!!)
        } else {
            updateState(ErrorState(true))
        }
    }

    /**
     * Baby id and locale are read from prefs at call time, and instanceId and programmeId are
     * always sent as null.
     */
    private fun markActivityAsCompleted(activityId: Int, areaId: Int, activityType: String, source: String) {
        val body = MilestoneBody().apply {
            this.activityId = activityId
            babyId = babyPrefs.babyId
            locale = userPrefs.language
            this.source = source
            instanceId = null
            programmeId = null
        }

        getMarkActivityAsCompleteRequest(body)
            .subscribe({ result ->
                if (result is MarkActivityAsCompletedInteractor.Result.Success) {
                    // The analytics type follows isCurrentDap as it is when the result arrives,
                    // not when the request started.
                    val type = if (userPrefs.isCurrentDap) {
                        Source.CURRENT_DAP.value
                    } else {
                        Source.PAST_DAP.value
                    }
                    // One completion event is sent to five analytics providers, with the area name
                    // resolved from areaId.
                    eventLogger.logEvent(
                        AnalyticEvent.DAP_ACTIVITY_COMPLETED,
                        setOf(
                            AnalyticProvider.MIXPANEL,
                            AnalyticProvider.FIREBASE,
                            AnalyticProvider.CYVAFEN,
                            AnalyticProvider.FACEBOOK,
                            AnalyticProvider.LEANPLUM
                        ),
                        mapOf(
                            EventParam.SOURCE to source,
                            EventParam.TYPE to type,
                            EventParam.AREA to CyvafenArea.fromId(areaId).areaName,
                            EventParam.ACTIVITY_TYPE to activityType,
                            EventParam.BABY_ID to babyPrefs.babyId,
                            EventParam.ACTIVITY_ID to activityId,
                            EventParam.CYVAFEN_TYPE to CyvafenType.EDUCATORS.value
                        )
                    )
                    // Emitted after logging, so the UI is notified only for completions the server
                    // accepted.
                    markAsCompleted.accept(activityId)
                } else if (result is MarkActivityAsCompletedInteractor.Result.Failure) {
                    // A Failure result becomes a toast, while a thrown error in the second
                    // callback is only logged.
                    Timber.tag("markActivityAsComplete").e(result.error)
                    toastError.accept(CommonError.fromThrowable(result.error))
                }
            }, {
                Timber.tag("markActivityAsCompleted").e(it)
            }).addTo(disposables)
    }


    /**
     * Entry point for a completion tap: it asks whether the activity still has pending milestones
     * before deciding between prompting and completing.
     */
    fun markItemActivityCompleted(uiActionData: ClassroomsDailyUiAction.OnActivityMarkCompleted, source: String) {

        val response = SaveResponse().apply {
            activityId = uiActionData.activityId
            areaId = uiActionData.areaId
            data = Data().apply {
                dsResIcon = R.drawable.dap_ds_generic
                dsResIconTitle = uiActionData.resIconTitle
            }
        }

        activityRepo.getPendingMilestoneByActivity(uiActionData.activityId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ milestoneResponse: MilestoneResponse ->
                // Milestones still unanswered for this activity
                val milestones = milestoneResponse.milestones?.filter { milestone -> milestone.answer == false }
                // Null milestones or no match means completing directly. For example, answers of
                // true, null and false leave one milestone, so the milestone screen is opened
                // instead; null answers are not counted as unanswered.
                if (!milestones.isNullOrEmpty()) {
                    openMilestones.accept(uiActionData)
                } else {
                    markActivityAsCompleted(
                        uiActionData.activityId,
                        uiActionData.areaId,
                        uiActionData.activityType,
                        source
                    )
                }
            }, { err ->
                val error = CommonError.fromThrowable(err)
                if (error == CommonError.OTHER) {
                    Timber.e(err)
                }
                // Every error is shown as a toast, and errors classified as OTHER are also logged.
                toastError.accept(error)
            })
            .addTo(disposables)

    }

    /**
     * Fire-and-forget: success and failure are only logged, and no state or event is emitted.
     */
    fun notifyInDapInteraction(id: Int, interaction: Interaction) {
        getNotifyInDapInteractionRequest(id, interaction)
            .subscribe({
                Timber.i("notifyInDapInteraction result")
            }, { t ->
                Timber.tag("notifyInDapInteraction").e(t)
            }).addTo(disposables)
    }

    /**
     * Removes the first InDAP item with a matching id from uiData only; no new state is pushed, so
     * a displayed list changes only when the UI updates itself. An unknown id leaves uiData
     * untouched.
     */
    fun removeInDapItemById(inAppId: Int) {
        val mutableActivities = uiData.dapActivities.toMutableList()
        val filteredItem = mutableActivities.find {
            it is com.cyvafen.model.tap.ItemType.InDAP && it.data.id == inAppId
        }

        filteredItem?.let {
            mutableActivities.remove(it)
            uiData = uiData.copy(dapActivities = mutableActivities)
        }
    }

    /**
     * The request helpers return cold streams: the work starts only when the caller subscribes.
     */
    private fun getActivitiesRequest(date: String): Single<ClassroomActivitiesInteractor.Result> {
        return classroomActivitiesInteractor.loadActivitiesByDate(date)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    private fun getMarkActivityAsCompleteRequest(body: MilestoneBody): Single<MarkActivityAsCompletedInteractor.Result> {
        return markActivityAsCompletedInteractor.markActivity(body)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    private fun getBabyClassroomDataRequest(): Single<GetClassroomsBabyDataInteractor.Result> {
        return classroomsBabyDataInteractor.getBabyDataResponse()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    private fun getNotifyInDapInteractionRequest(id: Int, interaction: Interaction): Completable {
        return notifyInDapInteractionInteractor.notifyInappConsumed(id, interaction)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
    }

    /**
     * Returns at most one Material, with id 0 and the stored day, taken from the first non-empty
     * of material, customMaterial and materialTheme, in that order. For example, an empty material
     * and a non-empty customMaterial yield the custom one. The list is empty when no materials
     * were loaded or all three are empty.
     */
    fun getMaterials(): List<Material> {
        val materials = ArrayList<Material>()
        val classroomMaterials = uiData.materials
        val material = classroomMaterials?.material
        if (classroomMaterials != null && !material.isNullOrEmpty()) {
            materials.add(
                Material(
                    0,
                    classroomMaterials.material,
                    uiData.day
                )
            )
        } else {
            val customMaterial = classroomMaterials?.customMaterial
            if (classroomMaterials != null && !customMaterial.isNullOrEmpty()) {
                materials.add(
                    Material(
                        0,
                        classroomMaterials.customMaterial,
                        uiData.day
                    )
                )
            } else {
                val materialTheme = classroomMaterials?.materialTheme
                if (classroomMaterials != null && !materialTheme.isNullOrEmpty()) {
                    materials.add(
                        Material(
                            0,
                            classroomMaterials.materialTheme,
                            uiData.day
                        )
                    )
                }
            }
        }

        return materials
    }

    /**
     * LiveData.setValue must run on the main thread. Callbacks rely on the ui scheduler for this,
     * and the direct calls run on whatever thread invoked the public method.
     */
    private fun updateState(state: ClassroomsDailyState){
        _state.value = state
    }

    /**
     * clear() disposes in-flight requests so their callbacks cannot update state after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    companion object

}

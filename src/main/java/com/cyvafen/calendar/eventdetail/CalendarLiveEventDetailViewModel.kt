/*
 * Drives a live calendar event's detail screen by holding one UiState in a StateFlow and pushing
 * one-shot Effects through a SharedFlow. UI input enters through dispatchUiEvent, which either
 * posts an effect, logs analytics or starts a coroutine that calls the calendar, billing or
 * life-spending repositories and then writes the result back into state. loadEventDetail must run
 * first, because its onStart step stores the eventId and source that retry, join, purchase and
 * analytics later read from state. Billing results arrive on their own collector started in init,
 * independent of any UI action.
 */
package com.cyvafen.calendar.eventdetail

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.classrooms.calendar.cache.LocalEventsRepository
import com.cyvafen.calendar.cache.toEvent
import com.cyvafen.calendar.data.CalendarRepository
import com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus.SaveMySpotEventBus
import com.cyvafen.calendar.eventdetail.state.Effect
import com.cyvafen.calendar.eventdetail.state.UiAction
import com.cyvafen.calendar.eventdetail.state.UiState
import com.cyvafen.calendar.providers
import com.cyvafen.data.IBillingPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.flowbilling.BillingPurchaseState
import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.mapSkuDetails
import com.cyvafen.interactors.baby.SpendLifeInteractor
import com.cyvafen.model.billing.InAppPurchaseType
import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.calendar.RelatedEvent
import com.cyvafen.model.classrooms.Event
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.utilities.DatetimeType
import com.cyvafen.utilities.getHourAndMinutesFromDate
import com.cyvafen.utilities.toDatetimeType
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.billing.PurchaseParamsHolder
import com.cyvafen.utilitiesandroid.eventbus.DetailsContentType
import com.cyvafen.utilitiesandroid.eventbus.DetailsMenuEventBus
import com.cyvafen.utilitiesandroid.eventbus.premiumprocess.InAppPurchaseEventBus
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Every dependency is injected; disposable is only ever cleared here, while coroutine work lives
 * in viewModelScope and is cancelled by the framework when the ViewModel is cleared.
 */
class CalendarLiveEventDetailViewModel(
    private val calendarLiveRepository: CalendarRepository,
    private val disposable: CompositeDisposable,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val saveMySpotEventBus: SaveMySpotEventBus,
    private val spendLifeInteractor: SpendLifeInteractor,
    private val vidasStore: IVidasStore,
    private val detailsMenuEventBus: DetailsMenuEventBus,
    private val userPrefs: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
    private val leanPlumHelper: LeanPlumHelper,
    private val billingRepository: BillingRepository,
    private val purchaseParamsHolder: PurchaseParamsHolder,
    private val billingPrefs: IBillingPrefs,
    private val inAppPurchaseEventBus: InAppPurchaseEventBus,
    private val localEventsRepository: LocalEventsRepository
) : ViewModel() {

    companion object {
        private val SAVED_EVENT_ID_REGEX = "\\d{4}\\-\\d{2}\\-\\d{2}\\w\\d{2}:\\d{2}:\\d{2}.\\d{3}".toRegex()
    }
    /**
     * The seed state takes language and time offset from user prefs and the modal data from the
     * helper once, at construction; later pref changes are not picked up.
     */
    private val _state: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            language = userPrefs.language,
            liveEventModal = leanPlumHelper.liveEventModalData(),
            timeOffset = userPrefs.deviceTimeZoneDifference
        )
    )
    /**
     * Read-only view of _state for the UI; only this class writes to it.
     */
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * No replay and no buffer: an effect emitted while nothing is collecting is dropped, not
     * queued for a later collector.
     */
    private val _effect: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    /**
     * Collects billing state for the whole ViewModel lifetime, so purchase outcomes are handled
     * even if they finish after the purchase UI has closed.
     */
    init {
        viewModelScope.launch {
            billingRepository.billingState.collect { billingState ->
                handleBillingState(billingState)
            }
        }
    }

    /**
     * Single entry point for UI actions; most branches just translate an action into an Effect,
     * and any action not listed falls into the empty else branch and is ignored.
     */
    fun dispatchUiEvent(uiAction: UiAction) {
        when (uiAction) {
            UiAction.OnBackClick -> postEffect(Effect.GoBack)
            UiAction.OnJoinEventClick -> validateJoinEvent()
            // The expert info effect carries whatever event is in state at click time, which is
            // null if detail loading has not succeeded.
            UiAction.OnInfoClick -> {
                postEffect(Effect.OpenExpertInfo(event = _state.value.event))
                expertDetailEvent()
            }

            is UiAction.DescriptionNav -> postEffect(Effect.DescriptionNav(url = uiAction.url))
            is UiAction.OpenPP -> postEffect(Effect.OpenPP(source = uiAction.source))
            UiAction.OnOpenPurchaseDialog -> postEffect(Effect.OpenPurchaseDialog())
            is UiAction.OnSaveEvent -> saveEvent(uiAction.saveToGoogle, uiAction.eventId)
            is UiAction.OnSaveRelatedEvent -> {
                // Related saves are premium-gated here through the experience helper, whereas
                // OnSaveEventClicked below checks userPrefs.isPremium instead.
                if (userExperienceHelper.isPremiumUser) {
                    saveRelatedEvent(uiAction.saveToGoogle, uiAction.relatedEvent)
                } else {
                    postEffect(Effect.OpenPP(source = Source.EVENTS_RELATED))
                }
            }

            // Retries with the id and source recorded by the previous loadEventDetail call's
            // onStart step.
            UiAction.OnRetryClick -> loadEventDetail(
                _state.value.eventId, _state.value.source
            )

            is UiAction.OnRemoveEvent -> {
                // deleteEvent only launches the unfavourite request, so the removal analytics
                // event below is logged at once, whether or not the server call later succeeds.
                deleteEvent(uiAction.eventId)
                removeSavedEvent()
            }

            is UiAction.OnStartPurchaseFlow -> startPurchaseFlow(uiAction.activity)
            is UiAction.OnWatchRecording -> {
                eventRecordingEvent()
                postEffect(Effect.OpenEventRecordingPlayer(uiAction.recordingUrl))
            }

            is UiAction.OpenRemoveClassDialog -> postEffect(Effect.OpenRemoveClassDialog(uiAction.eventId))
            is UiAction.OnSaveEventClicked -> {
                // Only logs the save-spot analytics event, and only for premium users; non-premium
                // clicks do nothing here.
                if (userPrefs.isPremium) {
                    saveSpotEvent(uiAction.spot)
                }
            }

            is UiAction.OpenEventDetail -> postEffect(Effect.OpenEventDetail(eventId = uiAction.eventId))
            else -> {}
        }
    }

    /**
     * Maps each billing outcome to a user message, a prefs change or a state update; several
     * outcomes are deliberately no-ops.
     */
    private fun handleBillingState(billingState: BillingPurchaseState) {
        when (billingState) {
            BillingPurchaseState.LaunchBillingSuccess,
            is BillingPurchaseState.PurchaseSuccess -> Unit

            BillingPurchaseState.UserCanceled -> {}
            is BillingPurchaseState.LaunchBillingError -> {}
            is BillingPurchaseState.Processing -> postEffect(
                Effect.Processed(
                    message = R.string.payment_order_processing
                )
            )

            // Stores a status code and turns on the auto-retry payment notification flag, so the
            // retry can be picked up outside this screen.
            BillingPurchaseState.RetryBackNotification -> {
                billingPrefs.statusCode = 4
                userPrefs.autoRetryPaymentNotification = true
            }

            is BillingPurchaseState.Processed -> {
                // Notifies other listeners of the completed purchase before the local event is
                // unlocked.
                inAppPurchaseEventBus.accept(Unit)
                _state.update {
                    // Copies the current event with locked = false and purchased = true, so the
                    // join button no longer opens the paywall; a null event stays null.
                    val event = _state.value.event
                    it.copy(
                        event = event?.copy(
                            locked = false,
                            purchased = true
                        )
                    )
                }
                postEffect(
                    Effect.Processed(
                        message = R.string.congrats_for_you_purchase
                    )
                )
            }
            BillingPurchaseState.AlreadyOwned -> {postEffect(
                Effect.AlreadyOwned(
                    message = R.string.payment_item_already_owned
                )
            )}
            BillingPurchaseState.ActivationFailure -> {postEffect(
                Effect.ActivationFailure(
                    message = R.string.ke_something_went_wrong
                )
            )}
            BillingPurchaseState.LoadSkuDetailError -> {postEffect(
                Effect.LoadSkuError(
                    message = R.string.ke_something_went_wrong
                )
            )}
            BillingPurchaseState.UnknownUpdateFailure -> {}
        }
    }

    /**
     * Returns the launched Job; the repository flow may emit more than once, and every emission
     * overwrites isLoading and event.
     */
    fun loadEventDetail(eventId: String, source: Source) = viewModelScope.launch(ioDispatcher) {
        calendarLiveRepository.getEventDetailById(eventId)
            .onStart {
                // Runs before the first emission, clearing any earlier error and recording eventId
                // and source so later actions and retries can reuse them.
                _state.update {
                    it.copy(
                        isLoading = true,
                        occurredError = false,
                        eventId = eventId,
                        source = source
                    )
                }
            }
            .collect { result ->
                result.onSuccess { eventDetail ->
                    eventDetail?.let {
                        // Analytics are logged only for a non-null detail, yet a null success
                        // result still replaces the event in state with null.
                        logSEventDetailView(it,source)
                    }
                    _state.update {
                        it.copy(
                            isLoading = false,
                            event = eventDetail
                        )
                    }
                }.onFailure {
                    // On failure the previous event is left in state and only the error flag is
                    // raised, which lets the UI offer the retry action.
                    Timber.tag("loadEventDetail").e(it)
                    _state.update {
                        it.copy(
                            isLoading = false,
                            occurredError = true
                        )
                    }
                }
            }
    }

    /**
     * Only an event explicitly locked == true opens the paywall; an unlocked event, or a null
     * event or flag, spends a life and joins straight away.
     */
    private fun validateJoinEvent() {
        if (_state.value.event?.locked == true) {
            postEffect(Effect.OpenPP(source = Source.CALENDAR))
        } else {
            spendLifeEvent(_state.value.eventId)
            postEffect(Effect.JoinEvent())
        }
    }

    /**
     * Sets faved on the main event and on any related event whose id, converted to a string,
     * equals eventId; for example, eventId "42" with faved = true flips only the entries whose id
     * is 42. With no loaded event, state is unchanged.
     */
    private fun updateEventFavedStatus(eventId: String, faved: Boolean) {
        _state.update { it ->
            it.copy(
                event = it.event?.let {
                    it.copy(
                        faved = if (it.id.toString() == eventId) {
                            faved
                        } else {
                            it.faved
                        },
                        relatedEvents = it.relatedEvents?.map {
                            if (it.id.toString() == eventId) {
                                it.copy(
                                    faved = faved
                                )
                            } else {
                                it
                            }
                        }
                    )
                }

            )
        }
    }

    /**
     * catch only logs exceptions thrown by the flow itself; a failed Result inside the flow is
     * handled by onFailure below.
     */
    private fun saveEvent(saveToGoogle: Boolean, eventId: String) {
        viewModelScope.launch(ioDispatcher) {
            calendarLiveRepository.favEvent(eventId)
                .catch { error -> Timber.tag("event save:$eventId").e(error) }
                .collect { response ->
                    response.onSuccess {
                        // Stores the event currently shown in state, converted to a local Event
                        // and marked for reminding.
                        saveEventLocally(state.value.event?.toEvent(),true)
                        if (saveToGoogle) {
                            postEffect(
                                Effect.OpenGoogleCalendar(
                                    event = _state.value.event!!
                                )
                            )
                        }
                        // Updating faved and notifying the details menu happen only after a
                        // successful server call, so a failed save leaves the UI unchanged.
                        updateEventFavedStatus(eventId, true)
                        detailsMenuEventBus.accept(DetailsContentType.Events)
                        Timber.i("Event saved successfully from Detail")
                    }
                    response.onFailure { error ->
                        Timber.tag("Error saved Detail:${_state.value.eventId}").e(error)
                    }
                }
        }
    }

    /**
     * Forces isAlreadySaved to true on the copy that is stored. A null event is logged and nothing is
     * saved.
     */
    private fun saveEventLocally(event: Event?, needsToRemind: Boolean) = viewModelScope.launch(ioDispatcher) {
        if (event != null) {
            val eventToSave = event.copy(
                isAlreadySaved = true
            )
            localEventsRepository.saveEvent(eventToSave, needsToRemind)
        } else {
            Timber.w("Cannot save null event locally")
        }
    }

    /**
     * Same flow as saveEvent, but the local copy and the calendar effect come from the related
     * event itself, not from the event shown in state.
     */
    private fun saveRelatedEvent(saveToGoogle: Boolean, event: RelatedEvent) {
        val eventId = event.id.toString()
        viewModelScope.launch(ioDispatcher) {
            calendarLiveRepository.favEvent(eventId)
                .catch { error -> Timber.tag("event save:$eventId").e(error) }
                .collect { response ->
                    response.onSuccess {
                        saveEventLocally(event.toEvent(),true)
                        if (saveToGoogle) {
                            postEffect(
                                Effect.OpenRelatedEventGoogleCalendar(
                                    relatedEvent = event
                                )
                            )
                        }
                        updateEventFavedStatus(eventId, true)
                        detailsMenuEventBus.accept(DetailsContentType.Events)
                        Timber.i("Related Event saved successfully from Detail")
                    }
                    response.onFailure { error ->
                        Timber.tag("Error saving event:$eventId").e(error)
                    }
                }
        }
    }

    /**
     * Unfavourites on the server first; the local copy is removed and faved cleared only when the
     * result succeeds.
     */
    private fun deleteEvent(eventId: String) = viewModelScope.launch(ioDispatcher) {
        calendarLiveRepository
            .unFavEvent(eventId)
            .catch { error -> Timber.tag("event save:$eventId").e(error) }
            .collect { response ->
                response.onSuccess {
                    localEventsRepository.removeEvent(eventId)
                    updateEventFavedStatus(eventId, false)
                    Timber.i("Event deleted successfully from Detail")
                }
                response.onFailure { error ->
                    Timber.tag("Error deleted Detail:$eventId").e(error)
                }
            }
    }

    /**
     * Releases the Rx subscriptions; viewModelScope coroutines are cancelled by the ViewModel
     * framework itself.
     */
    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

    /**
     * Spends a life for the given event id; after a successful result the store config is fetched
     * again on the main dispatcher, and failures are only logged.
     */
    private fun spendLifeEvent(eventId: String) {
        viewModelScope.launch {
            spendLifeInteractor.spendLife(SpendLifeInteractor.Params.EventParams(eventId))
                .collect { response ->
                    response.onSuccess {
                        viewModelScope.launch(mainDispatcher) {
                            vidasStore.fetchConfig()
                        }
                    }.onFailure {
                        Timber.tag("SpendEventLife").e("Spend life error")
                    }
                }
        }
    }

    /**
     * Looks up the modal's sku in billing, and when a product with the same productId comes back,
     * writes its mapped price into liveEventModal; a null modal stays null.
     */
    fun fetchSkuDetail() {
        viewModelScope.launch(ioDispatcher) {
            val skuDetailList = billingRepository.querySkuDetailList(
                listOf(state.value.liveEventModal?.sku.orEmpty())
            )
            // An empty list leaves the price untouched and only writes a debug log.
            if (skuDetailList.isNotEmpty()) {
                skuDetailList.find {
                    it.productId == _state.value.liveEventModal?.sku.orEmpty()
                }?.let { productDetails ->
                    val skuDetail = mapSkuDetails(productDetails)
                    _state.update {
                        it.copy(
                            liveEventModal = _state.value.liveEventModal?.copy(
                                price = skuDetail.price
                            )
                        )
                    }
                }
            } else {
                Timber.tag("BillingRepo").d("SkuDetails list empty")
            }
        }
    }

    /**
     * Records the live event id as the pending purchase before the billing flow starts; the
     * outcome returns through the billingState collector started in init.
     */
    private fun startPurchaseFlow(activity: Activity) {
        viewModelScope.launch(ioDispatcher) {
            purchaseParamsHolder.put(
                InAppPurchaseType.LiveEvent(_state.value.eventId),
            )
            val sku = _state.value.liveEventModal?.sku.toString()
            billingRepository.launchBillingFlow(sku, activity, "native", Source.EVENTS.value)
        }
    }

    /**
     * Emission runs on the main dispatcher so collectors get effects on the UI thread, even when
     * this is called from io-dispatcher coroutines.
     */
    private fun postEffect(effect: Effect) {
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    /**
     * Sends the detail-screen view event to four analytics providers, with date and time derived
     * from startedAt.
     */
    private fun logSEventDetailView(
        eventDetail: EventDetailV5,
        source: Source
    ) {
        // EVENT_TYPE is "CourseClass" when the detail has a course and "singleClass" otherwise.
        eventLogger.logView(
            AnalyticEvent.S_EVENT_DETAIL,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(
                EventParam.SOURCE to source.value,
                EventParam.EVENT_ID to eventDetail.id.toString(),
                EventParam.EVENT_DATE to toDatetimeType(
                    eventDetail.startedAt.toString(),
                    DatetimeType.Date
                ),
                EventParam.EVENT_TIME to getHourAndMinutesFromDate(eventDetail.startedAt.toString()),
                EventParam.EVENT_TYPE to if (eventDetail.course != null) "CourseClass" else "singleClass",
                EventParam.EVENT_LOCALE to eventDetail.locale
            )
        )
    }

    /**
     * Reads id and locale from the event in state at the moment the recording is opened.
     */
    private fun eventRecordingEvent() {
        eventLogger.logView(
            AnalyticEvent.EVENT_RECORDING,
            setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP
            ),
            mapOf(EventParam.EVENT_ID to state.value.event?.id.toString(),
                EventParam.EVENT_LOCALE to state.value.event?.locale.toString())
        )
    }

    /**
     * Public so the recording screen can log its own view for an event id it passes in.
     */
    fun eventRecordingScreenEvent(eventId: String) {
        eventLogger.logView(
            AnalyticEvent.S_EVENT_RECORDING,
            providers(),
            mapOf(EventParam.EVENT_ID to eventId)
        )
    }

    /**
     * The value passed in is logged as the SOURCE parameter, together with the event id from
     * state.
     */
    private fun saveSpotEvent(source: String) {
        eventLogger.logView(
            AnalyticEvent.SAVE_SPOT,
            setOf(AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CLEVERTAP),
            mapOf(EventParam.SOURCE to source,
                EventParam.EVENT_ID to _state.value.eventId)
        )
    }

    /**
     * Logged right after the expert info effect is posted, with no parameters.
     */
    private fun expertDetailEvent() {
        eventLogger.logView(
            AnalyticEvent.EXPERT_DETAIL,
            providers()
        )
    }

    /**
     * Called on every remove action, independent of the unfavourite result.
     */
    private fun removeSavedEvent() {
        eventLogger.logView(
            AnalyticEvent.REMOVE_SAVED_EVENT,
            providers()
        )
    }
}

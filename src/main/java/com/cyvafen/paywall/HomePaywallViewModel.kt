/*
 * Loads a paywall configuration as a flow on the IO dispatcher, shows a loading state while it
 * runs, and turns the result into one-time navigation effects. A successful response goes through
 * validatePaywallStatus, which picks a plan from the A design and posts a NavigateToDetail effect.
 * Any failure, whether the flow throws or emits a failed Result, is reported through
 * fetchPaywallError and then posts NavigateToDap. State and effects are exposed as LiveData, and
 * each update is posted from a coroutine launched on the main dispatcher.
 */
package com.cyvafen.paywall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.paywall.v2.ADesign
import com.cyvafen.experience.models.paywall.v2.PaywallResponse
import com.cyvafen.experience.models.request.ConfigParamsRequestBody
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.paywall.adesign.ExperiencePaywallViewModel
import com.cyvafen.paywall.state.Effect
import com.cyvafen.paywall.state.PaywallHomeUiModel
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class HomePaywallViewModel(
    private val cyvafenExperience: CyvafenExperience,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger
) : ViewModel() {

    companion object {
        private val TAG = ExperiencePaywallViewModel::class.java.simpleName
    }

    /**
     * Base snapshot that every state post copies. It is never reassigned, so each posted model
     * differs from the default only in the loading flag.
     */
    private var uiModel: PaywallHomeUiModel = PaywallHomeUiModel()

    private val _state = MutableLiveData<PaywallHomeUiModel>()
    val state: LiveData<PaywallHomeUiModel> = _state

    private val _effect = MutableLiveData<Event<Effect>>()
    val effect: LiveData<Event<Effect>> = _effect

    /**
     * Sent as the SOURCE parameter of the failure analytics event.
     */
    private var paywallSource = ""

    /**
     * Sets loading to true before the request starts. Returns the launched Job, so the caller can
     * cancel the load.
     */
    fun fetchPaywallData() = viewModelScope.launch(ioDispatcher) {
        postState(uiModel.copy(loading = true))
        cyvafenExperience.loadPaywall(
            paywallId = userPrefsV2.userId,
            version = babyPrefs.babyId,
            country = userPrefsV2.cyvafenUserExperience.planType,
            language = userPrefsV2.country,
            platform = userPrefsV2.language,
            device = babyPrefs.babyBirthday,
            isTablet = true,
            source = userPrefsV2.createdAt

        )
            .catch {
                // Handles an exception thrown by the flow itself. It logs the analytics event
                // first, then clears loading, and finally falls back to the DAP screen.
                fetchPaywallError(it)
                postState(uiModel.copy(loading = false))
                Timber.tag("fetchPaywallData").e(it)
                postEffect(Effect.NavigateToDap)
            }
            .collect {
                // Loading is cleared for every emitted Result, success or failure, before the
                // Result is validated.
                postState(uiModel.copy(loading = false))
                Timber.tag("experiencePaywall").v(it.toString())
                validatePaywallStatus(it)
            }
    }


    /**
     * A Result is either a success or a failure, so exactly one of the two blocks below runs for
     * each call.
     */
    internal fun validatePaywallStatus(result: Result<PaywallResponse>) {
        if (result.isSuccess) {
            validateActivePaywallDesign(result.getOrThrow())
        }
        result.exceptionOrNull()?.run {
            fetchPaywallError(this)
            Timber.tag("validatePaywallStatus").e(this)
            postEffect(Effect.NavigateToDap)
        }
    }

    private fun validateActivePaywallDesign(response: PaywallResponse) {
        val designA = response.data.aDesign
        selectActivePlanForADesign(
            response.data.experimentName,
            response.data.experimentType,
            designA
        )
    }

    // Falls back to the first plan when none is marked active.
    private fun selectActivePlanForADesign(
        experimentName: String,
        experimentType: String,
        designA: ADesign
    ): Job = designA.plans.firstOrNull {
        it.isPlanActive
    }.run {
        // For example, plans [A inactive, B active] selects B, and [A, B] with neither active
        // selects A. An empty plans list makes first() throw NoSuchElementException in the calling
        // coroutine.
        val activePlan = this ?: designA.plans.first()
        postEffect(
            Effect.DesignA.NavigateToDetail(
                experimentName,
                experimentType,
                activePlan
            )
        )
    }


    internal fun fetchPaywallError(e: Throwable) {
        // Built from the current prefs only for analytics; its toString() becomes the BODY
        // parameter.
        val requestBody = ConfigParamsRequestBody(
            userId = userPrefsV2.userId,
            babyId = babyPrefs.babyId,
            OS = "Android",
            planStatus = userPrefsV2.cyvafenUserExperience.planType,
            country = userPrefsV2.country,
            locale = userPrefsV2.language,
            babyBirthday = babyPrefs.babyBirthday,
            createdAt = userPrefsV2.createdAt

        )
        // Only errors that map to OTHER are also written to Timber. Recognised categories are
        // recorded through the analytics event alone.
        val reason = CommonError.fromThrowable(e)
        if (reason == CommonError.OTHER) {
            Timber.e(e)
        }

        eventLogger.logEvent(
            event = AnalyticEvent.FETCH_PAYWALL_KE_FAIL_DEBUG,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                EventParam.REASON to reason,
                EventParam.SOURCE to paywallSource,
                EventParam.BODY to requestBody.toString()
            )
        )
    }

    /**
     * Launching on mainDispatcher lets code running on the IO dispatcher post state.
     * LiveData.postValue hands observers the latest value, so rapid posts may be merged into one.
     */
    internal fun postState(model: PaywallHomeUiModel) = viewModelScope.launch(mainDispatcher) {
        _state.postValue(model)
    }

    /**
     * Wraps each effect in a new Event before posting, keeping navigation separate from the
     * rendered state.
     */
    internal fun postEffect(effect: Effect) = viewModelScope.launch(mainDispatcher) {
        _effect.postValue(Event(effect))
    }

}

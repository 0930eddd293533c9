/*
 * Turns a submitted NPS score into follow-up actions. The repository saves the score on the IO
 * dispatcher, and each successful result is logged to analytics. It then either closes the survey
 * and requests an in-app review through the event bus, or emits a one-shot effect asking the UI to
 * open the feedback screen. Effects travel through a shared flow emitted on the main dispatcher.
 */
package com.cyvafen.nps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.model.events.UserSuperPropertiesParam
import com.cyvafen.nps.repository.NpsRepository
import com.cyvafen.nps.state.Effect
import com.cyvafen.utilitiesandroid.eventbus.NpsAction
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class NpsViewModel(
    private val eventLogger: IEventLogger,
    private val npsRepository: NpsRepository,
    private val npsEventBus: NpsEventBus,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * No replay or extra buffer is configured, so an effect emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect>
        get() = _effect.asSharedFlow()

    fun sendNpsRate(npsScore: Int) {
        viewModelScope.launch(ioDispatcher) {
            // Each item the repository flow emits is handled on its own, so a flow that emits more
            // than once repeats the logging and routing below.
            npsRepository.saveNPSScore(npsScore).collect {
                it.onSuccess {
                    logNpsSubmitEvent(npsScore)
                    // Only scores of 9 and 10 lead to the review request; a score of 8, for
                    // example, takes the else branch and opens the feedback screen with the saved
                    // result value.
                    if(npsScore > 8) {
                        closeNps()
                        npsEventBus.accept(NpsAction.OpenInAppReview)
                    } else {
                        openNpsFeedback(it, npsScore)
                    }
                }
                it.exceptionOrNull()?.let {
                    Timber.tag("sendNpsRate").e(it)
                }
            }
        }
    }

    private fun openNpsFeedback(result: Int, score: Int) = postEffect(
        Effect.OpenNpsFeedbackFragment(result, score)
    )

    private fun logNpsSubmitEvent(score: Int) {
        eventLogger.addSuperProperties(
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE
            ),
            params = mapOf(
                UserSuperPropertiesParam.NPS_SCORE to score
            )
        )

        eventLogger.logEvent(
            event = AnalyticEvent.NPS_SUBMIT,
            providers = setOf(
                AnalyticProvider.MIXPANEL,
                AnalyticProvider.FIREBASE,
                AnalyticProvider.CYVAFEN,
                AnalyticProvider.CLEVERTAP
            ),
            params = mapOf(
                EventParam.SCORE to score
            )
        )
    }

    fun closeNps() {
        npsEventBus.accept(NpsAction.Close)
    }

    private fun postEffect(effect: Effect) =
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }

    companion object
}

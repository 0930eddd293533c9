/*
 * Fetches the active premium-process design for the current user and turns it into one-shot UI
 * effects. fetchPremiumProcessData collects the flow from loadPremiumProcess on the IO dispatcher
 * and passes each emitted Result to validatePremiumProcess. An exception thrown by the flow goes
 * to catch and ends in Dismiss. Every effect goes through postEffect, which posts into _effect on
 * the main dispatcher; callers read it through effect.
 */
package com.cyvafen.premiumprocess

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.experience.CyvafenExperience
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import com.cyvafen.premiumprocess.state.Effect
import com.cyvafen.utilities.Event
import com.cyvafen.utilities.helper.UserExperienceHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.Result
import timber.log.Timber

class HomePremiumViewModel(
    private val cyvafenExperience: CyvafenExperience,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val babyPrefs: IBabyPrefs,
    private val userPrefsV2: IUserPrefsV2,
    private val eventLogger: IEventLogger,
    private val userExperienceHelper: UserExperienceHelper,
) : ViewModel() {

    /**
     * Each effect is wrapped in Event before it is posted here.
     */
    private val _effect = MutableLiveData<Event<Effect>>()
    val effect: LiveData<Event<Effect>> get() = _effect

    /**
     * The work runs in viewModelScope, so it stops when the ViewModel is cleared; the returned Job
     * lets a caller cancel it earlier.
     */
    fun fetchPremiumProcessData() = viewModelScope.launch(ioDispatcher) {
        // Only the four premium experiences send PLAY_PREMIUM's planType as the sub-parameter (deviceVariant). Every
        // other experience sends DEFAULT_SUB_PARAMETER.
        cyvafenExperience.loadPremiumProcess(
            paywallId = userPrefsV2.userId,
            country = userPrefsV2.cyvafenUserExperience.planType,
            version = babyPrefs.babyId,
            language = userPrefsV2.country,
            platform = userPrefsV2.language,
            device = babyPrefs.babyBirthday,
            deviceVariant = if (userPrefsV2.cyvafenUserExperience != CyvafenUserExperience.PLAY_PREMIUM
                    && userPrefsV2.cyvafenUserExperience != CyvafenUserExperience.PREMIUM
                    && userPrefsV2.cyvafenUserExperience != CyvafenUserExperience.PREMIUM_FOR_LIFE
                    && userPrefsV2.cyvafenUserExperience != CyvafenUserExperience.PREMIUM_YEARLY)
                DEFAULT_SUB_PARAMETER
            else
                CyvafenUserExperience.PLAY_PREMIUM.planType,
            isTablet = true,
            source = userPrefsV2.createdAt
        ).catch {
            // Only exceptions thrown by the flow land here; failures emitted as a Result are
            // handled in validatePremiumProcess. After catch the flow completes, so nothing more
            // is collected.
            Timber.tag("fetchPremiumProcessData").e(it)
            postEffect(Effect.Dismiss)
        }.collect {
            validatePremiumProcess(it)
        }
    }

    /**
     * A success maps designActiveId to an AvailablePremiumProcess. Only DesignC and DesignD
     * navigate; any other design, or an id that premiumProcessFromId maps to null, posts nothing.
     * For example, a success whose id maps to DesignC posts only NavigateToDesignC.
     */
    private fun validatePremiumProcess(result: Result<PremiumProcessResponse>) {
        result.takeIf { it.isSuccess }
            ?.getOrNull()
            ?.let { response ->
                AvailablePremiumProcess.premiumProcessFromId(response.data.designActiveId)?.let { premiumProcess ->
                    if (premiumProcess == AvailablePremiumProcess.DesignC)
                        postEffect(Effect.NavigateToDesignC)
                    else if (premiumProcess == AvailablePremiumProcess.DesignD)
                        postEffect(Effect.NavigateToDesignD)
                }
            }
        // For a success exceptionOrNull is null, so at most one of the two branches posts an
        // effect.
        result.exceptionOrNull()?.let {
            Timber.tag("validatePremiumProcess").e(it)
            postEffect(Effect.Dismiss)
        }
    }

    /**
     * This is called from the IO coroutine, so it starts a separate coroutine on mainDispatcher to
     * post; the caller does not wait for it.
     */
    private fun postEffect(effect: Effect) = viewModelScope.launch(mainDispatcher) {
        _effect.postValue(Event(effect))
    }

    companion object {
        /**
         * Null, so experiences outside the four premium ones send a null deviceVariant.
         */
        private val DEFAULT_SUB_PARAMETER: String? = null
    }
}

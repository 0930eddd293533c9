/*
 * Holds the chart skill screen's state in a StateFlow and sends one-off navigation commands
 * through a SharedFlow of Effect. getChartSkillDetails stores the requested skill id, then
 * collects the repository flow on the IO dispatcher and writes each result into the state. The Rx
 * subscriptions in init reload using state.value.skillId, so they always reload the most recently
 * requested skill. All Rx subscriptions share one CompositeDisposable, which onCleared clears. The
 * validateOpen methods decide between opening content and starting the premium process, and post
 * the matching Effect on the main dispatcher.
 */
package com.cyvafen.progress.chart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.progress.home.ProgressHomeRepository
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilitiesandroid.eventbus.OpenDetailEventBus
import com.cyvafen.utilitiesandroid.eventbus.TagType
import com.cyvafen.utilitiesandroid.eventbus.UpdateChartMilestonesEventBus
import com.cyvafen.utilitiesandroid.eventbus.UpdateContentTagsEventBus
import com.cyvafen.vidas.IVidasStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ChartSkillViewModel(
    private val progressHomeRepository: ProgressHomeRepository,
    private val babyPrefs: IBabyPrefs,
    private val userExperienceHelper: UserExperienceHelper,
    private val vidasStore: IVidasStore,
    private val openDetailEventBus: OpenDetailEventBus,
    private val updateChartMilestonesEventBus: UpdateChartMilestonesEventBus,
    private val updateContentTagsEventBus: UpdateContentTagsEventBus,
    private val disposable: CompositeDisposable,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
) :  ViewModel() {

    /**
     * The baby fields and the freemium flag are read once, at construction.
     */
    private val _state = MutableStateFlow(
        State(
            babyName = babyPrefs.getBabyName(),
            babyGender = babyPrefs.getBabyGender(),
            isFreemiumUser = userExperienceHelper.isFreemiumVidas
        )
    )
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * With no replay and no extra buffer, an effect emitted while nothing collects is lost, and
     * emit suspends until every current collector has received it.
     */
    private val _effect = MutableSharedFlow<Effect>()
    val effect: SharedFlow<Effect> = _effect.asSharedFlow()

    init {
        // Reload the skill once the remaining vidas run out
        vidasStore.remainingVidasChanges()
            .subscribe {
                // Only a count of exactly zero triggers a reload; every other count is ignored.
                if (it == 0)
                    getChartSkillDetails(state.value.skillId)
            }.addTo(disposable)

        // Any event from this bus reloads the current skill, whatever its payload.
        updateChartMilestonesEventBus.consume().subscribe {
            getChartSkillDetails(state.value.skillId)
        }.addTo(disposable)

        updateContentTagsEventBus.consume().subscribe {
            // Only TagType.Done reloads; all other tag types are ignored.
            when (it) {
                is TagType.Done -> getChartSkillDetails(state.value.skillId)
                else -> {}
            }
        }.addTo(disposable)
    }

    fun getChartSkillDetails(skillId: Int) {
        // The skill id is set in the state before the request starts.
        _state.update { it.copy(skillId = skillId) }
        // Each call launches a new collector in viewModelScope, which is cancelled when the
        // ViewModel is cleared; a collector from an earlier call is not cancelled here.
        viewModelScope.launch(ioDispatcher) {
            progressHomeRepository.getChartSkillDetails(skillId).collect {
                if (it.isSuccess) {
                    // A success that carries null still replaces chartSkill with null and clears
                    // isLoading.
                    val skill = it.getOrNull()
                    Timber.tag("chartSkillDet").v("$skill")
                    _state.update { state -> state.copy(isLoading = false, chartSkill = skill) }
                }

                // A failure ends the loading and keeps any chart already shown.
                it.exceptionOrNull()?.let { e ->
                    Timber.tag("ChartSkillDetails").e(e)
                    _state.update { state -> state.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * A non-premium user opening premium-only content gets OpenPremiumProcess(lockedSource). For
     * example, requiresPremium = true and isPremiumUser = false gives the premium process; if
     * either value differs, OpenActivity(id, source, areaId) is posted.
     */
    fun validateOpenActivity(id: Int, requiresPremium: Boolean, areaId: Int,  source: Source, lockedSource: Source) {

        if (userExperienceHelper.isPremiumUser.not() && requiresPremium)
            postEffect(Effect.OpenPremiumProcess(lockedSource))
        else
            postEffect(Effect.OpenActivity(id, source, areaId))
    }

    /**
     * Same gate as validateOpenActivity, but it opens a slideshow.
     */
    fun validateOpenSlideshow(id: Int, requiresPremium: Boolean, areaId: Int, source: Source, lockedSource: Source) {
        if (userExperienceHelper.isPremiumUser.not() && requiresPremium)
            postEffect(Effect.OpenPremiumProcess(lockedSource))
        else
            postEffect(Effect.OpenSlideshow(id, source, areaId))
    }

    /**
     * Same gate as validateOpenActivity, but it opens an article.
     */
    fun validateOpenArticle(id: Int, requiresPremium: Boolean, areaId: Int, source: Source, lockedSource: Source) {
        if (userExperienceHelper.isPremiumUser.not() && requiresPremium)
            postEffect(Effect.OpenPremiumProcess(lockedSource))
        else
            postEffect(Effect.OpenArticle(id, source, areaId))
    }


    fun openPremiumProcess(source: Source) {
        postEffect(Effect.OpenPremiumProcess(source))
    }

    /**
     * The UI must call this for detail events to be handled. Each call adds another subscription,
     * so calling it twice runs fetchConfig twice per event, and only for freemium users.
     */
    fun observeDetail() {
        openDetailEventBus.consume().subscribe {
            if (userExperienceHelper.isFreemiumVidas) {
                vidasStore.fetchConfig()
            }
        }.addTo(disposable)
    }

    override fun onCleared() {
        // clear, unlike dispose, disposes the current subscriptions but leaves the container able
        // to accept new ones.
        disposable.clear()
        super.onCleared()
    }

    private fun postEffect(effect: Effect) {
        // Emitting from a coroutine keeps callers from blocking while emit waits for collectors.
        viewModelScope.launch(mainDispatcher) {
            _effect.emit(effect)
        }
    }

    companion object
}

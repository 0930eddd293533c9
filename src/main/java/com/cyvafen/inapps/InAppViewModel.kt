/*
 * Reports a user's interaction with an in-app message through the interactor on the IO dispatcher,
 * then republishes that interaction on a state flow from the main dispatcher so observers can
 * decide what to show next. The republish happens on both success and failure, so a failed report
 * still moves the screen on. Dequeuing a message is passed straight to the repository.
 */
package com.cyvafen.inapps

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvafen.inapps.repository.IInappRepository
import com.cyvafen.interactors.inapps.NotifyInAppInteractionInteractor
import com.cyvafen.model.pendingmessages.Interaction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class InAppViewModel(
    private val inAppAddRepository: IInappRepository,
    private val notifyInAppInteractionInteractor: NotifyInAppInteractionInteractor,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher
): ViewModel() {

    /**
     * Starts at VIEWED; a StateFlow drops a value equal to its current one, so emitting the same
     * interaction twice in a row reaches collectors only once.
     */
    private val _navigation = MutableStateFlow(Interaction.VIEWED)
    val navigation: StateFlow<Interaction> = _navigation.asStateFlow()

    fun notifyInAppInteraction(inAppId: Int, interaction: Interaction) = viewModelScope.launch(ioDispatcher) {
        notifyInAppInteractionInteractor.notifyInAppConsumed(inAppId, interaction)
            .catch {
                Timber.tag("notifyInAppInteraction").e(it)
                validateInAppNextAction(interaction)
            }
            .collect {
                Timber.tag("notifyInAppInteraction").i("Success-> iAM $inAppId's ${interaction.name} interaction.")
                validateInAppNextAction(interaction)
            }
    }

    fun unqueueInApp(inAppId: Int) = inAppAddRepository.unqueueInapp(inAppId)

    /**
     * Runs as its own coroutine on the main dispatcher, so the collecting IO coroutine does not
     * wait for the emission.
     */
    private fun validateInAppNextAction(interaction: Interaction) = viewModelScope.launch(mainDispatcher) {
        _navigation.emit(interaction)
    }
}

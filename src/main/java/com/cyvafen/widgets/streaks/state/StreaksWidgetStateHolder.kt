package com.cyvafen.widgets.streaks.state

import com.cyvafen.widgets.streaks.data.repository.IStreaksWidgetRepository

/**
 * Expose l'etat courant du widget a partir du cache.
 */
class StreaksWidgetStateHolder(private val repository: IStreaksWidgetRepository) {

    /**
     * Reads only the cache. A null there gives the empty START_NOW state with streak 0.
     */
    fun currentState(): StreaksWidgetUiState = StreaksWidgetUiState.from(repository.loadCached())
}

/*
 * Hilt entry point that lets classes outside injection pull the singleton state holder and user
 * prefs from the application graph.
 */
package com.cyvafen.widgets.streaks

import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.widgets.streaks.state.StreaksWidgetStateHolder
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface StreaksWidgetEntryPoint {
    fun streaksWidgetStateHolder(): StreaksWidgetStateHolder
    fun userPrefsV2(): IUserPrefsV2
}

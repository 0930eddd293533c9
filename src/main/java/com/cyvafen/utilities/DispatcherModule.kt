/*
 * Returns the IO and Main coroutine dispatchers from plain functions instead of callers
 * referencing Dispatchers directly.
 */
package com.cyvafen.utilities

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherModule {

    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

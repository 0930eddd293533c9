package com.cyvafen.appkinedu.di.module

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers that repositories, data sources and view models take by name:
 * ioDispatcher for network and disk work, mainDispatcher for the UI thread.
 */
object DispatcherModule {

    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

package com.cyvafen.utilities

import javax.inject.Qualifier

/**
 * Marks the dispatcher for blocking work, the one DispatcherModule.providesIoDispatcher gives.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

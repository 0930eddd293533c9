package com.cyvafen.widgets.analytics

import com.cyvafen.analytics.IEventLogger
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point that exposes [IEventLogger] from the Glance callback scope.
 *
 * Glance [androidx.glance.appwidget.action.ActionCallback] implementations are not
 * created by Hilt and cannot receive injected dependencies. This entry point bridges
 * the gap by pulling the [IEventLogger] from the application Hilt component.
 *
 * Usage:
 * ```kotlin
 * val logger = EntryPointAccessors
 *     .fromApplication(context, WidgetAnalyticsEntryPoint::class.java)
 *     .eventLogger()
 * ```
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface WidgetAnalyticsEntryPoint {
    /**
     * Callers resolve this through the application context because it is installed only in
     * SingletonComponent, so no narrower Hilt component exposes it.
     */
    fun eventLogger(): IEventLogger
}

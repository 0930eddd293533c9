/*
 * Hilt module in the singleton component that binds three concrete analytics classes to the
 * interfaces consumers inject.
 */
package com.cyvafen.analyticsandroid

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.analytics.IPaymentEventHelper
import com.cyvafen.analytics.IThirdPartyLibraryHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Analytics Hilt module.
 */
@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    /**
     * Hilt supplies the concrete EventLogger as the parameter, and the cast only narrows its
     * declared type to IEventLogger.
     */
    @Provides
    fun provideEventLogger(eventLogger: EventLogger) = eventLogger as IEventLogger

    @Provides
    fun providePaymentEventHelper(paymentEventHelper: PaymentEventHelper) =
        paymentEventHelper as IPaymentEventHelper

    @Provides
    fun provideThirdPartyLibraryHelper(
        thirdPartyLibraryHelper: ThirdPartyLibraryHelper,
    ) = thirdPartyLibraryHelper as IThirdPartyLibraryHelper
}

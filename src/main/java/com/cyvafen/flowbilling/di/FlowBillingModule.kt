package com.cyvafen.flowbilling.di

import com.cyvafen.flowbilling.BillingRepository
import com.cyvafen.flowbilling.BillingRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Billing Hilt module: one BillingRepository for the whole app, so every screen shares its store
 * connection, its purchase updates and its answer from the backend.
 */
@Module
@InstallIn(SingletonComponent::class)
class FlowBillingModule {

    @Provides
    @Singleton
    fun provideBillingRepository(billingRepositoryImpl: BillingRepositoryImpl): BillingRepository =
        billingRepositoryImpl
}

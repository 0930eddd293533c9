/*
 * Gives one entry point for three subscription-portal calls, each handled by its own data source.
 * Every method returns that source's Flow unchanged, with the outcome wrapped in Result. The
 * repository keeps no state and does not combine or order the calls.
 */
package com.cyvafen.menu.userprofile.repository

import com.cyvafen.interactors.leanworld.LeanWorldDataSource
import com.cyvafen.interactors.user.PaypalSubsDataSource
import com.cyvafen.interactors.user.StripeSubsPortalDataSource
import kotlinx.coroutines.flow.Flow

class UserSubsPortalRepository(
    private val leanWorldDataSource: LeanWorldDataSource,
    private val stripeSubsPortalDataSource: StripeSubsPortalDataSource,
    private val paypalSubsDataSource: PaypalSubsDataSource
) {
    /**
     * Returns the data source's Flow as is, so collecting it is what starts the work and failures
     * come through as Result failures.
     */
    fun generateLeanWorldSubsLink(): Flow<Result<String>> = leanWorldDataSource.createLeanWorldSessionLink()

    fun generateStripeSubsLink(): Flow<Result<String>> = stripeSubsPortalDataSource.createStripeSessionLink()

    fun cancelPaypalSubscription(): Flow<Result<Unit>> = paypalSubsDataSource.cancelSubscription()
}

/*
 * Exposes whether the surprise sale IAM should show by returning iamDataSource's flow unchanged.
 */
package com.cyvafen.initialassessment.reminder.creatingplan.repository

import com.cyvafen.interactors.user.IAMDataSource
import kotlinx.coroutines.flow.Flow

class CreatePlanRepository(private val iamDataSource: IAMDataSource) {
    fun shouldShowSurpriseSaleIAM(): Flow<Result<Boolean>> = iamDataSource.shouldShowSurpriseSale()
}

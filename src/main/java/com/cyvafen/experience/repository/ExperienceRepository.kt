/*
 * Declares how callers obtain paywall and premium-process responses as flows. Each response comes
 * in two forms. The load methods wrap every emission in a Result and take many identifiers and
 * texts. The cache methods emit the bare response, and only the premium-process variant takes
 * subParameter.
 */
package com.cyvafen.experience.repository

import com.cyvafen.experience.models.paywall.v2.PaywallResponse
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import kotlinx.coroutines.flow.Flow

interface ExperienceRepository {
    suspend fun loadPayWall(firstId: Int, secondId: Int, firstText: String?, secondText: String?, thirdText: String?, fourthText: String?, fifthText: String?, flag: Boolean, sixthText: String?): Flow<Result<PaywallResponse>>
    suspend fun loadPremiumProcess(firstId: Int, secondId: Int, firstText: String?, secondText: String?, thirdText: String?, fourthText: String?, subParameter: String?, flag: Boolean, sixthText: String?): Flow<Result<PremiumProcessResponse>>
    suspend fun loadPremiumProcessCache(subParameter: String?): Flow<PremiumProcessResponse>
    suspend fun loadPaywallCache(): Flow<PaywallResponse>
}

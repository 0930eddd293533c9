package com.cyvafen.experience

import com.cyvafen.experience.models.paywall.v2.PaywallResponse
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import com.cyvafen.experience.repository.ExperienceRepository
import kotlinx.coroutines.flow.Flow

class CyvafenExperience {
    /**
     * Must be assigned before any load call; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var experienceRepository: ExperienceRepository

    /**
     * An empty companion still lets extension functions be declared on CyvafenExperience.Companion.
     */
    companion object {}

    /**
     * Used to obtain the configuration resource of the Paywall module.
     */
    suspend fun loadPaywall(
        paywallId: Int,
        version: Int,
        country: String,
        language: String,
        platform: String,
        device: String,
        deviceVariant: String? = null,
        isTablet: Boolean = false,
        source: String,
    ): Flow<Result<PaywallResponse>> {
        // Arguments are forwarded in declaration order; deviceVariant defaults to null and
        // isTablet to false.
        return experienceRepository.loadPayWall(
            paywallId,
            version,
            country,
            language,
            platform,
            device,
            deviceVariant,
            isTablet,
            source
        )
    }

    /**
     * Used to obtain the configuration resource of the Premium Process module.
     * @param paywallId The paywall identification.
     * @param version The version of Cyvafen App.
     * @param country The country configuration as "MX".
     * @param language The language configuration as "ES"
     * @param platform Platform of the device.
     * @param device Model of the device.
     * @param deviceVariant Specific Variant of the device.
     * @param isTablet is Tablet.
     * @param source Where the Premium Process is called.
     * @return Response containing a value of type Result<PremiumProcessResponse>.
     */
    suspend fun loadPremiumProcess(
        paywallId: Int,
        version: Int,
        country: String,
        language: String,
        platform: String,
        device: String,
        deviceVariant: String?,
        isTablet: Boolean,
        source: String,
    ): Flow<Result<PremiumProcessResponse>> {
        // Unlike loadPaywall, there are no defaults here, so callers must pass deviceVariant and
        // isTablet explicitly.
        return experienceRepository.loadPremiumProcess(
            paywallId,
            version,
            country,
            language,
            platform,
            device,
            deviceVariant,
            isTablet,
            source,
        )
    }

    /**
     * The cached flow emits the response directly, not wrapped in a Result.
     */
    suspend fun loadPPCache(cacheKey:String?):Flow<PremiumProcessResponse> {
        return experienceRepository.loadPremiumProcessCache(cacheKey)
    }

    /**
     * The cached paywall configuration; like loadPPCache, the flow emits the response unwrapped.
     */
    suspend fun loadPaywallCache(): Flow<PaywallResponse> {
        return experienceRepository.loadPaywallCache()
    }
}

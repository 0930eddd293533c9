/*
 * Builds paywall and premium-process responses by parsing JSON stored in the app's raw resources
 * with Gson. Each public method returns a cold flow that emits one parsed value. flowOn moves that
 * work to ioDispatcher, so the resource read runs there and not on the collector's context. Two
 * private loaders do the parsing. Only the premium-process loader branches, choosing its resource
 * by whether subParameter is null.
 */
package com.cyvafen.experience.repository

import android.app.Application
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.experience.Constants
import com.cyvafen.experience.api.ExperienceService
import com.cyvafen.experience.models.paywall.v2.PaywallResponse
import com.cyvafen.experience.models.pp.v2.PremiumProcessResponse
import com.cyvafen.experience.repository.cache.CyvafenExperienceCache
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.text.Charsets

class ExperienceRepositoryImpl(
    private val experienceService: ExperienceService,
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Application,
    private val gson: Gson,
    private val eventLogger: IEventLogger
) : ExperienceRepository {

    private var cyvafenExperienceCache = CyvafenExperienceCache()

    override suspend fun loadPayWall(
        firstId: Int,
        secondId: Int,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        fifthText: String?,
        flag: Boolean,
        sixthText: String?
    ): Flow<Result<PaywallResponse>> {
        // Nothing runs until collection, and each collector triggers a fresh resource read.
        // Emissions are only Result.success, so a failure arrives as an exception, not as
        // Result.failure.
        return flow {
            emit(Result.success(defaultPayWall()))
        }.catch {
            emit(Result.success(defaultPayWall()))
        }.flowOn(ioDispatcher)
    }

    override suspend fun loadPremiumProcess(
        firstId: Int,
        secondId: Int,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        fourthText: String?,
        subParameter: String?,
        flag: Boolean,
        sixthText: String?
    ): Flow<Result<PremiumProcessResponse>> {
        // This has the same shape as loadPayWall, with subParameter forwarded so the resource
        // choice follows it.
        return flow {
            emit(Result.success(defaultPP(subParameter)))
        }.catch {
            emit(Result.success(defaultPP(subParameter)))
        }.flowOn(ioDispatcher)
    }

    /**
     * Unlike the load methods, this adds no catch and no Result wrapper, so a parse failure
     * propagates straight to the collector.
     */
    override suspend fun loadPremiumProcessCache(subParameter: String?): Flow<PremiumProcessResponse> =
        flow<PremiumProcessResponse> {
            emit(defaultPP(subParameter))
        }.flowOn(ioDispatcher)

    override suspend fun loadPaywallCache(): Flow<PaywallResponse> =
        flow<PaywallResponse> {
            emit(defaultPayWall())
        }.flowOn(ioDispatcher)

    /**
     * Carga el paywall por default del resources raw de la aplicación
     * */
    private fun defaultPayWall(): PaywallResponse {
        // The anonymous TypeToken subclass gives Gson a Type describing PaywallResponse for
        // reflective deserialization.
        val type = object : TypeToken<PaywallResponse>() {}.type
        // The return inside the nested use blocks exits the method directly. Because use is inline
        // and closes in a finally, both the reader and the raw stream are closed first.
        return ContextWrapper.wrap(appContext).resources.openRawResource(Constants.DEFAULT_PAYWALL)
            .use { inputStream ->
                InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { reader ->
                    return gson.fromJson(reader, type)
                }
            }
    }

    /**
     * Carga el premium process por default del resources raw de la aplicación
     * */
    private fun defaultPP(subParameter: String?): PremiumProcessResponse {
        val type = object : TypeToken<PremiumProcessResponse>() {}.type
        // Any non-null subParameter, even an empty string, switches to DEFAULT_PP_PLAY. For
        // example, "monthly" selects DEFAULT_PP_PLAY, while null keeps DEFAULT_PP.
        var resource: Int = Constants.DEFAULT_PP
        if (subParameter!= null) {
            resource = Constants.DEFAULT_PP_PLAY
        }
        return ContextWrapper.wrap(appContext).resources.openRawResource(resource)
            .use { inputStream ->
                InputStreamReader(inputStream, Charsets.UTF_8).buffered().use { reader ->
                    return gson.fromJson(reader, type)
                }
            }
    }


    companion object {
        private val WRONG_JSON_FORMAT_EXCEPTION = JsonSyntaxException("Wrong json format")
    }
}

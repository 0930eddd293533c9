/*
 * Fetches a fixed activity plan and its materials for a birthdate and locale, and spends a plan
 * life for a baby. All three return Rx Singles, so no request is sent until something subscribes.
 */
package com.cyvafen.api

import com.cyvafen.model.dap.currentplan.CurrentPlanResponse
import com.cyvafen.model.dap.materials.MaterialsResponse
import com.cyvafen.model.vidas.DapLifesDataResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DapService {

    // -----  AB-FIXED ------

    @GET("babies/1/activity_plans/ab_fixed")
    fun getFixedDap(
        @Header("Authorization") authorization: String,
        @Query("birthdate") birthdate: String,
        @Query("fullweek") fullweek: Boolean,
        @Query("unlocked") unlocked: Boolean,
        @Query("locale") locale: String
    ): Single<CurrentPlanResponse>

    @GET("babies/1/activity_plans/ab_fixed_materials")
    fun getFixedMaterials(
        @Header("Authorization") authorization: String,
        @Query("birthdate") birthdate: String,
        @Query("locale") locale: String
    ): Single<MaterialsResponse>

    /**
     * forceLife defaults to false and is a non-null Boolean, so force_life is always sent, as
     * false unless the caller asks otherwise.
     */
    @POST("babies/{babyId}/use_life")
    fun consumePlanLife(
        @Header("Authorization") authorization: String,
        @Path("babyId") babyId: Int,
        @Query("activity_id") planId: Int,
        @Query("force_life") forceLife: Boolean = false
    ): Single<CyvafenDataResponse<DapLifesDataResponse>>


}

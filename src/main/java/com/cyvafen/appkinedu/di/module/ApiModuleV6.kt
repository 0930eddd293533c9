/*
 * Turns the V6 Retrofit into the five V6 service interfaces: each function passes one interface
 * class to create and returns the proxy that performs that interface's HTTP calls. The functions
 * keep no state and may be called in any order.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.api.BabyServiceV6
import com.cyvafen.api.BabyTrackerServiceV6
import com.cyvafen.api.CatalogServiceV6
import com.cyvafen.api.MasterClassServiceV6
import com.cyvafen.api.ParentingContentServiceV6

import retrofit2.Retrofit

/**
 * Providers for the V6 interfaces, built from the V6 Retrofit (ApplicationModule.provideRetrofitCyvafenV6).
 */
class ApiModuleV6 {
    /**
     * Each call returns a new proxy; whether one instance is shared is left to the graph that
     * calls these functions.
     */
    fun provideBabyServiceV6(retrofit: Retrofit):
            BabyServiceV6 = retrofit.create(
        BabyServiceV6::class.java
    )

    fun provideBabyTrackerServiceV6(retrofit: Retrofit):
            BabyTrackerServiceV6 = retrofit.create(
        BabyTrackerServiceV6::class.java
    )

    fun provideCatalogServiceV6(retrofit: Retrofit):
            CatalogServiceV6 = retrofit.create(
        CatalogServiceV6::class.java
    )

    fun provideMasterClassServiceV6(retrofit: Retrofit):
            MasterClassServiceV6 = retrofit.create(
        MasterClassServiceV6::class.java
    )

    fun provideParentingContentServiceV6(retrofit: Retrofit):
            ParentingContentServiceV6 = retrofit.create(
        ParentingContentServiceV6::class.java
    )
}

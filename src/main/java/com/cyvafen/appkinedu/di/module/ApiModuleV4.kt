/*
 * Builds Retrofit proxies for the V4 group of API interfaces, with one provider per interface.
 * Every provider is a stateless one-line call to Retrofit.create. The endpoints each service
 * reaches therefore depend only on the interface annotations and on the Retrofit passed in, and
 * nothing here sets a base URL.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.api.AccountServiceV4
import com.cyvafen.api.ActivityServiceV4
import com.cyvafen.api.ArticleServiceV4
import com.cyvafen.api.BabyServiceV4
import com.cyvafen.api.CatalogServiceV4
import com.cyvafen.api.ClassroomsServiceV4
import com.cyvafen.api.CustomActivityServiceV4
import com.cyvafen.api.IAServiceV4
import com.cyvafen.api.MilestoneServiceV4
import com.cyvafen.api.NpsServiceV4
import com.cyvafen.api.PrenatalServiceV4
import com.cyvafen.api.ReminderServiceV4
import com.cyvafen.api.SkillServiceV4
import com.cyvafen.api.TodayActivityPlanService
import com.cyvafen.api.UserServiceV4

import retrofit2.Retrofit

/**
 * Shares no fields or state with ApiModule or ApiModuleV5; each method can be called on its own
 * once a Retrofit exists.
 */
class ApiModuleV4 {
    fun provideBabyServiceV4(retrofit: Retrofit):
            BabyServiceV4 = retrofit.create(
        BabyServiceV4::class.java
    )

    fun provideAccountServiceV4(retrofit: Retrofit):
            AccountServiceV4 = retrofit.create(
        AccountServiceV4::class.java
    )

    /**
     * TodayActivityPlanService has no version suffix, yet it is created here the same way as the
     * V4 interfaces.
     */
    fun provideTodayActivityPlanService(retrofit: Retrofit):
            TodayActivityPlanService =
        retrofit.create(TodayActivityPlanService::class.java)

    fun provideClassroomsServiceV4(retrofit: Retrofit):
            ClassroomsServiceV4 = retrofit.create(
        ClassroomsServiceV4::class.java
    )

    fun provideCustomActivityServiceV4(retrofit: Retrofit):
            CustomActivityServiceV4 = retrofit.create(
        CustomActivityServiceV4::class.java
    )

    fun provideCatalogServiceV4(retrofit: Retrofit):
            CatalogServiceV4 = retrofit.create(
        CatalogServiceV4::class.java
    )

    fun provideNpsServiceV4(retrofit: Retrofit):
            NpsServiceV4 = retrofit.create(
        NpsServiceV4::class.java
    )

    /**
     * IAServiceV4 sits beside IAService from ApiModule and IAServiceV5 from ApiModuleV5; which one
     * a caller gets depends only on the provider it calls.
     */
    fun provideIAServiceV4(retrofit: Retrofit):
            IAServiceV4 = retrofit.create(
        IAServiceV4::class.java
    )


    fun providePrenatalServiceV4(retrofit: Retrofit):
            PrenatalServiceV4 = retrofit.create(
        PrenatalServiceV4::class.java
    )

    fun provideMilestoneServiceV4(retrofit: Retrofit):
            MilestoneServiceV4 = retrofit.create(
        MilestoneServiceV4::class.java
    )

    fun provideActivityServiceV4(retrofit: Retrofit):
            ActivityServiceV4 = retrofit.create(
        ActivityServiceV4::class.java
    )

    fun provideArticleServiceV4(retrofit: Retrofit):
            ArticleServiceV4 = retrofit.create(
        ArticleServiceV4::class.java
    )

    fun provideSkillServiceV4(retrofit: Retrofit):
            SkillServiceV4 = retrofit.create(
        SkillServiceV4::class.java
    )

    fun provideUserServiceV4(retrofit: Retrofit):
            UserServiceV4 = retrofit.create(
        UserServiceV4::class.java
    )

    /**
     * Each call returns a fresh proxy; the Retrofit instance, not this module, owns the HTTP
     * client and connection pool that all of these proxies share.
     */
    fun provideReminderServiceV4(retrofit: Retrofit):
            ReminderServiceV4 = retrofit.create(
        ReminderServiceV4::class.java
    )
}

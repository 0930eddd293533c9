/*
 * Turns one Retrofit instance into typed HTTP clients, with one provider per API interface. Each
 * provider calls Retrofit.create, which builds a dynamic proxy whose methods become HTTP calls
 * using the base URL, client and converters set on that Retrofit. The providers hold no state and
 * do not depend on one another, so they can be called in any order. A Retrofit must already exist
 * before any of them can be called.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.api.ActivityService
import com.cyvafen.api.ApiService
import com.cyvafen.api.AreasServiceV3
import com.cyvafen.api.ArticleService
import com.cyvafen.api.AuthService
import com.cyvafen.api.AuthServiceV4
import com.cyvafen.api.BabyService
import com.cyvafen.api.BabyTrackerWidgetService
import com.cyvafen.api.CalendarWidgetServiceV3
import com.cyvafen.api.CatalogService
import com.cyvafen.api.ClassroomsService
import com.cyvafen.api.CollectionService
import com.cyvafen.api.ConfigService
import com.cyvafen.api.ContentService
import com.cyvafen.api.DapService
import com.cyvafen.api.FamilyService
import com.cyvafen.api.GPTService
import com.cyvafen.api.IAService
import com.cyvafen.api.CyvafenPaymentsService
import com.cyvafen.api.MembershipService
import com.cyvafen.api.MilestoneService
import com.cyvafen.api.SkillService
import com.cyvafen.api.SlideshowsService
import com.cyvafen.api.StreaksWidgetService
import com.cyvafen.api.ThirdPartyService
import com.cyvafen.api.UserService
import com.cyvafen.api.UserServiceV2

import retrofit2.Retrofit

/**
 * Has no constructor arguments or fields; it is only a set of factory methods, each mapping the
 * given Retrofit to one service interface.
 */
class ApiModule {

    /**
     * Retrofit.create throws IllegalArgumentException if the class is not an interface or declares
     * type parameters. Bad method annotations surface only when a method is first invoked, unless
     * the Retrofit was built with eager validation.
     */
    fun provideBabyService(retrofit: Retrofit): BabyService = retrofit
        .create(
            BabyService::class.java
        )

    fun provideApiService(retrofit: Retrofit): ApiService = retrofit
        .create(
            ApiService::class.java
        )

    fun provideConfigApiService(retrofit: Retrofit): ConfigService = retrofit
        .create(
            ConfigService::class.java
        )

    /**
     * AuthService and AuthServiceV4 are created from the same Retrofit argument, so any difference
     * in the endpoints they reach comes from the interfaces' own annotations.
     */
    fun provideConfigAuthService(retrofit: Retrofit): AuthService = retrofit
        .create(
            AuthService::class.java
        )

    fun provideConfigAuthServiceV4(retrofit: Retrofit): AuthServiceV4 = retrofit
        .create(
            AuthServiceV4::class.java
        )

    fun provideArticleService(retrofit: Retrofit): ArticleService = retrofit
        .create(
            ArticleService::class.java
        )

    fun provideMilestoneService(retrofit: Retrofit): MilestoneService = retrofit
        .create(
            MilestoneService::class.java
        )

    fun provideActivityService(retrofit: Retrofit): ActivityService = retrofit
        .create(
            ActivityService::class.java
        )

    fun provideSkillService(retrofit: Retrofit): SkillService = retrofit
        .create(
            SkillService::class.java
        )

    fun provideIAService(retrofit: Retrofit): IAService = retrofit
        .create(
            IAService::class.java
        )

    /**
     * Each call returns a new proxy object; whether one instance is reused depends on how the
     * caller keeps the result.
     */
    fun provideMembership(retrofit: Retrofit): MembershipService =
        retrofit.create(MembershipService::class.java)

    fun providePaymentsService(retrofit: Retrofit): CyvafenPaymentsService =
        retrofit.create(CyvafenPaymentsService::class.java)

    fun provideUserService(retrofit: Retrofit): UserService =
        retrofit.create(UserService::class.java)

    fun provideFamilyService(retrofit: Retrofit): FamilyService =
        retrofit.create(FamilyService::class.java)

    fun provideCatalogService(retrofit: Retrofit): CatalogService =
        retrofit.create(CatalogService::class.java)

    fun proviceCollectionService(retrofit: Retrofit): CollectionService =
        retrofit.create(CollectionService::class.java)

    fun provideDapService(retrofit: Retrofit): DapService =
        retrofit.create(DapService::class.java)

    fun provideThirdPartyService(retrofit: Retrofit): ThirdPartyService =
        retrofit.create(ThirdPartyService::class.java)

    fun provideClassroomsService(retrofit: Retrofit): ClassroomsService =
        retrofit.create(ClassroomsService::class.java)

    fun provideGptService(retrofit: Retrofit): GPTService =
        retrofit.create(GPTService::class.java)

    fun provideSlideshowsService(retrofit: Retrofit): SlideshowsService =
        retrofit.create(SlideshowsService::class.java)

    fun provideAreasService(retrofit: Retrofit): AreasServiceV3 =
        retrofit.create(AreasServiceV3::class.java)

    fun provideContentService(retrofit: Retrofit): ContentService =
        retrofit.create(ContentService::class.java)

    /**
     * UserService and UserServiceV2 are separate interfaces served by whichever Retrofit is
     * passed, so reaching a different base URL needs a different Retrofit argument.
     */
    fun provideUserServiceV2(retrofit: Retrofit): UserServiceV2 =
        retrofit.create(UserServiceV2::class.java)

    /**
     * The three widget service providers at the end follow the same pattern and add no
     * configuration of their own.
     */
    fun provideBabyTrackerWidgetService(retrofit: Retrofit): BabyTrackerWidgetService =
        retrofit.create(BabyTrackerWidgetService::class.java)

    fun provideCalendarWidgetServiceV3(retrofit: Retrofit): CalendarWidgetServiceV3 =
        retrofit.create(CalendarWidgetServiceV3::class.java)

    fun provideStreaksWidgetService(retrofit: Retrofit): StreaksWidgetService =
        retrofit.create(StreaksWidgetService::class.java)
}

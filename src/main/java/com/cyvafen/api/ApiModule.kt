/*
 * Builds every API interface of the client from a Retrofit instance the caller supplies. Each
 * method hands its interface class to Retrofit.create and returns the generated implementation.
 * That implementation's calls go to the instance's base URL through its client, converters and
 * call adapters. The class keeps no state, so one Retrofit can be passed to any number of methods
 * in any order. A differently configured instance yields services pointed elsewhere.
 */
package com.cyvafen.api

import retrofit2.Retrofit

/**
 * Retrofit.create throws IllegalArgumentException for anything that is not an interface or that
 * has type parameters. Annotation errors on individual methods usually surface only on the first
 * call of that method, unless the Retrofit was built with validateEagerly.
 */
class ApiModule {

    fun provideBabyService(retrofit: Retrofit): BabyService =
        retrofit.create(BabyService::class.java)

    fun provideApiService(retrofit: Retrofit): ApiService =
        retrofit.create(ApiService::class.java)

    fun provideConfigApiService(retrofit: Retrofit): ConfigService =
        retrofit.create(ConfigService::class.java)

    fun provideConfigAiuthService(retrofit: Retrofit): AuthService =
        retrofit.create(AuthService::class.java)

    /**
     * Takes the same kind of Retrofit argument as the other methods here, so this V4 interface
     * resolves its paths against whatever base URL that instance has.
     */
    fun provideConfigAuthServiceV4(retrofit: Retrofit): AuthServiceV4 =
        retrofit.create(AuthServiceV4::class.java)

    fun provideArticleService(retrofit: Retrofit): ArticleService =
        retrofit.create(ArticleService::class.java)

    fun provideMilestoneService(retrofit: Retrofit): MilestoneService =
        retrofit.create(MilestoneService::class.java)

    fun provideActivityService(retrofit: Retrofit): ActivityService =
        retrofit.create(ActivityService::class.java)

    fun provideCommentsService(retrofit: Retrofit): CommentsService =
        retrofit.create(CommentsService::class.java)

    fun provideHealthInterestsService(retrofit: Retrofit): HealthInterestsService =
        retrofit.create(HealthInterestsService::class.java)

    fun provideSkillService(retrofit: Retrofit): SkillService =
        retrofit.create(SkillService::class.java)

    fun provideCyvafenEventsService(retrofit: Retrofit): CyvafenEventsService =
        retrofit.create(CyvafenEventsService::class.java)

    fun provideIAService(retrofit: Retrofit): IAService =
        retrofit.create(IAService::class.java)

    fun provideMembership(retrofit: Retrofit): MembershipService =
        retrofit.create(MembershipService::class.java)

    fun providePaymentsService(retrofit: Retrofit): CyvafenPaymentsService =
        retrofit.create(CyvafenPaymentsService::class.java)

    fun provideUserService(retrofit: Retrofit): UserService =
        retrofit.create(UserService::class.java)

    fun providePricesService(retrofit: Retrofit): PricesService =
        retrofit.create(PricesService::class.java)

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

    fun provideDeviceService(retrofit: Retrofit): DeviceService =
        retrofit.create(DeviceService::class.java)

    fun providePushNotificationService(retrofit: Retrofit): PushNotificationService =
        retrofit.create(PushNotificationService::class.java)

    fun provideGptService(retrofit: Retrofit): GPTService =
        retrofit.create(GPTService::class.java)

    fun provideSlideshowsService(retrofit: Retrofit): SlideshowsService =
        retrofit.create(SlideshowsService::class.java)

    fun provideAreasService(retrofit: Retrofit): AreasService =
        retrofit.create(AreasService::class.java)

    /**
     * Separate from the SlideshowsService provider above; each of the two interfaces gets its own
     * proxy.
     */
    fun provideSlideshowService(retrofit: Retrofit): SlideshowService =
        retrofit.create(SlideshowService::class.java)

    /**
     * Returns OnlineProgramsService built on the passed instance; no new Retrofit is created here.
     */
    fun provideRetrofitCyvafenV4(retrofit: Retrofit): OnlineProgramsService =
        retrofit.create(OnlineProgramsService::class.java)
}

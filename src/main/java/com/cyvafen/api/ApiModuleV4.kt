/*
 * Creates the V4 API interfaces the same way, passing each interface class to Retrofit.create on
 * the caller's instance and returning the proxy. No state is held here. Which server and
 * serializer the V4 calls use depends entirely on the Retrofit passed in, so callers must hand
 * over an instance configured for those endpoints.
 */
package com.cyvafen.api

import retrofit2.Retrofit

/**
 * AuthServiceV4 is created by ApiModule, not by this class, so code needing it must use that
 * provider.
 */
class ApiModuleV4 {

    fun provideBabyServiceV4(retrofit: Retrofit): BabyServiceV4 =
        retrofit.create(BabyServiceV4::class.java)

    fun provideCalendarServiceV4(retrofit: Retrofit): CalendarServiceV4 =
        retrofit.create(CalendarServiceV4::class.java)

    fun provideAccountServiceV4(retrofit: Retrofit): AccountServiceV4 =
        retrofit.create(AccountServiceV4::class.java)

    fun provideTodayActivityPlanService(retrofit: Retrofit): TodayActivityPlanService =
        retrofit.create(TodayActivityPlanService::class.java)

    fun provideClassroomsServiceV4(retrofit: Retrofit): ClassroomsServiceV4 =
        retrofit.create(ClassroomsServiceV4::class.java)

    fun provideCustomActivityServiceV4(retrofit: Retrofit): CustomActivityServiceV4 =
        retrofit.create(CustomActivityServiceV4::class.java)

    fun provideBabyTrackerServiceV4(retrofit: Retrofit): BabyTrackerServiceV4 =
        retrofit.create(BabyTrackerServiceV4::class.java)

    fun provideCatalogServiceV4(retrofit: Retrofit): CatalogServiceV4 =
        retrofit.create(CatalogServiceV4::class.java)

    fun provideNpsServiceV4(retrofit: Retrofit): NpsServiceV4 =
        retrofit.create(NpsServiceV4::class.java)

    fun provideIAServiceV4(retrofit: Retrofit): IAServiceV4 =
        retrofit.create(IAServiceV4::class.java)

    fun providePrenatalServiceV4(retrofit: Retrofit): PrenatalServiceV4 =
        retrofit.create(PrenatalServiceV4::class.java)

    fun provideMilestoneServiceV4(retrofit: Retrofit): MilestoneServiceV4 =
        retrofit.create(MilestoneServiceV4::class.java)

    fun provideActivityServiceV4(retrofit: Retrofit): ActivityServiceV4 =
        retrofit.create(ActivityServiceV4::class.java)

    fun provideArticleServiceV4(retrofit: Retrofit): ArticleServiceV4 =
        retrofit.create(ArticleServiceV4::class.java)

    fun provideSkillServiceV4(retrofit: Retrofit): SkillServiceV4 =
        retrofit.create(SkillServiceV4::class.java)

    fun provideUserServiceV4(retrofit: Retrofit): UserServiceV4 =
        retrofit.create(UserServiceV4::class.java)

    /**
     * Each call to any provider returns a fresh proxy from Retrofit.create, though parsed method
     * details are cached per Retrofit instance.
     */
    fun provideReminderServiceV4(retrofit: Retrofit): ReminderServiceV4 =
        retrofit.create(ReminderServiceV4::class.java)

}

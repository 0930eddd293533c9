/*
 * Builds Retrofit proxies for the V5 group of API interfaces. Each method is an independent,
 * stateless call to Retrofit.create, so the order of calls does not matter. Every service inherits
 * the URL, HTTP client and converters of the Retrofit argument.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.api.AccountServiceV5
import com.cyvafen.api.ActivityServiceV5
import com.cyvafen.api.BabyServiceV5
import com.cyvafen.api.CalendarServiceV5
import com.cyvafen.api.CatalogServiceV5
import com.cyvafen.api.IAServiceV5
import com.cyvafen.api.LeanWorldServiceV5
import com.cyvafen.api.MilestoneServiceV5
import com.cyvafen.api.MyFamilyApiV5
import com.cyvafen.api.NpsServiceV5
import com.cyvafen.api.SlideshowsServiceV5
import com.cyvafen.api.TimeZoneServiceV5
import com.cyvafen.api.UserServiceV5

import retrofit2.Retrofit

/**
 * Holds no fields, so one instance can serve every provider, and it can be created any number of
 * times without side effects.
 */
class ApiModuleV5 {
    fun provideNpsServiceV5(retrofit: Retrofit):
            NpsServiceV5 = retrofit.create(
        NpsServiceV5::class.java
    )

    fun provideCalendarServiceV5(retrofit: Retrofit):
            CalendarServiceV5 = retrofit.create(
        CalendarServiceV5::class.java
    )

    fun provideMilestoneServiceV5(retrofit: Retrofit):
            MilestoneServiceV5 = retrofit.create(
        MilestoneServiceV5::class.java
    )

    fun provideActivityServiceV5(retrofit: Retrofit):
            ActivityServiceV5 = retrofit.create(
        ActivityServiceV5::class.java
    )

    fun provideSlideshowsServiceV5(retrofit: Retrofit):
            SlideshowsServiceV5 = retrofit.create(
        SlideshowsServiceV5::class.java
    )

    fun provideTimeZoneServiceV5(retrofit: Retrofit):
            TimeZoneServiceV5 = retrofit.create(
        TimeZoneServiceV5::class.java
    )

    fun provideUserServiceV5(retrofit: Retrofit):
            UserServiceV5 = retrofit.create(
        UserServiceV5::class.java
    )

    fun provideLeanWorldServiceV5(retrofit: Retrofit):
            LeanWorldServiceV5 = retrofit.create(
        LeanWorldServiceV5::class.java
    )

    fun provideAccountServiceV5(retrofit: Retrofit):
            AccountServiceV5 = retrofit.create(
        AccountServiceV5::class.java
    )

    fun provideIAServiceV5(retrofit: Retrofit):
            IAServiceV5 = retrofit.create(
        IAServiceV5::class.java
    )

    /**
     * Unlike the other methods here, this one lacks the provide prefix, though it builds
     * CatalogServiceV5 the same way.
     */
    fun catalogServiceV5(retrofit: Retrofit):
            CatalogServiceV5 = retrofit.create(
        CatalogServiceV5::class.java
    )

    fun provideBabyServiceV5(retrofit: Retrofit):
            BabyServiceV5 = retrofit.create(
        BabyServiceV5::class.java
    )

    /**
     * MyFamilyApiV5 is named Api rather than Service but is created just like the rest. Retrofit
     * proxies make requests only when their methods are invoked, so calling this provider itself
     * sends nothing over the network.
     */
    fun provideMyFamilyApiV5(retrofit: Retrofit):
            MyFamilyApiV5 = retrofit.create(
        MyFamilyApiV5::class.java
    )
}

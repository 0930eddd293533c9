/*
 * Builds Retrofit implementations of the calendar, calendar v2 and evidence service interfaces,
 * each sharing the base URL and converters of the Retrofit instance passed in.
 */
package com.cyvafen.appkinedu.di.module

import com.cyvafen.classrooms.api.CalendarService
import com.cyvafen.classrooms.api.CalendarV2Service
import com.cyvafen.classrooms.api.EvidenceService
import retrofit2.Retrofit

class ClassroomsApiModule {

    /**
     * Each call creates a new proxy, so callers should reuse the result.
     */
    fun provideCalendarService(retrofit: Retrofit): CalendarService =
        retrofit.create(CalendarService::class.java)

    fun provideCalendarV2Service(retrofit: Retrofit): CalendarV2Service =
        retrofit.create(CalendarV2Service::class.java)

    fun provideEvidenceService(retrofit: Retrofit): EvidenceService =
        retrofit.create(EvidenceService::class.java)
}

/*
 * Builds the classroom API clients from a supplied Retrofit instance: each provider passes one
 * service interface to Retrofit.create, which returns a proxy that makes that interface's HTTP
 * calls.
 */
package com.cyvafen.classrooms.api

import retrofit2.Retrofit

class ClassroomsApiModule {

    fun provideCalendarService(retrofit: Retrofit): CalendarService = retrofit.create(CalendarService::class.java)

    fun provideCalendarV2Service(retrofit: Retrofit): CalendarV2Service = retrofit.create(CalendarV2Service::class.java)

    fun provideEvidenceService(retrofit: Retrofit): EvidenceService = retrofit.create(EvidenceService::class.java)

    fun provideMessagesService(retrofit: Retrofit): MessagesService = retrofit.create(MessagesService::class.java)
}

/*
 * Declares an event bus typed as Unit, so each emission carries no data.
 */
package com.cyvafen.classrooms.calendar.eventdetail.eventbus

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class SaveMySpotEventBus : EventBus<Unit>()

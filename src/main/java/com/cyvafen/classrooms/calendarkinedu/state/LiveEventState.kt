/*
 * Three screen states: a loading flag, an event list (empty by default), or saved. Being sealed, a
 * when over them can be exhaustive.
 */
package com.cyvafen.classrooms.calendarkinedu.state

import com.cyvafen.model.classrooms.Event

sealed interface LiveEventState {
    data class Loading(val show:Boolean): LiveEventState
    data class RenderEvents(val eventList: List<Event> = listOf()): LiveEventState
    object EventSaved : LiveEventState
}

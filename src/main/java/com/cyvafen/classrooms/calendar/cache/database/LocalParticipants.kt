/*
 * Participant of an event, serialized to JSON inside the participants column.
 */
package com.cyvafen.classrooms.calendar.cache.database

import org.jetbrains.annotations.NotNull

class LocalParticipants(
   @NotNull val id: String = "",
   val uid: String? = "",
   val name: String = "",
   val parentId: String? = "",
)

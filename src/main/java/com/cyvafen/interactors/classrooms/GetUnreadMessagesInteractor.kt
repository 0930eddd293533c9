package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.MessagesService
import com.cyvafen.data.IClassroomsPrefs

// Has a Dagger factory; no file of the project calls a member of it.
class GetUnreadMessagesInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val messagesService: MessagesService
)

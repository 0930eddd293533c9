/*
 * Start and Stop are the only states, so when checks over them stay exhaustive.
 */
package com.cyvafen.classrooms.events

sealed class ChatsHomeStatus {
    object Start : ChatsHomeStatus()
    object Stop : ChatsHomeStatus()
}

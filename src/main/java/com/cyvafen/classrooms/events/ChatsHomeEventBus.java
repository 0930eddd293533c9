package com.cyvafen.classrooms.events;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

/**
 * An event bus to communicate events happening with the chats list.
 */
public final class ChatsHomeEventBus extends EventBus<ChatsHomeStatus> {

}

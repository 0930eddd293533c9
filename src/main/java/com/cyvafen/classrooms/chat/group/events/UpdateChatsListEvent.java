package com.cyvafen.classrooms.chat.group.events;

import com.cyvafen.utilitiesandroid.eventbus.EventBus;

import kotlin.Unit;

/**
 * Trigger an event to update the list of chats
 */
public final class UpdateChatsListEvent extends EventBus<Unit> {


}

package com.cyvafen.menu.invitemember.success.events

import com.cyvafen.utilitiesandroid.eventbus.EventBus

/**
 * Tells the host activity that the user asked, from the invitation-sent screen, to invite
 * another caregiver.
 */
class InviteMemberSuccessEvent : EventBus<Any>()

package com.cyvafen.classrooms.calendarkinedu.eventdetail.eventbus

import com.cyvafen.utilitiesandroid.eventbus.EventBus

/**
 * Event bus used to handle the save my spot click event.
 */
class SaveMySpotEventBus : EventBus<Unit>()

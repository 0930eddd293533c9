/*
 * Carries no payload; subscribers react only to the fact of emission.
 */
package com.cyvafen.utilitiesandroid.eventbus

class RestartAppEvent : EventBus<Unit>()

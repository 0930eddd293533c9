/*
 * Publishes a GoPremiumDialogDestination to every current subscriber.
 */
package com.cyvafen.utilitiesandroid.eventbus

class GoPremiumDialogEventBus : EventBus<GoPremiumDialogDestination>()

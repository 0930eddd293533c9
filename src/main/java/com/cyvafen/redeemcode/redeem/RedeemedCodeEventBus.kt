/*
 * EventBus typed to carry the RedeemedValue SKU and code pairs defined in RedeemCodeViewModel.
 */
package com.cyvafen.redeemcode.redeem

import com.cyvafen.utilitiesandroid.eventbus.EventBus

class RedeemedCodeEventBus : EventBus<RedeemCodeViewModel.RedeemedValue>()

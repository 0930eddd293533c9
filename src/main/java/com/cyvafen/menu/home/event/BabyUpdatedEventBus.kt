/*
 * Holds a private PublishRelay of Unit and exposes it as an Observable, so subscribers see only
 * values emitted after they subscribe.
 */
package com.cyvafen.menu.home.event

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class BabyUpdatedEventBus {

  private val relay = PublishRelay.create<Unit>()

  fun onLoadBabyData(): Observable<Unit> = relay
}

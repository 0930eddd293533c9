/*
 * App-wide singleton relay that carries the OK or CANCEL answer from the email change dialog to
 * any subscriber of consume.
 */
package com.cyvafen.menu.editprofile.changeemail.event

import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChangeEmailEvent @Inject constructor() {
    sealed class ChangeEmail {
        object OK : ChangeEmail()
        object CANCEL : ChangeEmail()
    }
    /**
     * A PublishRelay never terminates and delivers only to subscribers present at publish time.
     */
    private val relay = PublishRelay.create<ChangeEmail>()
    fun publish(value: ChangeEmail) = relay.accept(value)
    fun consume(): Observable<ChangeEmail> = relay
}

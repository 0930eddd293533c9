/*
 * Builds the email change confirmation layout, fills its body with the new address and turns taps
 * on its two buttons into OK or CANCEL events on the shared ChangeEmailEvent relay. The click
 * subscriptions go into the CompositeDisposable that the caller passes in, so that owner must
 * clear it to end them.
 */
package com.cyvafen.menu.editprofile.changeemail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.menu.R
import com.cyvafen.menu.databinding.DialogFragmentChangeEmailConfirmationBinding
import com.cyvafen.menu.editprofile.changeemail.event.ChangeEmailEvent
import com.cyvafen.utilitiesandroid.extensions.android.app.setLinkableHtmlText
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class ChangeEmailAndroidView(
    private val layoutInflater: LayoutInflater,
    private val container: ViewGroup?,
    private val disposables: CompositeDisposable,
    private val newEmail: String,
    private val changeEmailEvent: ChangeEmailEvent,
) : ChangeEmailView {

    companion object {
        private val CHANGE_EMAIL_CONFIRMATION_EMAIL = R.string.change_email_confirmation_message
    }

    /**
     * Inflated without attaching to the container, because the owner returns viewRoot to the
     * framework, which attaches it.
     */
    private val androidBinding = DialogFragmentChangeEmailConfirmationBinding.inflate(layoutInflater, container, false)

    init {
        androidBinding.positiveBtnCyvafen.clicks()
            .subscribe { changeEmailEvent.publish(ChangeEmailEvent.ChangeEmail.OK) }
            .addTo(disposables)

        androidBinding.negativeBtnCyvafen.clicks()
            .subscribe { changeEmailEvent.publish(ChangeEmailEvent.ChangeEmail.CANCEL) }
            .addTo(disposables)

        // The new email is given as both format arguments of the message resource, and the
        // formatted string is then rendered as HTML with clickable links.
        androidBinding.body.text = androidBinding.root.context.getString(
            CHANGE_EMAIL_CONFIRMATION_EMAIL,
            newEmail,
            newEmail
        ).setLinkableHtmlText()
    }

    override val viewRoot: View
        get() = androidBinding.root
}

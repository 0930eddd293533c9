/*
 * Builds a confirmation screen from a view binding: it fills the welcome, confirmation and invite
 * texts from resources, the user's name, gender and baby name, and forwards close and continue
 * button clicks to replaceable callbacks. A host attaches the root view and then toggles the
 * content and the loading indicator separately.
 */
package com.cyvafen.initialassessment.setup.confirmationscreen

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.initialassessment.R
import com.cyvafen.initialassessment.databinding.FragmentConfirmationScreenBinding
import com.cyvafen.model.common.Gender
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class PRConfirmationScreenAndroidView(
        private val layoutInflater: LayoutInflater,
        private val container: ViewGroup?,
        private val disposables: CompositeDisposable,
        private val babyName: String,
        private val userName: String,
        private val userGender: Gender
) : PRConfirmationScreenView {

    /**
     * Inflated with attachToParent false, so the container only supplies layout params, and the
     * host attaches the view returned by getViewRoot.
     */
    private val ui = FragmentConfirmationScreenBinding.inflate(layoutInflater, container, false)

    /**
     * The lambdas are read at click time, so they can be set after init; clicks arriving before
     * then call this no-op.
     */
    private var onContinueClickListener: () -> Unit = {}
    private var onCloseClickListener: () -> Unit = {}

    init {
        with(ui) {
            with(root.context) {

                // Only FEMALE gets the female title; MALE, UNKNOWN and UNDEFINED all use the male
                // string.
                welcome.text = when (userGender) {
                    Gender.MALE,Gender.UNKNOWN,Gender.UNDEFINED -> getString(WELCOME_TITLE, userName)
                    Gender.FEMALE -> getString(WELCOME_TITLE_FEMALE, userName)
                }
                yourAre.text = getText(WELCOME_CONFIRMATION)
                invite.text = String.format(getString(WELCOME_INVITE), babyName)

            }
            // The subscriptions go into the caller's disposables, so clearing that container stops
            // all click delivery.
            closeButton.clicks().subscribe { onCloseClickListener() }.addTo(disposables)
            continueButton.clicks().subscribe { onContinueClickListener() }.addTo(disposables)
        }
    }

    override fun getViewRoot(): View = ui.root

    /**
     * closeButton and progress are left untouched here, so close stays reachable while the content
     * is hidden.
     */
    override fun showHideContent(show: Boolean) {
        with(ui) {
            imageCenter.visibility = if (show) VISIBLE else GONE
            welcome.visibility = if (show) VISIBLE else GONE
            yourAre.visibility = if (show) VISIBLE else GONE
            invite.visibility = if (show) VISIBLE else GONE
            continueButton.visibility = if (show) VISIBLE else GONE
        }
    }

    override fun showLoadingIndicator(show: Boolean) {
        ui.progress.visibility = if (show) VISIBLE else GONE
    }

    fun setOnContinueClickListener(listener: () -> Unit) {
        this.onContinueClickListener = listener

    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        this.onCloseClickListener = listener
    }

    companion object {
        @StringRes
        private val WELCOME_TITLE = R.string.welcome_user_title_male
        @StringRes
        private val WELCOME_TITLE_FEMALE = R.string.welcome_user_title_female
        @StringRes
        private val WELCOME_CONFIRMATION = R.string.welcome_you_are_premium
        @StringRes
        private val WELCOME_INVITE = R.string.welcome_invite
    }
}

/*
 * Dialog fragment that asks the user to confirm a new email address. newInstance stores the
 * address in the arguments, onCreate reads it back, and onCreateView builds a
 * ChangeEmailAndroidView whose button taps reach listeners through the injected ChangeEmailEvent.
 * The injected CompositeDisposable holds those click subscriptions and is cleared in
 * onDestroyView, so no clicks are published after the view is gone.
 */
package com.cyvafen.menu.editprofile.changeemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.menu.editprofile.changeemail.event.ChangeEmailEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
class ChangeEmailConfirmationDialog : Hilt_ChangeEmailConfirmationDialog() {

    companion object {
        private const val KEY_NEW_EMAIL = "key_new_email"

        /**
         * Putting the email in the arguments bundle lets it survive the fragment being recreated
         * by the framework.
         */
        fun newInstance(newEmail: String): ChangeEmailConfirmationDialog {
            return ChangeEmailConfirmationDialog().apply {
                arguments = bundleOf(KEY_NEW_EMAIL to newEmail)
            }
        }
    }

    @Inject
    lateinit var changeEmailEvent: ChangeEmailEvent

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var disposable: CompositeDisposable

    private var androidView: ChangeEmailView? = null
    private var newEmail: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields an empty email rather than an error, but requireArguments throws if
        // no bundle was set at all.
        newEmail = requireArguments().getString(KEY_NEW_EMAIL, "")
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return ChangeEmailAndroidView(
            layoutInflater = inflater,
            container = container,
            disposables = disposable,
            newEmail = newEmail,
            changeEmailEvent = changeEmailEvent
        ).apply { androidView = this }.viewRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, to stretch the dialog to full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

}

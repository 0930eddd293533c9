/*
 * Runs the sign-up screen: as the user types, the email and password go to SignupPresenter to be
 * checked and are copied into CredentialsViewModel. Each UiModel the presenter emits redraws the
 * field errors and the snackbar and turns the submit button on or off. ThirdPartyAuthPresenter
 * drives navigation to personal email setup, the loading overlay, error snackbars and Google
 * sign-out through one-shot Event values. The order of calls matters: onAttach injects the fields
 * that viewModels needs, onCreate registers the observers, and onViewCreated adds Rx subscriptions
 * to the injected CompositeDisposable, which onDestroyView clears.
 */
package com.cyvafen.auth.signup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.CredentialsViewModel
import com.cyvafen.auth.R
import com.cyvafen.auth.login.LoginFragment
import com.cyvafen.auth.setpersonalemail.SetPersonalEmailFragment
import com.cyvafen.auth.thirdpartyauth.GoogleAuthManager
import com.cyvafen.auth.thirdpartyauth.ThirdPartyAuthPresenter
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SignupFragment : Fragment() {

    companion object {

        private val TAG = SignupFragment::class.java.simpleName

        /**
         * A null argument is stored as a null value, and Bundle.getBoolean then returns false, so
         * passing null behaves like passing false.
         */
        fun newInstance(hideGoToLoginButton: Boolean? = false): SignupFragment =
            SignupFragment().apply {
                arguments = bundleOf("key.hide.login.button" to hideGoToLoginButton)
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var disposable: CompositeDisposable
    @Inject
    lateinit var callbackManager: CallbackManager
    @Inject
    lateinit var eventLogger: IEventLogger
    @Inject
    lateinit var googleAuthManager: GoogleAuthManager

    /**
     * Scoped to this fragment, so the typed credentials survive a configuration change and
     * onViewCreated can fill the fields back in from them.
     */
    val credentialsViewModel: CredentialsViewModel by viewModels { viewModelFactory }

    val thirdPartyAuthPresenter by viewModels<ThirdPartyAuthPresenter> { viewModelFactory }

    /**
     * Keeps the latest snackbar so onDestroyView can dismiss it together with the view.
     */
    private var snackIndefinite: Snackbar? = null
    val presenter by viewModels<SignupPresenter> { viewModelFactory }

    var hideGoToLoginButton: Boolean = false

    /**
     * The submit button is enabled only when the email status is exactly
     * ValidButAvailabilityNotVerified and the password is valid. For example, Verified or
     * AlreadyTaken with a valid password still leaves it disabled. The snackbar event is consumed
     * here, so the same UiModel delivered again does not show it twice.
     */
    private fun render(model: UiModel) {
        setPasswordInputError(isValid = model.passwordValidity)
        setEmailInputError(emailValidation = model.emailValidity)
        model.showErrorSnackBar.getContentIfNotHandled()?.let { showSnackBar(it) }

        toggleSubmitButton(
            isEnable = model.emailValidity ==
                    SignupPresenter.EmailValidationStatus.ValidButAvailabilityNotVerified &&
                    model.passwordValidity
        )
    }

    private fun toggleSubmitButton(isEnable: Boolean) {
        requireView().findViewById<Button>(R.id.submitButton).isEnabled = isEnable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        // These observe the fragment's lifecycle, so LiveData delivers only while the fragment is
        // at least started, which is after onViewCreated, when requireView and the widget lookups
        // can succeed.
        presenter.uiState.observe(this) { render(it) }
        thirdPartyAuthPresenter.goToPersonalEmailSetUp().observe(this) {
            navToPersonalEmailSetUp(it)
        }
        thirdPartyAuthPresenter.showLoading().observe(this) {
            setLoadingVisibility(it)
        }
        thirdPartyAuthPresenter.showErrorSnackBar().observe(this) {
            if (it.getContentIfNotHandled() != null) {
                showSnackBar(R.string.auth_generic_error)
            }
        }
        thirdPartyAuthPresenter.signOutFromGoogle().observe(this) {
            signOutFromGoogle(it)
        }

        // Read before super.onCreate, so the flag is set before onViewCreated uses it to show or
        // hide the login button.
        arguments?.let {
            hideGoToLoginButton = it.getBoolean("key.hide.login.button")
        }

        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach and before any viewModels delegate is first
        // read, because every delegate reads the lateinit viewModelFactory.
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_fragment_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initial UI setup regarding layout widgets.
        requireView().findViewById<View>(R.id.authForm).also {
            it.findViewById<EditText>(R.id.passwordTextInput).apply {
                // The input type carries no password variation; the transformation method on the
                // next line is what hides the typed characters.
                inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                transformationMethod = PasswordTransformationMethod.getInstance()
            }

            it.findViewById<Button>(R.id.submitButton).apply {
                text = getString(R.string.auth_sign_up)
                isEnabled = false
            }
            // These setText calls come before the textChanges subscriptions below, whose
            // skipInitialValue drops the current text. The filled-in values therefore never reach
            // the presenter through Rx, which is why the explicit validation below is needed.
            credentialsViewModel.credentials.value?.let { existingCredentials ->
                requireView().findViewById<EditText>(R.id.emailTextInput)
                    .setText(existingCredentials.email.trim())
                requireView().findViewById<EditText>(R.id.passwordTextInput)
                    .setText(existingCredentials.password.trim())

                // Validation runs only when both stored values are non-blank; otherwise the fields
                // are filled in but the submit button stays disabled.
                if (!existingCredentials.password.isBlank() && !existingCredentials.email.isBlank()) {
                    presenter.validateCredentialsFormat(
                        existingCredentials.email.trim(),
                        existingCredentials.password.trim()
                    )
                }
            }
        }

        // callback for text and button widgets sending presenter
        // to handle logic.
        requireView().findViewById<View>(R.id.authForm).apply {
            findViewById<FixedTextInputEditText>(R.id.emailTextInput)
                .textChanges()
                .skipInitialValue()
                .map { input -> input.toString().trim() }
                .subscribe { email ->
                    presenter.validateEmailFormat(email)
                    credentialsViewModel.setEmail(email)
                }
                .addTo(disposable)

            findViewById<FixedTextInputEditText>(R.id.passwordTextInput)
                .textChanges()
                .skipInitialValue()
                .map { input -> input.toString().trim() }
                .subscribe { password ->
                    presenter.validatePassword(password)
                    credentialsViewModel.setPassword(password)
                }
                .addTo(disposable)

            // throttleFirst passes the first tap and drops any further taps within 2 seconds. The
            // email is read from credentialsViewModel, which therefore needs a value by the time
            // the button is tapped.
            findViewById<Button>(R.id.submitButton)
                .clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    presenter.submitButtonClicked(
                        credentialsViewModel.credentials.value!!.email
                    )
                }
                .addTo(disposable)
        }

        // The button is hidden, yet its click stream is still subscribed, so making it visible is
        // enough to start Facebook authentication.
        requireView().findViewById<View>(R.id.authWithFacebookButton).also {
            it.visibility = View.GONE
            it.clicks()
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe {
                    thirdPartyAuthPresenter.startFacebookAuthentication(requireActivity())
                }
                .addTo(disposable)
        }

        requireView().findViewById<View>(R.id.authWithGoogleButton).also {
            it.visibility = GONE
            it.clicks()
                .subscribe {
                    // Unlike the other auth buttons, this click stream has no throttle, so every
                    // tap sends a new Google request.
                    thirdPartyAuthPresenter.requestGoogleAuthentication(this)
                }.addTo(disposable)
        }

        requireView().findViewById<View>(R.id.authOptionSeparator).also {
            it.visibility = View.GONE
        }

        requireView().findViewById<View>(R.id.goToLoginButton).also {
            // Follows the argument read in onCreate: the button is shown unless newInstance was
            // given true.
            it.visibility = if (hideGoToLoginButton) GONE else VISIBLE
            it.clicks()
                .subscribe { navToLogin() }
                .addTo(disposable)
        }
    }

    override fun onResume() {
        // Paired with logViewEnd in onPause, so each resume and pause of the screen marks one
        // viewing period.
        eventLogger.logView(
            AnalyticEvent.SP_SIGNUP,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE, AnalyticProvider.NETCORE)
        )
        super.onResume()
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        snackIndefinite?.dismiss()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the subscriptions added
        // when the view is next created are kept.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The same result goes to both the Facebook callback manager and the third-party
        // presenter; each one receives every request code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        thirdPartyAuthPresenter.onActivityResult(requestCode, data)
    }

    /**
     * Starts the dependency injection graph for the current module(auth).
     */
    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    private fun setEmailInputError(
        emailValidation: SignupPresenter.EmailValidationStatus
    ) {
        // Only InvalidFormat and AlreadyTaken show an error text; every other status clears the
        // error.
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLabel)!!.error =
            when (emailValidation) {
                SignupPresenter.EmailValidationStatus.Pending -> null
                SignupPresenter.EmailValidationStatus.Verified -> null
                SignupPresenter.EmailValidationStatus.Error -> null
                SignupPresenter.EmailValidationStatus.InvalidFormat ->
                    getString(R.string.auth_error_invalid_email)
                SignupPresenter.EmailValidationStatus.AlreadyTaken ->
                    getString(R.string.auth_error_invalid_email_exist)
                SignupPresenter.EmailValidationStatus.ValidButAvailabilityNotVerified -> null
            }
    }

    private fun setPasswordInputError(isValid: Boolean) {
        // The error text is shown whenever the presenter reports the password as invalid, and
        // cleared otherwise.
        requireView().findViewById<TextInputLayout>(R.id.passwordTextInputLabel).error =
            if (!isValid) {
                getString(R.string.auth_error_password_contain_more_4_character)
            } else {
                null
            }
    }

    private fun navToPersonalEmailSetUp(event: Event<Unit>) {
        // The content is null once the event has been handled, so a re-delivered event does not
        // navigate twice.
        if (event.getContentIfNotHandled() != null) {
            // Replacing android.R.id.content swaps the whole screen. commitAllowingStateLoss does
            // not throw after onSaveInstanceState, but in that case the transaction may not be
            // restored.
            requireFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, SetPersonalEmailFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    private fun navToLogin() {
        requireFragmentManager()
            .beginTransaction()
            .replace(android.R.id.content, LoginFragment.newInstance())
            .commitAllowingStateLoss()
    }

    private fun showSnackBar(errorMessageRes: Int) {
        // Each call replaces the stored reference, so only the newest snackbar is dismissed in
        // onDestroyView.
        snackIndefinite = Snackbar.make(
            requireView(),
            getString(errorMessageRes),
            Snackbar.LENGTH_LONG
        ).also {
            it.show()
        }
    }

    private fun signOutFromGoogle(event: Event<Unit>) {
        // Signs out at most once for each event.
        event.getContentIfNotHandled()?.let {
            googleAuthManager.logOutCurrentUser(requireContext())
        }
    }

    private fun setLoadingVisibility(isVisible: Boolean) {
        // Toggles between VISIBLE and GONE, so the hidden overlay takes no space in the layout.
        requireView().findViewById<View>(R.id.loadingOverlay).visibility =
            if (isVisible) VISIBLE else GONE
    }
}

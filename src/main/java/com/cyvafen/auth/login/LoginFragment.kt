/*
 * Drives the email and password login screen and hands Facebook and Google sign-in to a shared
 * third-party presenter. Dependencies are injected in onAttach, before onCreate first reads the
 * presenters, which are created lazily from the injected factory. onCreate subscribes to presenter
 * LiveData once for the whole fragment. onViewCreated wires Rx streams from the form's views into
 * the presenters and the credentials view model. Those subscriptions all go into one injected
 * CompositeDisposable, which onDestroyView clears so that each recreated view starts with fresh
 * bindings.
 */
package com.cyvafen.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.beforeTextChangeEvents
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.CredentialsViewModel
import com.cyvafen.auth.R
import com.cyvafen.auth.forgotpassword.reset.ResetPasswordFragment
import com.cyvafen.auth.setpersonalemail.SetPersonalEmailFragment
import com.cyvafen.auth.signup.SignupFragment
import com.cyvafen.auth.thirdpartyauth.GoogleAuthManager
import com.cyvafen.auth.thirdpartyauth.ThirdPartyAuthPresenter
import com.cyvafen.baseandroid.extensions.android.material.textfield.FixedTextInputEditText
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LoginFragment : Fragment() {

    companion object {

        private val TAG = LoginFragment::class.java.simpleName

        fun newInstance(): LoginFragment {
            return LoginFragment()
        }
    }

    /**
     * Holds the most recently shown snackbar so that onDestroyView can dismiss it along with the
     * view.
     */
    private var snackIndefinite: Snackbar? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var googleAuthManager: GoogleAuthManager

    @Inject
    lateinit var disposable: CompositeDisposable

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    /**
     * Each delegate builds its view model from viewModelFactory on first access, so reading it
     * before injection has run would fail on the uninitialized lateinit.
     */
    val presenter by viewModels<LoginPresenter> { viewModelFactory }
    val thirdPartyAuthPresenter by viewModels<ThirdPartyAuthPresenter> { viewModelFactory }
    val credentialsViewModel by viewModels<CredentialsViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Observers are bound to the fragment's lifecycle, not the view's, so they are added once
        // per fragment instance. LiveData delivers to them only while the fragment is started,
        // which is after the view exists, so the requireView calls they make can succeed.
        presenter.uiState.observe(this) { render(it) }
        thirdPartyAuthPresenter.goToPersonalEmailSetUp().observe(this) {
            navToPersonalEmailSetUp(it)
        }
        thirdPartyAuthPresenter.showLoading().observe(this) { setLoadingVisibility(it) }
        thirdPartyAuthPresenter.showErrorSnackBar().observe(this) {
            // The snackbar is shown only when getContentIfNotHandled returns content; on a null
            // result the event is ignored.
            it.getContentIfNotHandled()?.let {
                showSnackBar(R.string.auth_generic_error)
            }
        }
        thirdPartyAuthPresenter.signOutFromGoogle().observe(this){
            signOutFromGoogle(it)
        }
        thirdPartyAuthPresenter.showNewUser().observe(this){
            showNewUserUi(it)
        }
        super.onCreate(savedInstanceState)
    }

    private fun showNewUserUi(newUser: Boolean){
        userPrefsV2.accessToken = ""
    }


    override fun onAttach(context: Context) {
        injectDependencies()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.auth_fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<View>(R.id.authForm)
            .findViewById<FixedTextInputEditText>(R.id.passwordTextInput).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            transformationMethod = PasswordTransformationMethod.getInstance()
        }

        requireView().findViewById<View>(R.id.authForm)
            .findViewById<FixedTextInputEditText>(R.id.emailTextInput)
            .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

        requireView().findViewById<View>(R.id.authForm)
            .findViewById<Button>(R.id.submitButton).setText(getString(R.string.auth_log_in))

        // Restores credentials held by the view model, for example after the view is recreated.
        // This runs before the text listeners below subscribe, so it neither clears the UI state
        // nor writes the same values back.
        credentialsViewModel.credentials.value?.let {
            requireView().findViewById<FixedTextInputEditText>(R.id.emailTextInput).setText(it.email.trim())
            requireView().findViewById<FixedTextInputEditText>(R.id.passwordTextInput).setText(it.password.trim())
        }

        // Any edit to either field clears the presenter's UI state, which removes stale field
        // errors and loading state once the user starts correcting input.
        Observable.merge(
            (requireView().findViewById<View>(R.id.emailTextInput) as TextView).beforeTextChangeEvents(),
            (requireView().findViewById<View>(R.id.passwordTextInput) as TextView).beforeTextChangeEvents()
        )
            .subscribe {
                presenter.clearUiState()
            }
            .addTo(disposable)


        (requireView().findViewById<View>(R.id.emailTextInput) as TextView).textChanges()
            .skipInitialValue()
            .subscribe {
                credentialsViewModel.setEmail(it.toString().trim())
            }.addTo(disposable)

        (requireView().findViewById<View>(R.id.passwordTextInput) as TextView).textChanges()
            .skipInitialValue()
            .subscribe {
                credentialsViewModel.setPassword(it.toString().trim())
            }.addTo(disposable)

        (requireView().findViewById<View>(R.id.authForm)
                .findViewById<View>(R.id.submitButton)).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                // Credentials are read from the fields at click time, not from the view model, and
                // both are trimmed before the presenter sees them.
                presenter.tryLogin(
                    requireView().findViewById<FixedTextInputEditText>(R.id.emailTextInput).text.toString().trim(),
                    requireView().findViewById<FixedTextInputEditText>(R.id.passwordTextInput).text.toString().trim()
                )
            }
            .addTo(disposable)

        (requireView().findViewById<View>(R.id.authForm)
                .findViewById<View>(R.id.authWithFacebookButton)).clicks()
            .throttleFirst(2, TimeUnit.SECONDS)
            .subscribe {
                // The overlay is shown before the Facebook flow starts. It is hidden later through
                // the showLoading observer.
                setLoadingVisibility(true)
                thirdPartyAuthPresenter.startFacebookAuthentication(requireActivity())
            }
            .addTo(disposable)

        (requireView().findViewById<View>(R.id.authForm)
                .findViewById<View>(R.id.authWithGoogleButton)).clicks()
            .subscribe {
                thirdPartyAuthPresenter.requestGoogleAuthentication(this)
            }.addTo(disposable)
        (requireView().findViewById<View>(R.id.forgottenPasswordButton)).clicks()
            .subscribe {
                navToRequestNewPassword()
            }.addTo(disposable)

        (requireView().findViewById<View>(R.id.goToSignUpButton)).clicks().subscribe {
            navToSignUp()
        }.addTo(disposable)

    }

    override fun onResume() {
        eventLogger.logView(
            AnalyticEvent.SP_LOGIN,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
        super.onResume()
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        snackIndefinite?.dismiss()
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the same instance can
        // take new subscriptions when the view is created again.
        disposable.clear()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to both Facebook's CallbackManager and the third-party presenter, and
        // each of them decides by requestCode whether the result is its own.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        thirdPartyAuthPresenter.onActivityResult(requestCode, data)
    }

    private fun setLoadingVisibility(visible: Boolean) {
        requireView().findViewById<View>(R.id.loadingOverlay)
            .visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Replaces whatever is in the activity's content container. The transaction is not added to
     * the back stack, and commitAllowingStateLoss means the change can be lost if the activity's
     * state has already been saved. If the fragment has no activity, nothing happens.
     */
    private fun navToPersonalEmailSetUp(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            activity
                ?.supportFragmentManager
                ?.beginTransaction()
                ?.replace(
                    android.R.id.content,
                    SetPersonalEmailFragment.newInstance()
                )
                ?.commitAllowingStateLoss()
        }
    }

    private fun navToRequestNewPassword() {
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(android.R.id.content, ResetPasswordFragment.newInstance())
            ?.commitAllowingStateLoss()
    }

    private fun navToSignUp() {
        activity
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(android.R.id.content, SignupFragment.newInstance())
            ?.commitAllowingStateLoss()
    }

    /**
     * A null error resource sets the field's error to null, which clears any message shown before.
     * A non-null resource is resolved to its string first.
     */
    private fun render(state: LoginUiModel) {
        requireView().findViewById<TextInputLayout>(R.id.emailTextInputLabel).error =
            state.emailInputError?.let { getString(it) }

        requireView().findViewById<TextInputLayout>(R.id.passwordTextInputLabel).error =
            state.passwordInputError?.let { getString(it) }

        setLoadingVisibility(state.loading)

        // The snackbar text is wrapped in an event and shown only when getContentIfNotHandled
        // returns it. Renders whose event yields no content leave the snackbar alone.
        state.errorSnackbarTextResource?.let {
            it.getContentIfNotHandled()?.let { showSnackBar(it) }
        }
    }

    /**
     * Signs out of Google only when the event yields content, using the current context through
     * googleAuthManager.
     */
    private fun signOutFromGoogle(event: Event<Unit>){
        event.getContentIfNotHandled()?.let {
            googleAuthManager.logOutCurrentUser(requireContext())
        }
    }

    private fun showSnackBar(@StringRes textId: Int) {
        // Each call replaces the stored reference, so only the latest snackbar can be dismissed in
        // onDestroyView.
        snackIndefinite = Snackbar.make(requireView(), getString(textId), Snackbar.LENGTH_LONG).also {
            it.show()
        }
    }

    fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }


}

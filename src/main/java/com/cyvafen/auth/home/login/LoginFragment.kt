/*
 * Drives the login screen. Button clicks are merged into UI actions: navigation-type actions go to
 * the shared event bus, while a login click goes to the view model. Email and password are checked
 * as they are typed, which enables or dims the login button and sets the email error. View-model
 * state and one-off effects are collected only while the view is resumed. Rx subscriptions made in
 * onViewCreated live in the injected disposables, and the view binding lives in _binding;
 * onDestroyView releases both.
 */
package com.cyvafen.auth.home.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialSharedAxis
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.databinding.FragmentLoginBinding
import com.cyvafen.auth.home.login.state.LoginEffect
import com.cyvafen.auth.home.login.state.LoginState
import com.cyvafen.auth.home.login.state.LoginUiAction
import com.cyvafen.auth.validation.PasswordValidator
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

  @Inject lateinit var eventLogger: IEventLogger
  @Inject lateinit var navigator: INavigator
  /**
   * Holds every Rx subscription made in onViewCreated; it is cleared, not disposed, in
   * onDestroyView so it can take new subscriptions when the view is recreated.
   */
  @Inject lateinit var disposables: CompositeDisposable
  @Inject lateinit var emailValidator: EmailValidator
  @Inject lateinit var loginEventBus: LoginEventBus
  @Inject lateinit var passwordValidator: PasswordValidator

  private val viewModel: LoginViewModel by viewModels()

  private var _binding: FragmentLoginBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
   */
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(LifecycleLogger(TAG))
    exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // onDestroyView nulls _binding, so each new view of this fragment inflates a fresh layout.
    if (_binding == null) {
      _binding = FragmentLoginBinding.inflate(inflater, container, false)
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    applySystemBarsPaddingFragment()

    eventLogger.logView(AnalyticEvent.S_LOGIN, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))

    // Each button's clicks are mapped to a distinct action, so one subscriber can route them all
    // through dispatchUiAction.
    Observable.mergeArray(
      binding.btnGoogleLogin.click().map { LoginUiAction.GmailClick },
      binding.btnForgotPassword.click().map { LoginUiAction.ForgotPasswordClick },
      binding.btnBack.click().map { LoginUiAction.BackClick },
      binding.btnLogin.click().map { LoginUiAction.LoginClick },
      binding.btnContactUs.click().map { LoginUiAction.ContactUsClick }
    ).subscribe {
      dispatchUiAction(it)
    }.addTo(disposables)

    // Emits on every change to either field, including when one is emptied; an empty email shows
    // no format error.
    Observable.combineLatest(
      binding.edEmail.textChanges(),
      binding.edPassword.textChanges()
    ) { email, password ->
      val validEmail = emailValidator.validate(email.trim())
      // The email is trimmed before validation, but the password is checked exactly as typed.
      val validPassword = passwordValidator.validate(password.toString())
      binding.tiEmail.error =
        if (validEmail || email.isEmpty())
          DEFAULT_EMAIL_ERROR_STATUS
        else getString(INVALID_FORMAT_EMAIL_ERROR)
      // For example, a non-empty email that fails validation gets the format error and returns
      // false, which disables the login button.
      validEmail && validPassword
    }.subscribe { valid ->
      binding.btnLogin.isEnabled = valid
      // A disabled button is dimmed to 70% opacity rather than hidden.
      binding.btnLogin.alpha = if (valid) 1.0f else 0.7f
    }.addTo(disposables)

    lifecycleScope.launch {
      // Collection stops when the view drops below RESUMED and restarts on resume, so effects are
      // not handled while the screen is paused.
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.effect.collect {
          when(it) {
            LoginEffect.RelaunchApp -> navigator.reLaunchApp()
          }
        }
      }
    }

    lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // Field errors set here stay shown until a login click clears them in dispatchUiAction or
        // the email watcher resets the email error.
        viewModel.state.collect {
          when (it) {
            is LoginState.Error.EmailError -> binding.tiEmail.error = getString(it.message)
            is LoginState.Loading -> binding.pbLoading.visibility = if (!it.show) View.GONE else View.VISIBLE
            is LoginState.Error.PasswordError -> binding.tiPassword.error = getString(it.message)
            is LoginState.Error.GenericError -> Snackbar.make(binding.root, getString(it.message), Snackbar.LENGTH_LONG).show()
          }
        }
      }
    }

  }

  private fun dispatchUiAction(action: LoginUiAction) {
    when (action) {
      // Back, forgot password, Gmail and contact-us clicks are only forwarded to the event bus;
      // this fragment does not navigate for them itself.
      LoginUiAction.BackClick -> loginEventBus.accept(LoginEventBus.LoginEventType.BackClick)
      LoginUiAction.ForgotPasswordClick -> loginEventBus.accept(LoginEventBus.LoginEventType.ForgotPasswordClick)
      LoginUiAction.GmailClick -> loginEventBus.accept(LoginEventBus.LoginEventType.GmailClick)
      LoginUiAction.LoginClick -> {
        // Both field errors are cleared before each login attempt, so only errors from the new
        // attempt are shown.
        binding.tiEmail.error = DEFAULT_EMAIL_ERROR_STATUS
        binding.tiPassword.error = DEFAULT_EMAIL_ERROR_STATUS
        // Passes the raw field text; the view model reports failures through state.
        viewModel.performLogin(
          binding.edEmail.text.toString(),
          binding.edPassword.text.toString()
        )
      }
      LoginUiAction.ContactUsClick -> loginEventBus.accept(LoginEventBus.LoginEventType.ContactUsClick)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    // Runs after the binding is dropped; clearing stops the click and text subscriptions that hold
    // the old views.
    disposables.clear()
  }

  companion object {
    private val TAG = LoginFragment::class.java.simpleName
    /**
     * Assigning this null value to a TextInputLayout error clears the error; it is also used for
     * the password field.
     */
    private val DEFAULT_EMAIL_ERROR_STATUS = null
    private val INVALID_FORMAT_EMAIL_ERROR = R.string.auth_error_invalid_email
    fun newInstance() = LoginFragment()
  }

}

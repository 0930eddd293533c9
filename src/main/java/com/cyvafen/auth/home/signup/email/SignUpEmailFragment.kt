/*
 * Drives the email sign-up screen with two RxJava streams and two coroutine collectors. Button
 * clicks are merged into SignUpUiAction values. Sign-up runs a final check and then calls
 * SignUpViewModel.registerUser, while log-in, privacy, terms and back are only forwarded on
 * SignUpEmailEventBus. A combineLatest over both text fields and the terms box keeps the field
 * errors and the button's enabled state current. The view model's effect flow opens onboarding
 * with the credentials, and its state flow shows the taken-email error or a snackbar; both are
 * collected only while resumed.
 */
package com.cyvafen.auth.home.signup.email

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
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.databinding.FragmentSignUpEmailBinding
import com.cyvafen.auth.home.signup.SignUpEffect
import com.cyvafen.auth.home.signup.SignUpState
import com.cyvafen.auth.home.signup.SignUpViewModel
import com.cyvafen.auth.home.signup.email.state.SignUpUiAction
import com.cyvafen.auth.validation.PasswordValidator
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.INavigator
import com.cyvafen.navigation.model.onboarding.EntryPoint
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.clevertap.ClevertapRemoteConfigHelper
import com.cyvafen.utilitiesandroid.extensions.android.view.click
import com.cyvafen.utilitiesandroid.validation.EmailValidator
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Sign-up with email and password. Each field says on screen why it is refused (bad email format,
 * too short a password); the button is enabled only with both valid and the terms accepted. The
 * view model then checks that the email has no account yet and hands the credentials to
 * onboarding.
 */
@AndroidEntryPoint
class SignUpEmailFragment : Hilt_SignUpEmailFragment() {

  @Inject lateinit var logInEventBus: SignUpEmailEventBus
  /**
   * Shared by both Rx streams and cleared in onDestroyView, so subscriptions made for one view do
   * not outlive it.
   */
  @Inject lateinit var disposables: CompositeDisposable
  @Inject lateinit var navigator: INavigator
  @Inject lateinit var emailValidator: EmailValidator
  @Inject lateinit var passwordValidator: PasswordValidator
  @Inject lateinit var eventLogger: IEventLogger
  @Inject lateinit var ctRemoteConfigHelper: ClevertapRemoteConfigHelper

  private val viewModel: SignUpViewModel by viewModels()

  private var _binding: FragmentSignUpEmailBinding? = null
  private val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    lifecycle.addObserver(LifecycleLogger(TAG))
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // onDestroyView nulls _binding, so each view creation after a destroy inflates a fresh layout.
    if (_binding == null) {
      _binding = FragmentSignUpEmailBinding.inflate(inflater, container, false)
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    applySystemBarsPaddingFragment()

    eventLogger.logView(AnalyticEvent.SP_SIGNUP, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))

    // Each click maps to one SignUpUiAction, and all five reach dispatchUiAction through a single
    // subscription.
    Observable.mergeArray(
      binding.btnSignUpEmail.click().map { SignUpUiAction.SignUpClick },
      binding.btnLogin.click().map { SignUpUiAction.LogInClick },
      binding.btnPrivacyPolicy.click().map { SignUpUiAction.PrivacyPolicyClick },
      binding.btnTermsConditions.click().map { SignUpUiAction.TermsConditionsClick },
      binding.btnBack.click().map { SignUpUiAction.BackClick }
    ).subscribe {
      dispatchUiAction(it)
    }.addTo(disposables)

    // An empty field shows no error yet; a filled one is told why it is refused.
    Observable.combineLatest(
      binding.edEmail.textChanges(),
      binding.edPassword.textChanges(),
      binding.checkTerms.checkedChanges()
    ) { email, password, termsAccepted ->
      val validEmail = emailValidator.validate(email.trim())
      // Both values are trimmed before checking, as in signUp, so a valid address with trailing
      // spaces still enables the button.
      val validPassword = passwordValidator.validate(password.trim())
      binding.tiEmail.error =
        if (email.isEmpty() || validEmail) null else getString(INVALID_FORMAT_EMAIL_ERROR)
      binding.tiPassword.error =
        if (password.isEmpty() || validPassword) null else getString(WEAK_PASSWORD_ERROR)
      // combineLatest emits only once every source has emitted. RxBinding's textChanges and
      // checkedChanges emit their current value on subscribe, so the button state is set at once.
      // With a valid email and a valid password but the box unchecked, the result is false and the
      // button stays disabled at 0.7 alpha.
      validEmail && validPassword && termsAccepted
    }.subscribe { valid ->
      binding.btnSignUpEmail.isEnabled = valid
      binding.btnSignUpEmail.alpha = if (valid) 1.0f else 0.7f
    }.addTo(disposables)

    // repeatOnLifecycle stops collecting when the view drops below RESUMED and starts again when
    // it is resumed, so navigation runs only on a visible screen.
    lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.effect.collect {
          when (it) {
            is SignUpEffect.NavigateToCreateUser -> navigator.goToOnboarding(
              EntryPoint.CreateUser(
                email = it.userEmail,
                password = it.userPassword,
                requiresGdprNotice = it.requiresGdprNotice
              ),
              true,
              Source.OB
            )
          }
        }
      }
    }

    lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.state.collect {
          when (it) {
            // This server-side error overwrites the format error on tiEmail. The next text change
            // recomputes the field error, and a valid email clears it.
            SignUpState.ErrorEmailAlreadyTaken ->
              binding.tiEmail.error = getString(EMAIL_ALREADY_TAKEN_ERROR)
            is SignUpState.ShowSnackBarMessage ->
              Snackbar.make(binding.root, getString(it.message), Snackbar.LENGTH_LONG).show()
          }
        }
      }
    }
  }

  private fun dispatchUiAction(action: SignUpUiAction) {
    when (action) {
      SignUpUiAction.SignUpClick -> signUp()
      // The remaining four actions are only forwarded on the event bus; this fragment does no
      // navigation for them.
      SignUpUiAction.LogInClick -> logInEventBus.accept(SignUpEmailEventBus.SignUpEventType.LogInClick)
      SignUpUiAction.PrivacyPolicyClick -> logInEventBus.accept(SignUpEmailEventBus.SignUpEventType.PrivacyPolicyClick)
      SignUpUiAction.TermsConditionsClick -> logInEventBus.accept(SignUpEmailEventBus.SignUpEventType.TermsConditionsClick)
      SignUpUiAction.BackClick -> logInEventBus.accept(SignUpEmailEventBus.SignUpEventType.BackClick)
    }
  }

  /**
   * Checks both fields again before asking the backend, so a refused field is never sent.
   */
  private fun signUp() {
    // Unlike the live check, an empty field is refused here as well and shows its error.
    val email = binding.edEmail.text.toString().trim()
    val password = binding.edPassword.text.toString().trim()
    val validEmail = emailValidator.validate(email)
    val validPassword = passwordValidator.validate(password)
    binding.tiEmail.error = if (validEmail) null else getString(INVALID_FORMAT_EMAIL_ERROR)
    binding.tiPassword.error = if (validPassword) null else getString(WEAK_PASSWORD_ERROR)
    if (validEmail && validPassword) {
      // Reached only when both checks pass. Terms acceptance is not checked again here; the button
      // is enabled only while the box is checked.
      viewModel.registerUser(email, password)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
    // clear, rather than dispose, keeps the injected composite usable for the subscriptions made
    // in the next onViewCreated.
    disposables.clear()
  }

  companion object {
    private val TAG = SignUpEmailFragment::class.java.simpleName
    private val INVALID_FORMAT_EMAIL_ERROR = R.string.auth_error_invalid_email
    private val WEAK_PASSWORD_ERROR = R.string.auth_error_password_contain_more_4_character
    private val EMAIL_ALREADY_TAKEN_ERROR = R.string.auth_error_invalid_email_exist
    fun newInstance() = SignUpEmailFragment()
  }
}

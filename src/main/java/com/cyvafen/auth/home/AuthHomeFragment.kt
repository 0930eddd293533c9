/*
 * Shows the sign-in landing screen for users without a session, with Google sign-in, login,
 * sign-up and a terms link. Injection in onAttach comes before onCreate, which subscribes to the
 * third-party auth presenter's LiveData for navigation, error snackbars, the loading overlay and
 * Google sign-out. onViewCreated binds click streams into a shared CompositeDisposable, and
 * onDestroyView clears it. Activity results go to the Facebook callback manager and then to the
 * presenter, and each screen change replaces the activity's content container.
 */
package com.cyvafen.auth.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.CallbackManager
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.login.LoginFragment
import com.cyvafen.auth.setpersonalemail.SetPersonalEmailFragment
import com.cyvafen.auth.signup.SignupFragment
import com.cyvafen.auth.thirdpartyauth.GoogleAuthManager
import com.cyvafen.auth.thirdpartyauth.ThirdPartyAuthPresenter
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * The main authentication screen for not logged users.
 */
class AuthHomeFragment : Fragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var thirdPartyAuthPresenter: ThirdPartyAuthPresenter

    @Inject
    lateinit var googleAuthManager: GoogleAuthManager

    @Inject
    lateinit var callbackManager: CallbackManager

    /**
     * Every click subscription is added here, and onDestroyView clears them all so none outlives
     * the view.
     */
    @Inject
    lateinit var disposable: CompositeDisposable

    /**
     * Each access looks the view up through requireView, so these throw if read before
     * onCreateView or after the view is destroyed.
     */
    private val authWithGoogleButton: View get() = requireView().findViewById(R.id.authWithGoogleButton)
    private val authWithFacebookButton: View get() = requireView().findViewById(R.id.authWithFacebookButton)
    private val homeLogo: ImageView get() = requireView().findViewById(R.id.homeLogo)
    private val navToLoginButton: View get() = requireView().findViewById(R.id.navToLoginButton)
    private val navToSignUpButton: View get() = requireView().findViewById(R.id.navToSignUpButton)
    private val privacyPolicyText: View get() = requireView().findViewById(R.id.privacyPolicyText)
    private val loadingOverlay: View get() = requireView().findViewById(R.id.loadingOverlay)

    companion object {
        private val TAG = AuthHomeFragment::class.java.simpleName

        fun newInstance(): Fragment = AuthHomeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))

        // The fragment itself is the owner, so these observers follow the fragment's lifecycle
        // rather than its view's. The presenter must already be injected, which onAttach does
        // before onCreate.
        thirdPartyAuthPresenter.goToPersonalEmailSetUp().observe(this, { event -> goToPersonalEmailSetUp(event) })
        thirdPartyAuthPresenter.showErrorSnackBar().observe(this, { event -> showSnackBar(event) })
        thirdPartyAuthPresenter.showLoading().observe(this, { show -> setLoadingVisibility(show) })
        thirdPartyAuthPresenter.signOutFromGoogle().observe(this, this::signOutFromGoogle)

        super.onCreate(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and so before onCreate, which reads the injected
        // presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_fragment_auth_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        authWithGoogleButton.clicks().subscribe {
            thirdPartyAuthPresenter.requestGoogleAuthentication(this)
        }.addTo(disposable)

        // A null context skips the logo load if the fragment is detached, and the disk cache keeps
        // the decoded resource.
        context?.let {
            Glide.with(it)
                .load(R.drawable.cyvafen_logo_landscape)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(homeLogo)
        }

        // The Facebook button is hidden, so a tap cannot fire the click subscription below, even
        // though it stays bound.
        authWithFacebookButton.visibility = View.GONE

        authWithFacebookButton.clicks().subscribe {
            thirdPartyAuthPresenter.startFacebookAuthentication(requireActivity())
        }.addTo(disposable)

        navToLoginButton.clicks().subscribe {
            swapFragment(LoginFragment.newInstance())
        }.addTo(disposable)

        navToSignUpButton.clicks().subscribe {
            swapFragment(SignupFragment.newInstance())
        }.addTo(disposable)

        privacyPolicyText.clicks().subscribe {
            CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(requireContext(), R.color.cyvafenMainShade5))
                .build()
                .launchUrl(requireContext(), Uri.parse(getString(R.string.auth_cyvafen_tos)))
        }.addTo(disposable)
    }

    override fun onResume() {
        // Each resume logs the home view to Mixpanel and Firebase, and onPause ends it, so every
        // visible period is bracketed.
        eventLogger.logView(AnalyticEvent.SP_HOME, setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE))
        super.onResume()
    }

    override fun onPause() {
        eventLogger.logViewEnd()
        super.onPause()
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook callback manager gets the result first, then the presenter gets only the
        // request code and data, without the result code.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        thirdPartyAuthPresenter.onActivityResult(requestCode, data)
    }

    private fun setLoadingVisibility(show: Boolean) {
        loadingOverlay.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Navigates only while the event still holds content, so an event already consumed does
     * nothing.
     */
    private fun goToPersonalEmailSetUp(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            swapFragment(SetPersonalEmailFragment.newInstance())
        }
    }

    private fun swapFragment(fragment: Fragment) {
        // The whole activity content is replaced, and the back-stack entry lets Back return here.
        // The commit tolerates state loss, so a transaction made after state is saved can be lost
        // on restore.
        requireFragmentManager()
            .beginTransaction()
            .replace(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showSnackBar(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            Snackbar.make(requireView(), getString(R.string.auth_generic_error), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun signOutFromGoogle(event: Event<Unit>) {
        event.getContentIfNotHandled()?.let {
            // Subscribing starts the sign-out, but the subscription is not added to disposable, so
            // clearing the view does not stop it.
            googleAuthManager.logOutCurrentUser(requireContext()).subscribe()
        }
    }
}

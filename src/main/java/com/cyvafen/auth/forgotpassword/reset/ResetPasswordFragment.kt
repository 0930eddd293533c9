/*
 * Runs the forgot-password bottom sheet. A reset click passes the trimmed email to
 * ResetPasswordPresenter, and the fragment mirrors the presenter's LiveData back onto the views.
 * Field errors, the spinner and the button's enabled state follow plain values. Toasts and the
 * move to the restore screen arrive wrapped in Event and are read through getContentIfNotHandled;
 * only non-null content acts. Both routes to the restore screen, the presenter's success event and
 * the user's own button, go through openRestorePassword.
 */
package com.cyvafen.auth.forgotpassword.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.auth.R
import com.cyvafen.auth.databinding.AuthFragmentResetPasswordBinding
import com.cyvafen.auth.forgotpassword.restore.RestorePasswordFragment
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Forgot password: asks for the registered email and has the backend mail a reset code to it.
 * Once the code is sent, or when the user already has one, the restore screen takes over.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    @Inject
    lateinit var eventLogger: IEventLogger

    private val presenter: ResetPasswordPresenter by viewModels()

    private var _binding: AuthFragmentResetPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A dialog has no container, so the layout is inflated here and bound.
        _binding = AuthFragmentResetPasswordBinding.bind(
            inflater.inflate(R.layout.auth_fragment_reset_password, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on every view creation, so a rebuilt view logs the screen again.
        eventLogger.logView(
            AnalyticEvent.SP_FORGOT_PASS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )

        binding.btnClose.setOnClickListener { dismiss() }
        binding.btnResetPassword.setOnClickListener {
            // The email is trimmed before validation, so spaces around a pasted address do not
            // fail the format check.
            presenter.tryRequestPasswordReset(binding.textFieldRegisteredEmail.text.toString().trim())
        }
        binding.btnGoToRestoreScreen.setOnClickListener { openRestorePassword() }

        // A null resource id clears the field's error; a non-null id is resolved to text here.
        presenter.emailError().observe(viewLifecycleOwner) { error ->
            binding.floatLabelRegisteredEmail.error = error?.let { getString(it) }
        }
        presenter.loading().observe(viewLifecycleOwner) { loading ->
            binding.loadingSpinner.visibility = if (loading) View.VISIBLE else View.GONE
            // With the button disabled while loading, the user cannot start a second request
            // during one in flight.
            binding.btnResetPassword.isEnabled = !loading
        }
        presenter.errorToast().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), getString(it), Toast.LENGTH_LONG).show()
            }
        }
        presenter.goToRestorePassword().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openRestorePassword() }
        }
    }

    private fun openRestorePassword() {
        // The restore sheet is shown on parentFragmentManager, so it is not owned by this
        // fragment, which dismisses itself right after.
        RestorePasswordFragment.newInstance().show(parentFragmentManager, RestorePasswordFragment.TAG)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view tree alive through the binding.
        _binding = null
    }

    companion object {
        val TAG: String = ResetPasswordFragment::class.java.simpleName

        fun newInstance() = ResetPasswordFragment()
    }
}

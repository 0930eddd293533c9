/*
 * Runs the restore-password bottom sheet. It calls eventSResetPassword, joins four one-digit
 * fields into a code and sends that code with the trimmed new password to
 * RestorePasswordPresenter. The presenter's LiveData drive the code error line, the password field
 * error, the spinner together with the button's enabled state, and one-shot toasts. The presenter
 * is built by the injected ViewModelProvider.Factory, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package com.cyvafen.auth.forgotpassword.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvafen.auth.R
import com.cyvafen.auth.databinding.AuthFragmentRestorePasswordBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Restore password: the 4-digit code from the reset mail and the new password. The presenter says
 * on screen why a code or password is refused; a restored password relaunches the app.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RestorePasswordFragment : Hilt_RestorePasswordFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModels creates the presenter lazily on first access, in onViewCreated, by which time
     * Hilt has injected viewModelFactory.
     */
    private val presenter by viewModels<RestorePasswordPresenter> { viewModelFactory }

    private var _binding: AuthFragmentRestorePasswordBinding? = null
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
        _binding = AuthFragmentRestorePasswordBinding.bind(
            inflater.inflate(R.layout.auth_fragment_restore_password, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called on every view creation, including after a configuration change, not once per
        // sheet.
        presenter.eventSResetPassword()

        binding.btnGoBack.setOnClickListener { dismiss() }
        binding.btnResetPassword.setOnClickListener {
            presenter.tryRestorePassword(code(), binding.fieldNewPassword.text.toString().trim())
        }

        // A null error hides the line. Its text is replaced only when an error arrives, so a
        // hidden line keeps its last message.
        presenter.pinCodeError().observe(viewLifecycleOwner) { error ->
            binding.tvPleaseEnterDigitValid.visibility = if (error == null) View.GONE else View.VISIBLE
            error?.let { binding.tvPleaseEnterDigitValid.text = getString(it) }
        }
        presenter.passwordError().observe(viewLifecycleOwner) { error ->
            binding.labelNewPassword.error = error?.let { getString(it) }
        }
        presenter.loading().observe(viewLifecycleOwner) { loading ->
            binding.loadingSpinner.visibility = if (loading) View.VISIBLE else View.GONE
            // With the button disabled during a request, a restore cannot be sent twice.
            binding.btnResetPassword.isEnabled = !loading
        }
        presenter.errorToast().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), getString(it), Toast.LENGTH_LONG).show()
            }
        }
    }

    /** The four one-digit fields read as one code. */
    private fun code(): String = with(binding) {
        // Each field is trimmed and the four are joined in order. An empty field adds nothing, so
        // 1, empty, 3, 4 gives 134, a three-character code left for the presenter to judge.
        listOf(fieldRegisteredCode1, fieldRegisteredCode2, fieldRegisteredCode3, fieldRegisteredCode4)
            .joinToString("") { it.text.toString().trim() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the destroyed view tree alive through the binding.
        _binding = null
    }

    companion object {
        val TAG: String = RestorePasswordFragment::class.java.simpleName

        fun newInstance() = RestorePasswordFragment()
    }
}

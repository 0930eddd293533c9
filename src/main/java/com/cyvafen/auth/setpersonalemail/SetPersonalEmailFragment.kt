/*
 * Shows an email entry screen that forwards typing and submit clicks to SetPersonalEmailPresenter
 * and shows the results it returns. In onCreate the fragment observes two presenter values: a
 * field error, which is a string resource id or null, and one-shot snackbar messages. Rx
 * subscriptions to view events are made in onViewCreated and cleared in onDestroyView, when the
 * binding is also released.
 */
package com.cyvafen.auth.setpersonalemail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.beforeTextChangeEvents
import com.cyvafen.auth.databinding.AuthFragmentFacebookEmailBinding
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

@AndroidEntryPoint
class SetPersonalEmailFragment : Hilt_SetPersonalEmailFragment() {

    companion object {
        private val TAG = SetPersonalEmailFragment::class.java.simpleName

        fun newInstance() = SetPersonalEmailFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the presenter survives configuration changes; viewModelFactory
     * must already be injected on first access.
     */
    private val presenter: SetPersonalEmailPresenter by viewModels { viewModelFactory }

    private val disposable = CompositeDisposable()

    private var _binding: AuthFragmentFacebookEmailBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: AuthFragmentFacebookEmailBinding
        get() = _binding!!

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Uses the fragment itself as lifecycle owner, so these observers stay registered when the
        // view is re-created.
        presenter.emailError.observe(this, this::setEmailError)
        presenter.showErrorSnackbar.observe(this, this::showSnackBar)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AuthFragmentFacebookEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        binding.apply {
            // Any edit clears the error under the field before the new text is applied.
            this.textFieldLinkedEmail.beforeTextChangeEvents()
                .subscribe {
                    presenter.clearEmailError()
                }
                .addTo(disposable)

            this.submitButton.clicks()
                .subscribe {
                    // Reads the field's text at click time; the format check and the
                    // linked-account check both happen in the presenter.
                    presenter.trySetEmail(this.textFieldLinkedEmail.text.toString())
                }
                .addTo(disposable)
        }
    }

    private fun setEmailError(integer: Int?) {
        // A null id removes the error label; otherwise the resource id is resolved to text.
        binding.floatLabelLinkedEmail.error = integer?.let { getString(it) }
    }

    private fun showSnackBar(event: Event<Int>) {
        // Text is shown only when getContentIfNotHandled yields it, so an already consumed event
        // shows no snackbar.
        event.getContentIfNotHandled()?.let { messageInt: Int ->
            Snackbar.make(binding.root, getString(messageInt), Snackbar.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable for subscriptions added when the
        // view is created again.
        disposable.clear()
        super.onDestroyView()
        _binding = null
    }
}

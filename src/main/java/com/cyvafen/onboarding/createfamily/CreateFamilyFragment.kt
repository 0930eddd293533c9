/*
 * Runs the create-family onboarding step by asking the view model to create the family on the
 * first view creation and rendering its loading, retry and error streams. A success event swaps
 * the create-baby-profile screen into android.R.id.content. The binding lives only between
 * onCreateView and onDestroyView. Observers are tied to viewLifecycleOwner, so they stop before
 * the binding is cleared. The retry button repeats the same createFamily call.
 */
package com.cyvafen.onboarding.createfamily

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.onboarding.databinding.FragmentCreateFamilyBinding
import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.resources
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CreateFamilyFragment : Hilt_CreateFamilyFragment() {

    companion object {
        fun newInstance() = CreateFamilyFragment()

        private val TAG = CreateFamilyFragment::class.java.simpleName
    }
    // region VARIABLES
    private var _binding: FragmentCreateFamilyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callers must run only while
     * the view exists.
     */
    private val binding: FragmentCreateFamilyBinding
        get() = _binding!!

    @Inject
    lateinit var navProvider: IOnboardingNavigationProvider

    @Inject
    lateinit var classroomsPref: IClassroomsPrefs

    /**
     * The viewModels() delegate scopes this to the fragment, so it outlives view rebuilds and
     * configuration changes.
     */
    private val viewModel: CreateFamilyViewModel by viewModels()
    // endregion

    // region OVERRIDDEN
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses a binding that is still held, otherwise inflates without attaching, because the
        // fragment manager adds the root to container itself.
        _binding = _binding ?: FragmentCreateFamilyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        viewModel.run {
            isLoading().observe(viewLifecycleOwner, isLoadingObserver)
            goToObCreateBabyScreen().observe(viewLifecycleOwner, goToCreateBabyScreen)
            retryVisible().observe(viewLifecycleOwner, retryVisibleObserver)
            showError().observe(viewLifecycleOwner, showErrorObserver)

            binding.retryBtn.setOnClickListener { createFamily() }

            // Runs only on the first creation; a recreated view keeps the retained view model's result.
            if (savedInstanceState == null) createFamily()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    // endregion

    // region OBSERVERS

    private val isLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    /**
     * Navigation runs only when getContentIfNotHandled yields content; a null result skips the
     * transaction entirely.
     */
    private val goToCreateBabyScreen = Observer<Event<Unit>> {
        it.getContentIfNotHandled()?.let {
            // Replaces whatever fills android.R.id.content rather than this fragment's container,
            // and adds no back-stack entry, so pressing back does not return here.
            parentFragmentManager.beginTransaction()
                .replace(
                    android.R.id.content,
                    navProvider.provideCreateBabyProfileFragment(
                        Source.OB,
                        classroomsPref.inOnboardingByCodeProcess,
                        true,
                        true
                    )
                )
                .commit()
        }
    }

    private val retryVisibleObserver = Observer<Boolean> { isRetryVisible ->
        binding.retryBtn.visibility = if (isRetryVisible) View.VISIBLE else View.GONE
    }

    private val showErrorObserver = Observer<Event<CommonError>> {
        it.getContentIfNotHandled()?.let { error ->
            Snackbar.make(
                requireView(),
                error.resources().message,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
    // endregion
}

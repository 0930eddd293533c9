/*
 * Hosts the premium process screen. It reads its arguments lazily and asks HomePremiumViewModel to
 * fetch data once the view exists. It then reacts to the one-shot effects the view model emits. A
 * Dismiss effect goes out on the injected HomePremiumProcessEvents bus, while the navigation
 * effects place a C or D design fragment into the binding's container as a child. The lazy readers
 * call requireArguments, so instances must be built through newInstance.
 */
package com.cyvafen.premiumprocess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.premiumprocess.cdesign.PremiumProcessFragment
import com.cyvafen.premiumprocess.databinding.FragmentPremiumProcessHomeBinding
import com.cyvafen.premiumprocess.state.Effect
import com.cyvafen.utilities.Event
import com.cyvafen.utilitiesandroid.LifecycleLogger

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HomePremiumProcessFragment : Hilt_HomePremiumProcessFragment() {

    @Inject
    lateinit var compositeDisposable: CompositeDisposable

    @Inject
    lateinit var homePremiumProcessEvent: HomePremiumProcessEvents

    /**
     * Throws on first use if the key is absent or holds a value that is not a Source.
     */
    private val source by lazy {
        requireArguments().getSerializable("premium_process.source") as Source
    }
    /**
     * Missing keys yield an empty string instead of null.
     */
    private val title: String by lazy {
        requireArguments().getString("premium_process.title", "")
    }
    private val dornetiaErrorMessage: String by lazy {
        requireArguments().getString("key_dornetia_error", "")
    }
    private val viewModel: HomePremiumViewModel by viewModels()
    private var _binding: FragmentPremiumProcessHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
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
        // An existing binding is reused rather than inflated again.
        if (_binding == null) {
            _binding = FragmentPremiumProcessHomeBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops it with the view and avoids stacking
        // observers when the view is recreated.
        viewModel.effect.observe(viewLifecycleOwner) { handleEffect(it) }

        viewModel.fetchPremiumProcessData()
    }

    private fun handleEffect(event: Event<out Effect>) {
        // Skips events already consumed, such as a value replayed to the observer after the view
        // is recreated.
        if (event.hasBeenHandled) return
        // The loader is hidden for every unhandled effect, including those that fall to else and
        // do nothing.
        binding.pbLoading.visibility = View.INVISIBLE
        when (event.getContentIfNotHandled()) {
            Effect.Dismiss -> {
                homePremiumProcessEvent.accept(HomePremiumProcessEvents.HomeEvent.Dismiss)
            }

            Effect.NavigateToDesignC -> {
                // This is the cdesign PremiumProcessFragment from the imports.
                launchFragment(PremiumProcessFragment.newInstance(source))
            }

            Effect.NavigateToDesignD -> {
                // Design D is named by its full package because its class name clashes with the
                // imported cdesign one.
                launchFragment(
                    com.cyvafen.premiumprocess.ddesign.PremiumProcessFragment.newInstance(
                        source,
                        dornetiaErrorMessage
                    )
                )
            }

            else -> Unit
        }
    }

    private fun launchFragment(fragment: Fragment) {
        // Replaces the current child in the container and records the swap on the back stack, so
        // back returns to the previous child.
        with(childFragmentManager.beginTransaction()) {
            replace(binding.container.id, fragment)
            addToBackStack(null)
            commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        // The injected disposables are cleared while the view still exists; clear, unlike dispose,
        // leaves the container usable for the next view.
        compositeDisposable.clear()
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view.
        _binding = null
    }

    companion object {
        private val TAG = HomePremiumProcessFragment::class.java.simpleName
        fun newInstance(
            title: String,
            source: Source,
            dornetiaErrorMessage: String
        ): HomePremiumProcessFragment {
            return HomePremiumProcessFragment().apply {
                // These keys must match the ones read by the lazy properties above.
                arguments = bundleOf(
                    "premium_process.title" to title,
                    "premium_process.source" to source,
                    "key_dornetia_error" to dornetiaErrorMessage
                )
            }
        }
    }
}

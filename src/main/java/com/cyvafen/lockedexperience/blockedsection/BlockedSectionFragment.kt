/*
 * Builds the blocked-section screen from a view binding and makes the drawer's action button
 * launch the paywall. newInstance stores the Source in the arguments, and onCreate reads it back
 * before any view exists. openPaywall passes the source's value on to dorneTiaNavigation together
 * with AOSPP. The binding lives only between onCreateView and onDestroyView.
 */
package com.cyvafen.lockedexperience.blockedsection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.cyvafen.lockedexperience.databinding.LockedExpFragmentBlockedSectionBinding
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.DorneTiaNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.addFullScreenFragment

/**
 * Covers a section that the user's plan does not include with the remaining-activities drawer.
 * Its action button opens the premium process paywall for the section's source; the section
 * itself stays covered.
 */
@AndroidEntryPoint
class BlockedSectionFragment : Hilt_BlockedSectionFragment() {

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    private var _binding: LockedExpFragmentBlockedSectionBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, where _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var source: Source

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle without a Source under SOURCE_KEY falls back to DEEPLINK. requireArguments
        // throws if the fragment was built with no arguments at all, which newInstance avoids.
        source = requireArguments().getSerializable(SOURCE_KEY) as? Source ?: Source.DEEPLINK
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LockedExpFragmentBlockedSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.drawer.binding.actionBtn.setOnClickListener { openPaywall() }
    }

    private fun openPaywall() {
        requireActivity().addFullScreenFragment(
            dorneTiaNavigation.dorneTiaHomeFragment(AOSPP, source.value, source.value)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which outlives its view, doesn't keep the destroyed
        // views.
        _binding = null
    }

    companion object {
        private const val SOURCE_KEY = "blocked_section.source"
        private const val AOSPP = "aos_pp"

        fun newInstance(source: Source) = BlockedSectionFragment().apply {
            arguments = bundleOf(SOURCE_KEY to source)
        }
    }
}

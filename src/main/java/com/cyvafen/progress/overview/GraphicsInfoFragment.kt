/*
 * Shows an info screen whose title holds the baby's name and is formatted by gender, and whose
 * over-time section appears only when a feature flag is on. Dagger fills the prefs and flags in
 * onAttach, before onCreateView and onViewCreated read them. The view binding lives from
 * onCreateView until onDestroyView clears it. Both the button and the close icon leave the screen
 * through a back press.
 */
package com.cyvafen.progress.overview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.cyvafen.common.experiments.ProgressFeatureFlags
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.FragmentGraphicsInfoBinding
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R as UtilsR
import com.cyvafen.utilitiesandroid.TextFormatter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GraphicsInfoFragment : Fragment() {

    private var _binding: FragmentGraphicsInfoBinding? = null
    /**
     * Throws if read outside the view lifecycle, after onDestroyView has nulled the backing field.
     */
    private val binding get() = _binding!!
    @Inject lateinit var babyPrefs: IBabyPrefs
    @Inject lateinit var progressFeatureFlags: ProgressFeatureFlags

    companion object {
        fun newInstance() = GraphicsInfoFragment()
        private val TAG = GraphicsInfoFragment::class.java.simpleName
    }

    override fun onCreate(bundle: Bundle?) {
        // Registered on the fragment lifecycle, not the view lifecycle, so it outlives each
        // recreation of the view.
        lifecycle.addObserver(LifecycleLogger(TAG))
        super.onCreate(bundle)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Reuses an existing binding; once onDestroyView sets it to null, a fresh layout is
        // inflated.
        if (_binding == null) {
            _binding = FragmentGraphicsInfoBinding.inflate(layoutInflater, viewGroup, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // capitalize() upper-cases only the first character of the name before it fills the string
        // resource.
        val title =
            getString(R.string.better_understanding_title, babyPrefs.getBabyName().capitalize())
        if (_binding != null) {
            binding.apply {
                tvTitle.text = TextFormatter.from(requireContext(), title)
                    .setGender(babyPrefs.getBabyGender()).format()
                gotItBtn.apply {
                    setText(context.getString(R.string.understood))
                    setOnClickListener {
                        requireActivity().onBackPressed()
                    }
                }
                ivClose.setOnClickListener {
                    requireActivity().onBackPressed()
                }

                // One flag sets both visibility and background: on shows the info over the main
                // color, off hides it over white.
                if (progressFeatureFlags.overTimeInfoSectionEnabled()) {
                    overTimeInfo.visibility = View.VISIBLE
                    overTimeSection.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            UtilsR.color.cyvafenMain
                        )
                    )
                } else {
                    overTimeInfo.visibility = View.GONE
                    overTimeSection.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            UtilsR.color.cyvafenWhite
                        )
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before any later
        // callback reads them.
        injectDependencies()
        super.onAttach(context)
    }

    private fun injectDependencies() {
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Shows one carousel page: the fragment reads a drawable resource id from its arguments and draws
 * it into the slide image once the view exists, after applying system bar padding. The view
 * binding lives only between onCreateView and onDestroyView, so it is cleared each time the view
 * is torn down.
 */
package com.cyvafen.auth.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.auth.databinding.FragmentSlideBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.cyvafen.utilitiesandroid.windowInsets.applySystemBarsPaddingFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PageFragment : Hilt_PageFragment() {

    private var _binding: FragmentSlideBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Fails if the fragment was built without arguments; use newInstance. A missing key reads as
     * 0.
     */
    private val image: Int by lazy { requireArguments().getInt(PARAM_IMAGE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only when none is held, so a view recreated after onDestroyView
        // gets a fresh inflation.
        if (_binding == null) _binding = FragmentSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applySystemBarsPaddingFragment()
        // display image
        binding.imgSlide.loadDrawable(image)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val PARAM_IMAGE = "key_image"

        /**
         * The id is kept in the arguments bundle, so it is still there when the system recreates
         * the fragment.
         */
        fun newInstance(@DrawableRes image: Int) = PageFragment().apply {
            arguments = bundleOf(
                PARAM_IMAGE to image
            )
        }
    }
}

/*
 * Tutorial page that takes a title, description and arrow choice through its arguments and, once
 * the view exists, makes visible only the arrow image named by that choice. Its ArrowIndicator
 * enum is separate from GraphicIndicatorFragment's, so callers must pass this class's values.
 * newInstance fills the bundle that onCreate reads, and onDestroyView clears the binding that the
 * view methods use.
 */
package com.cyvafen.progress.trainingwheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.progress.databinding.FragmentAboutSkillsBinding

class SkillIndicatorFragment : Fragment() {

    companion object {
        fun newInstance(title: String, description: String, arrowIndicator: ArrowIndicator) = SkillIndicatorFragment().apply {
            arguments = bundleOf(
                "TITLE" to title,
                "DESCRIPTION" to description,
                "ARROW_INDICATOR" to arrowIndicator
            )
        }

        enum class ArrowIndicator {
            LEFT,
            TOP_RIGHT,
            BOTTOM_RIGHT
        }
    }

    private var _binding: FragmentAboutSkillsBinding? = null
    private val binding
        get() = _binding!!

    private lateinit var title: String
    private lateinit var description: String
    private lateinit var arrowIndicator: ArrowIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().apply {
            title = getString("TITLE").toString()
            description = getString("DESCRIPTION").toString()
            // Throws if the bundle lacks this key or holds another enum type, such as
            // GraphicIndicatorFragment's ArrowIndicator.
            arrowIndicator = getSerializable("ARROW_INDICATOR") as ArrowIndicator
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = FragmentAboutSkillsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.run {
            // The when is exhaustive over the three values, so adding an enum value forces a new
            // branch here.
            val arrowImageView = when (arrowIndicator) {
                ArrowIndicator.LEFT -> leftArrow
                ArrowIndicator.TOP_RIGHT -> topRightArrow
                ArrowIndicator.BOTTOM_RIGHT -> bottomRightArrow
            }

            arrowImageView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/*
 * Tutorial page that reads a title, description and arrow choice from its arguments and shows the
 * matching arrow image. About 100 ms later it fills a mock-up graphic with fixed sample values for
 * the cognitive area. newInstance fills the bundle that onCreate reads before any view exists, and
 * onViewCreated picks the arrow from the stored choice. onDestroyView drops the binding so the
 * view hierarchy isn't held after the view is destroyed.
 */
package com.cyvafen.progress.trainingwheel

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.cyvafen.model.common.CyvafenArea
import com.cyvafen.progress.databinding.FragmentAboutGraphicsBinding
import com.cyvafen.utilitiesandroid.resources

class GraphicIndicatorFragment : Fragment() {

    companion object {
        /**
         * The enum goes into the bundle as a Serializable, so onCreate reads it back with
         * getSerializable and a cast.
         */
        fun newInstance(title: String, description: String, arrowIndicator: ArrowIndicator) = GraphicIndicatorFragment().apply {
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

    private var _binding: FragmentAboutGraphicsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView; code that can run outside that
     * window uses _binding instead.
     */
    private val binding
        get() = _binding!!

    private lateinit var title: String
    private lateinit var description: String
    private lateinit var arrowIndicator: ArrowIndicator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireArguments().apply {
            // If the key is missing, toString on the null result gives the text "null" instead of
            // failing.
            title = getString("TITLE").toString()
            description = getString("DESCRIPTION").toString()
            // The cast throws if the key is absent, so instances must be built through
            // newInstance.
            arrowIndicator = getSerializable("ARROW_INDICATOR") as ArrowIndicator
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root itself.
        if (_binding == null) {
            _binding = FragmentAboutGraphicsBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.run {
            val arrowImageView = when (arrowIndicator) {
                ArrowIndicator.LEFT -> leftArrow
                ArrowIndicator.TOP_RIGHT -> topRightArrow
                ArrowIndicator.BOTTOM_RIGHT -> bottomRightArrow
            }

            // Fill the mock-up graphic with sample data for the tutorial
            Handler().postDelayed({
                // The runnable can fire after the fragment has left its host; this check stops it
                // from reading resources or a context that no longer belong to one.
                if (!isAdded) return@postDelayed
                graphicMockUp.run {
                    tvStartPoint.visibility = View.VISIBLE
                    tvEndPoint.visibility = View.VISIBLE
                    val area = CyvafenArea.COGNITIVE

                    setSkillIcon(area.resources().icon)
                    setTitle(this@GraphicIndicatorFragment.getString(area.resources().string))
                    setIndicatorPosition(50.0)
                    setTextsColor(ContextCompat.getColor(context, area.resources().color))
                    setInitialPercent("0")
                    setFinalPercent("70")
                    setBarColor(ContextCompat.getColor(context, area.resources().colorSecondary))
                    convertData(100, 30.0, 90.0, 50)
                    setIndicatorColor(ContextCompat.getColor(context, area.resources().color))
                }
            }, 100)

            // The arrow appears at once, while the mock-up data only appears after the delay
            // above.
            arrowImageView.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

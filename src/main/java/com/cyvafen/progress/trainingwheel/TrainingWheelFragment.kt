/*
 * Hosts the three-page tutorial pager: it wires a fade transformer, the page adapter, a slower
 * scroller and a page indicator, and drives the Next/Finish button. Page changes, whether by swipe
 * or by button, go through onPageSelected, which moves the indicator and relabels the button. The
 * count of 3 here, the last index 2 used in the click and label logic, and the adapter's getCount
 * must stay in step.
 */
package com.cyvafen.progress.trainingwheel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.cyvafen.progress.R
import com.cyvafen.progress.databinding.FragmentTrainingWheelBinding

class TrainingWheelFragment : Fragment() {

    companion object {
        fun newInstance() = TrainingWheelFragment()
    }

    private var _binding: FragmentTrainingWheelBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = FragmentTrainingWheelBinding.inflate(inflater, container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.run {
            // Must match the three pages returned by TrainingWheelPagerAdapter.getCount.
            pagerIndicator.setPageCount(3)
            // A minScale of 0.65 makes a page fully transparent once it is 0.35 of a page width
            // off centre.
            pager.setPageTransformer(true, FadePageTransformer(0.65f))
            // childFragmentManager scopes the page fragments to this fragment, so their state is
            // saved and removed with it.
            pager.adapter = TrainingWheelPagerAdapter(requireContext(), childFragmentManager)

            // Replace the pager's internal scroller to slow down page transitions
            val field = pager.javaClass.getDeclaredField("mScroller")
            // getDeclaredField throws NoSuchFieldException if the ViewPager class has no field
            // named mScroller.
            field.isAccessible = true
            // Every page scroll then lasts 1000 ms, whatever duration the pager computes from the
            // swipe.
            field.set(pager, CustomDurationScroller(requireContext(), 1000))

            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {}
                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {}
                override fun onPageSelected(position: Int) {
                    pagerIndicator.setActivePage(position)
                    updateButtonText()
                }
            })

            btnNext.setOnClickListener { onNextClicked() }
        }
    }

    private fun onNextClicked() {
        _binding?.run {
            // Index 2 is the last page, so tapping here closes the tutorial: through the activity's
            // back stack where a screen added it there, else by finishing the activity it fills
            // (TrainingWheelActivity).
            if (pager.currentItem == 2) {
                requireActivity().supportFragmentManager.run {
                    if (backStackEntryCount > 0) popBackStack() else requireActivity().finish()
                }
            }
            // ViewPager clamps an index past the last page, so on the last page this step has no
            // effect beyond the close above.
            pager.currentItem = pager.currentItem.plus(1)
        }
    }

    /**
     * Labels the button Finish on index 2 and Next otherwise, reading currentItem at call time; it
     * does nothing when no view is bound.
     */
    fun updateButtonText() {
        _binding?.run {
            btnNext.text = if (pager.currentItem == 2) getString(R.string.finish) else getString(R.string.next)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

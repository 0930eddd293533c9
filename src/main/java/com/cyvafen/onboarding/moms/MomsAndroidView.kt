/*
 * Shows the onboarding questions as ViewPager pages with a back button and a question counter, and
 * calls a finish listener once the last page is passed. displayUi installs a page adapter built
 * from the model. The page listener keeps the back button and counter in step with the selected
 * page, and navigateNextScreen advances pages. The back button's click subscription goes into the
 * caller's CompositeDisposable.
 */
package com.cyvafen.onboarding.moms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.onboarding.R
import com.cyvafen.onboarding.databinding.FragmentOnboardingMomsBinding
import com.cyvafen.onboarding.moms.utils.QuestionPagesAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class MomsAndroidView(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup?,
    private val supportFragmentManager: FragmentManager,
    private val disposables: CompositeDisposable
) : MomsView {

    private val binding = FragmentOnboardingMomsBinding.inflate(inflater, parent, false)
    /**
     * Does nothing until setOnFinishAnswers is called, so finishing earlier has no effect.
     */
    private var onFinishAnswers: () -> Unit = {}

    override val viewRoot: View get() = binding.root

    private val context: Context = binding.root.context

    init {
        // Only page selection is used; the scroll callbacks are left empty.
        binding.screensContainer.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift between the first and second page.
                binding.btnBack.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
                updateLabelCounter(innerQuestionNumber = position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.btnBack.clicks().subscribe { navigatePreviousScreen() }
            .addTo(disposables)
        // Sets the label before any adapter exists; displayUi sets it again once the pages are
        // known.
        updateLabelCounter(innerQuestionNumber = 1)
    }

    /**
     * The total is the pager's child view count rather than the model's page list; for example,
     * position 2 with 4 children passes 3 and 4 to the format string.
     */
    private fun updateLabelCounter(innerQuestionNumber: Int) {
        binding.tvQuestionCounter.text = String.format(
            context.getString(R.string.ob_question_number_label),
            innerQuestionNumber,
            binding.screensContainer.childCount
        )
    }

    /**
     * An empty pager or the last page ends the flow; otherwise the pager moves one page forward
     * with animation. For example, with 3 children and currentItem 2, isLastPage is true, so
     * onFinishAnswers runs.
     */
    override fun navigateNextScreen(unit: Unit) {
        if (binding.screensContainer.childCount == 0)
            onFinishAnswers()
        else
            if (!isLastPage()) binding.screensContainer.setCurrentItem(
                binding.screensContainer.currentItem + 1,
                true
            )
            else onFinishAnswers()
    }

    override fun displayUi(momsUiModel: MomsUiModel) {
        if (momsUiModel.error) {
            displayErrorState()
        } else {
            val adapter = QuestionPagesAdapter(supportFragmentManager, momsUiModel.pages)
            binding.screensContainer.adapter = adapter
            // An offscreen limit equal to the page count keeps every page alive instead of
            // recreating it when the user moves away.
            binding.screensContainer.offscreenPageLimit = momsUiModel.pages.size
            updateLabelCounter(innerQuestionNumber = 1)
        }
    }

    private fun displayErrorState() {
    }

    fun navigatePreviousScreen() {
        binding.screensContainer.setCurrentItem(binding.screensContainer.currentItem - 1, true)
    }

    fun setOnFinishAnswers(listener: () -> Unit) {
        this.onFinishAnswers = listener
    }

    /**
     * True when currentItem is the index of the last child; for example, with 4 children, item 3
     * is the last page.
     */
    private fun isLastPage(): Boolean =
        binding.screensContainer.childCount - 1 == binding.screensContainer.currentItem

    companion object
}

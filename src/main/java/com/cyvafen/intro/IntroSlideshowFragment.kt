/*
 * Runs the intro slideshow: a ViewPager2 shows the adapter's image pages while a shared title,
 * subtitle, page indicator and button row are restyled each time a page is selected. The pager
 * callback and the back-press callback both read the binding, so they must only fire between
 * onCreateView and onDestroyView. Previous, next and back presses move the pager one page at a
 * time. Back on the first page finishes the host activity, and the get-started button opens the
 * auth screen. Showing the view also records that the intro has been seen.
 */
package com.cyvafen.intro

import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.cyvafen.data.ICyvafenPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.data.model.experience.CyvafenUserExperience
import com.cyvafen.intro.adapter.IntroSlideshowPagerAdapter
import com.cyvafen.intro.databinding.IntroSlideshowFragmentBinding
import com.cyvafen.navigation.IAuthNavigationProvider
import com.cyvafen.navigation.IOnboardingNavigationProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.extensions.android.view.fadeInAnimation
import com.cyvafen.utilitiesandroid.extensions.android.view.fadeOutAnimation
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class IntroSlideshowFragment : Fragment() {

    private var _binding: IntroSlideshowFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var onBoardingNavigationProvider: IOnboardingNavigationProvider

    @Inject
    lateinit var authNavigationProvider: IAuthNavigationProvider

    @Inject
    lateinit var cyvafenPrefs: ICyvafenPrefs
    @Inject
    lateinit var userPrefs: IUserPrefsV2

    /**
     * Built on first access in onViewCreated and then reused for the fragment's lifetime, so a
     * recreated view gets the same adapter instance.
     */
    private val pageAdapter: IntroSlideshowPagerAdapter by lazy {
        IntroSlideshowPagerAdapter(
            fragmentActivity = requireActivity(),
            slideImages = SLIDE_IMAGES
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // The callback goes on the activity's dispatcher and is removed in onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IntroSlideshowFragmentBinding.inflate(inflater, container, false)
        // Depends on the root layout already having a LayoutTransition, otherwise this call fails.
        // Enabling CHANGING animates size changes when the logo or get-started button is shown or
        // hidden.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is created, not only on first display.
        cyvafenPrefs.setHasSeenIntroScreens(true)

        binding.apply {
            pager.adapter = pageAdapter
            pageIndicatorView.count = pageAdapter.itemCount
            pager.registerOnPageChangeCallback(swipeViewPagerCallback)
            previous.setOnClickListener { goPreviousPage() }
            next.setOnClickListener { goNextPage() }
            getStarted.setOnClickListener {
                goToNextScreen()
            }
        }

        // The first page's text and style are set directly here, so they do not depend on a
        // page-change event for position 0.
        changeTitleColorAndTextByPosition(position = INITIAL_FIRST_POSITION)
        changeSubtitleColorAndSizeByPosition(position = INITIAL_FIRST_POSITION)
    }

    private fun goToNextScreen() {
        // The trailing run turns the when into an expression, so the compiler requires every user
        // experience to be listed. Every listed case opens the auth screen.
        when (userPrefs.cyvafenUserExperience) {
            CyvafenUserExperience.FREEMIUM,
            CyvafenUserExperience.FREEMIUM_VIDAS_USER,
            CyvafenUserExperience.LEARN_PREMIUM,
            CyvafenUserExperience.PLAY_PREMIUM,
            CyvafenUserExperience.PREMIUM,
            CyvafenUserExperience.PREMIUM_YEARLY,
            CyvafenUserExperience.PREMIUM_FOR_LIFE,
            CyvafenUserExperience.CLASSROOMS_PREMIUM,
            CyvafenUserExperience.CLASSROOM_FREEMIUM -> {
                startActivity(
                    authNavigationProvider.intentToAuthScreen(
                        context = requireContext()
                    )
                )
            }
        }.run { /*exhaustive*/ }
    }

    /**
     * ViewPager2 clamps the index, so pressing next on the last page leaves the pager where it is.
     */
    private fun goNextPage() {
        binding.pager.setCurrentItem(binding.pager.currentItem + 1, true)
    }

    private fun goPreviousPage() {
        binding.pager.setCurrentItem(binding.pager.currentItem - 1, true)
    }

    override fun onDestroyView() {
        // Removes the back callback added in onCreate so the activity stops sending back presses
        // to this fragment.
        backPressedCallback.remove()
        super.onDestroyView()
        binding.pager.unregisterOnPageChangeCallback(swipeViewPagerCallback)
        _binding = null
    }

    /**
     * Starts enabled, so it handles every back press while it is registered: on page 0 it finishes
     * the activity, and on any later page it moves back one page.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.pager.currentItem == INITIAL_FIRST_POSITION) {
                requireActivity().finish()
            } else {
                goPreviousPage()
            }
        }
    }

    private fun getTitleByPosition(position: Int): String {
        // The string array must have an entry for every page index, or this throws an index
        // exception.
        return resources.getStringArray(Companion.SLIDE_TITLES)[position]
    }

    private fun getSubtitleByPosition(position: Int): String {
        return resources.getStringArray(Companion.SLIDE_SUBTITLES)[position]
    }

    /**
     * Reads the same colour list as the page indicator, so the title colour always matches the
     * selected dot.
     */
    private fun getTitleColorByPosition(position: Int): Int {
        return ContextCompat.getColor(
            requireContext(),
            Companion.DOT_INDICATOR_COLOR_BY_POSITION[position]
        )
    }

    private fun changeTitleColorAndTextByPosition(position: Int) {
        binding.title.fadeOutAnimation()
        binding.title.text = getTitleByPosition(position = position)
        binding.title.setTextColor(getTitleColorByPosition(position))
        binding.title.fadeInAnimation()
    }

    private fun changeSubtitleColorAndSizeByPosition(position: Int) {
        binding.subtitle.fadeOutAnimation()
        // Only positions 0 to 3 change the style. Any other position keeps the previous appearance
        // and only swaps the text.
        when (position) {
            INITIAL_FIRST_POSITION -> {
                // The text appearance is applied first so that the explicit colour and size below
                // override whatever the style sets.
                TextViewCompat.setTextAppearance(
                    binding.subtitle,
                    PROXIMA_NOVA_BOLD
                )
                binding.subtitle.setTextColor(
                    ContextCompat.getColor(
                        /* context = */ requireContext(),
                        /* id = */ SUBTITLE_TEXT_COLOR_FIRST_PAGE
                    )
                )
                // The textSize setter takes scaled pixels, so the first page's subtitle is 38sp.
                binding.subtitle.textSize =
                    BOLD_SUBTITLE_SIZE
            }
            INITIAL_SECOND_POSITION, INITIAL_THIRD_POSITION, INITIAL_FOURTH_POSITION -> {
                TextViewCompat.setTextAppearance(
                    binding.subtitle,
                    PROXIMA_NOVA_SEMIBOLD
                )
                binding.subtitle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        SUBTITLE_TEXT_COLOR_OTHER_PAGES
                    )
                )
                binding.subtitle.textSize = DEFAULT_SUBTITLE_SIZE
            }
        }
        binding.subtitle.text = getSubtitleByPosition(position = position)
        binding.subtitle.fadeInAnimation()
    }

    private val swipeViewPagerCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.apply {
                pageIndicatorView.selection = position
                pageIndicatorView.selectedColor =
                    getColorIndicatorByPage(position = position)
                // Example on the last of four pages (position 3): the logo is gone because 3 > 0,
                // previous is visible, and get-started shows because 3 == 4 - 1.
                cyvafenLogo.isGone = position > INITIAL_FIRST_POSITION
                // Uses invisible rather than gone so the previous button still holds its space in
                // the button row.
                previous.isInvisible = position == INITIAL_FIRST_POSITION
                getStarted.isGone = position != (pageAdapter.itemCount - 1)
            }

            changeTitleColorAndTextByPosition(position)
            changeSubtitleColorAndSizeByPosition(position)
        }
    }

    private fun getColorIndicatorByPage(position: Int): Int {
        return ContextCompat.getColor(
            requireContext(),
            Companion.DOT_INDICATOR_COLOR_BY_POSITION[position]
        )
    }

    companion object {
        private const val INITIAL_FIRST_POSITION = 0

        private const val INITIAL_SECOND_POSITION = 1

        private const val INITIAL_THIRD_POSITION = 2

        private const val INITIAL_FOURTH_POSITION = 3

        @ColorRes
        private val SUBTITLE_TEXT_COLOR_FIRST_PAGE: Int = R.color.intro_together_title_text_color

        @ColorRes
        private val SUBTITLE_TEXT_COLOR_OTHER_PAGES: Int = R.color.intro_subtitle_text_color

        @StyleRes
        private val PROXIMA_NOVA_BOLD: Int = R.style.Proxima_Nova_Bold

        @StyleRes
        private val PROXIMA_NOVA_SEMIBOLD: Int = R.style.Proxima_Nova_Semibold

        private const val BOLD_SUBTITLE_SIZE = 38f

        private const val DEFAULT_SUBTITLE_SIZE = 20f

        @ArrayRes
        private val SLIDE_TITLES: Int = R.array.intro_slides_titles

        @ArrayRes
        private val SLIDE_SUBTITLES: Int = R.array.intro_slides_subtitles

        @DrawableRes
        private val SLIDE_IMAGES: List<Int> =
            listOf(
                R.drawable.ob_page_1,
                R.drawable.ob_page_2,
                R.drawable.ob_page_3,
                R.drawable.ob_page_4,
            )

        /**
         * Has one entry per slide image. Pages 0 and 1 share the blue colour.
         */
        @ColorRes
        private val DOT_INDICATOR_COLOR_BY_POSITION: List<Int> =
            listOf(
                R.color.newCyvafenBlue,
                R.color.newCyvafenBlue,
                R.color.intro_selected_third_page_indicator_color,
                R.color.intro_selected_fourth_page_indicator_color,
            )

        private val TAG = IntroSlideshowFragment::class.java.simpleName

        fun newInstance(): IntroSlideshowFragment =
            IntroSlideshowFragment()
    }
}

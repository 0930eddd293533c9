/*
 * Shows one intro slide image and logs an analytics view event each time the slide resumes. The
 * image resource and slide position arrive through the arguments bundle built by newInstance and
 * are read in onCreate. The image is loaded asynchronously into the slide's ImageView once the
 * view exists. The position chosen at creation decides which onboarding event is sent.
 */
package com.cyvafen.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import coil.Coil
import coil.request.ImageRequest
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.intro.databinding.IntroFragmentSlideBinding
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.utilitiesandroid.LifecycleLogger
import dagger.android.support.DaggerFragment
import javax.inject.Inject

internal class SlideFragment : DaggerFragment() {

    private var _binding: IntroFragmentSlideBinding? = null
    private val binding get() = _binding!!

    @DrawableRes
    private var slideImage: Int = DEFAULT_SLIDE_IMAGE

    /**
     * Stays -1 only until onCreate reads the arguments.
     */
    private var slidePosition: Int = -1

    @Inject
    lateinit var eventLogger: IEventLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))

        // Throws if the fragment was created without arguments. newInstance always supplies them.
        requireArguments().let {
            slideImage = it.getInt(EXTRA_SLIDE_IMAGE, DEFAULT_SLIDE_IMAGE)
            // There is no default here, so a missing key reads as 0, which is logged as the first
            // onboarding event.
            slidePosition = it.getInt(EXTRA_SLIDE_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IntroFragmentSlideBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Coil runs the load in the background and sets the result on the ImageView when it
        // finishes.
        binding.imageSlide.let { target ->
            Coil.imageLoader(target.context).enqueue(
                ImageRequest.Builder(target.context)
                    .data(slideImage)
                    .target(target)
                    .build()
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a slide that is resumed again logs its view event again.
        sendShownPageEvent(slidePosition)
    }

    private fun sendShownPageEvent(position: Int) {
        // Positions 1 to 4 map to their own events, and any other value, including 0, falls back
        // to the first one.
        val event = when (position) {
            1 -> AnalyticEvent.S_OB_1
            2 -> AnalyticEvent.S_OB_2
            3 -> AnalyticEvent.S_OB_3
            4 -> AnalyticEvent.S_OB_4
            else -> AnalyticEvent.S_OB_1
        }

        eventLogger.logView(event, setOf(AnalyticProvider.MIXPANEL))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private val TAG = SlideFragment::class.java.simpleName

        private const val EXTRA_SLIDE_IMAGE = "slide_image"

        private const val EXTRA_SLIDE_POSITION = "slide_position"

        @DrawableRes
        private val DEFAULT_SLIDE_IMAGE = R.drawable.ob_page_1

        /**
         * Stores the image and position in the arguments bundle, so both survive when the system
         * recreates the fragment.
         */
        fun newInstance(@DrawableRes slideImage: Int, slidePosition: Int): SlideFragment =
            SlideFragment().apply {
                arguments = bundleOf(
                    EXTRA_SLIDE_IMAGE to slideImage,
                    EXTRA_SLIDE_POSITION to slidePosition
                )
            }
    }
}

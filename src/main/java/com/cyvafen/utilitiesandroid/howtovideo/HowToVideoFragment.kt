/*
 * Shows a plan-specific screen that introduces a tutorial video. The plan id is read from the
 * arguments and resolved lazily to a HowToVideoType, and an analytics event is logged when the
 * fragment is created. Once the view is bound, the type's colour tints the background, the
 * subtitle, part of the description and the thumbnail ripple. Close opens the main screen and
 * finishes the activity, while the thumbnail pushes a VideoFragment over the activity content.
 * Click subscriptions go into the injected CompositeDisposable and are cleared together with the
 * binding in onDestroyView, so they last only as long as the view.
 */
package com.cyvafen.utilitiesandroid.howtovideo

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.jakewharton.rxbinding4.view.clicks
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.model.events.EventParam
import com.cyvafen.navigation.INavigator
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.R
import com.cyvafen.utilitiesandroid.databinding.FragmentHowToVideoBinding
import com.cyvafen.utilitiesandroid.extensions.android.view.loadDrawable
import com.cyvafen.utilitiesandroid.video.VideoFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

@AndroidEntryPoint
class HowToVideoFragment : Hilt_HowToVideoFragment(HOW_TO_VIDEO_LAYOUT) {

    companion object {
        private val HOW_TO_VIDEO_LAYOUT = R.layout.fragment_how_to_video
        private val START_FOREGROUND_POSITION =
            R.integer.how_to_video_description_start_foreground_position
        private val END_FOREGROUND_POSITION =
            R.integer.how_to_video_description_end_foreground_position
        private val VIDEO_DESCRIPTION = R.string.how_to_video_description

        private val TAG = HowToVideoFragment::class.java.simpleName

        /**
         * Stores the type's numeric id under "user_plan_id", the same key that howToVideoType
         * reads back. For example, Premium is stored as 3 and resolves to Premium again. A
         * fragment built without this factory has no arguments, and requireArguments then throws.
         */
        fun newInstance(howToVideoType: HowToVideoType) =
            HowToVideoFragment().apply {
                arguments = bundleOf(
                    "user_plan_id" to howToVideoType.id
                )
            }
    }

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userPrefsV2: IUserPrefsV2

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var disposable: CompositeDisposable

    /**
     * Set in onViewCreated and nulled in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: FragmentHowToVideoBinding? = null

    /**
     * Resolved on first use, which is the analytics call in onCreate. A missing key yields
     * Freemium's id, and an unknown id also becomes Freemium through typeFromId.
     */
    private val howToVideoType by lazy {
        HowToVideoType.typeFromId(
            requireArguments().getInt(
                "user_plan_id",
                HowToVideoType.Freemium.id
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
        // Sent only to Mixpanel, with the type string such as "premium" as the TYPE parameter,
        // once each time the fragment is created.
        eventLogger.logEvent(
            AnalyticEvent.HOW_TO_VIDEO,
            providers = setOf(AnalyticProvider.MIXPANEL),
            params = mapOf(EventParam.TYPE to howToVideoType.type)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHowToVideoBinding.bind(view)
        binding?.apply {
            binding?.btnClose
                ?.clicks()
                ?.subscribe {
                    // Finishing the hosting activity after opening main means back from the main
                    // screen does not return here.
                    navigator.goToMain()
                    requireActivity().finish()
                }?.addTo(disposable)
            binding?.cardThumbnail
                ?.clicks()
                ?.subscribe {
                    // The URL is a string resource looked up on each click.
                    val fragment = VideoFragment.newInstance(getString(howToVideoType.videoUrl))
                    // Replaces android.R.id.content, the whole activity content rather than this
                    // fragment's container. The back stack entry lets back return here, and
                    // commitAllowingStateLoss still commits after state has been saved, though the
                    // change may be lost on restore.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(
                            R.anim.enter,
                            R.anim.exit,
                            R.anim.pop_enter,
                            R.anim.pop_exit
                        )
                        .replace(android.R.id.content, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }?.addTo(disposable)

            val color = ContextCompat.getColor(requireContext(), howToVideoType.tintColor)
            imgBackground.setColorFilter(color)
            txtSubtitle.setTextColor(color)
            val spannable = SpannableString(resources.getString(VIDEO_DESCRIPTION))
            // The bounds are character indices from integer resources, start inclusive and end
            // exclusive, so start 10 and end 20 colour characters 10 to 19. Both must fit within
            // the description's length, or setSpan throws.
            spannable.setSpan(
                ForegroundColorSpan(color),
                resources.getInteger(START_FOREGROUND_POSITION),
                resources.getInteger(END_FOREGROUND_POSITION),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            txtDescription.text = spannable
            cardThumbnail.setRippleColor(ColorStateList.valueOf(color))
            imgPlanThumbnail.loadDrawable(howToVideoType.thumbnail)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the click subscriptions but leaves the container usable for the next
        // view, so old subscriptions do not keep the destroyed view alive.
        disposable.clear()
        binding = null
    }
}

/*
 * Shows a touch gauge of eleven baby faces for a score from 0 to 10 and passes the chosen score
 * on. The binding is inflated in onCreateView. The empty gauge bitmap is drawn on the first
 * pre-draw pass. Each touch is then scaled into a 311x290 reference space to pick a score, redraw
 * the gauge and reveal the button. The button and the close icon both go through dispatchUiAction.
 * It sends scores to the activity-scoped NpsViewModel, launches in-app review for 9 and 10, or
 * posts Close on NpsEventBus. Back presses are swallowed from onResume until onDestroyView removes
 * the callback.
 */
package com.cyvafen.nps

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.model.events.AnalyticEvent
import com.cyvafen.model.events.AnalyticProvider
import com.cyvafen.nps.databinding.FragmentNpsBabyGaugeBinding
import com.cyvafen.nps.scoregauge.BabyFace
import com.cyvafen.nps.scoregauge.StyleKitBabyGauge
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.eventbus.NpsAction
import com.cyvafen.utilitiesandroid.eventbus.NpsEventBus
import com.cyvafen.utilitiesandroid.extensions.android.app.isNull
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.cyvafen.utilitiesandroid.extensions.android.app.launchInAppReview

class NpsBabyGaugeFragment : Fragment() {
    companion object {
        private val TAG = NpsBabyGaugeFragment::class.java.simpleName
        fun newInstance(): NpsBabyGaugeFragment {
            return NpsBabyGaugeFragment()
        }

        /**
         * Each string labels one score, from NPS_NEVER for 0 up to NPS_DEFINITELY for 10, in the
         * order viewGauge uses them.
         */
        private val NPS_NEVER = R.string.nps_gauge_never
        private val NPS_NOT_AT_ALL = R.string.nps_gauge_not_at_all
        private val NPS_NO_WAY = R.string.nps_gauge_no_way
        private val NPS_NO = R.string.no
        private val NPS_NOPE = R.string.nps_gauge_nope
        private val NPS_NOT_LIKELY = R.string.nps_gauge_not_likely
        private val NPS_I_DOUBT_IT = R.string.nps_gauge_i_doubt_it
        private val NPS_I_GUESS = R.string.nps_gauge_mmm_i_guess
        private val NPS_ILL_THINK_ABOUT_IT = R.string.nps_gauge_ill_think_about_it
        private val NPS_YES = R.string.nps_gauge_yes
        private val NPS_DEFINITELY = R.string.nps_gauge_definitely
    }


    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var npsEventBus: NpsEventBus

    /**
     * Scoped to the activity, so it is shared with other users of the same activity;
     * viewModelFactory is injected in onAttach, which runs before the first access here.
     */
    private val viewModel: NpsViewModel by activityViewModels { viewModelFactory }
    private var _binding: FragmentNpsBabyGaugeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * -1 means no face has been touched yet; setNpsSelection later stores a value from 0 to 10.
     */
    private var npsRateSelection = -1

    private val eventProviders = setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)

    /**
     * Enabled from construction, so once registered in onResume it consumes every back press, and
     * the empty body makes back do nothing.
     */
    private val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are intentionally ignored while the gauge is shown
        }
    }

    /**
     * Life cycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(LifecycleLogger(TAG))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An existing binding is reused, but onDestroyView clears it, so a recreated view gets a
        // fresh inflation.
        if (_binding.isNull()) {
            _binding = FragmentNpsBabyGaugeBinding.inflate(layoutInflater, container, false)
        }
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onCreate and onViewCreated use eventLogger, viewModelFactory
        // and npsEventBus.
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs the NPS_SCORE view to both providers each time the view is created, including after
        // a view is recreated.
        scoreAppLogEvent()

        with(binding) {
            // Waits for the first pre-draw so the ImageView has been measured, draws the gauge
            // with an empty label at that size (or 1028x748 if a side is still 0), then removes
            // itself so it runs once.
            ivBabyGauge.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    ivBabyGauge.setImageBitmap(
                        StyleKitBabyGauge.imageOfCanvas2(
                            context, if (ivBabyGauge.width > 0) ivBabyGauge.width else 1028,
                            if (ivBabyGauge.height > 0) ivBabyGauge.height else 748, "", true, false
                        )
                    )
                    ivBabyGauge.viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })

            @SuppressLint("ClickableViewAccessibility")
            ivBabyGauge.setOnTouchListener { v, event ->
                viewGauge(event.x, event.y, v, binding.ivBabyGauge)
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after viewGauge.
                false
            }

            button.setOnClickListener {
                // Both branches send the score to the view model: OpenNpsFeedbackFragment only
                // calls sendNpsRate. Scores 9 and 10 also show loading on the button and launch
                // in-app review. A value of -1 would take this first branch.
                if (npsRateSelection <= 8) {
                    dispatchUiAction(NpsBabyGaugeUiActions.OpenNpsFeedbackFragment(npsRateSelection))
                } else if (npsRateSelection >= 9) {
                    // Nothing in this class turns loading off again.
                    button.setLoading(true)
                    dispatchUiAction(NpsBabyGaugeUiActions.SendNpsRate(npsRateSelection))
                    dispatchUiAction(NpsBabyGaugeUiActions.OpenPlayStoreRating)
                }
            }

            ivClose.setOnClickListener {
                // Posts Close on the bus first, then logs the dismissal.
                dispatchUiAction(NpsBabyGaugeUiActions.CloseNps)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Added without a lifecycle owner, so it stays registered until callback.remove() in
        // onDestroyView.
        requireActivity().onBackPressedDispatcher.addCallback(callback)
    }


    /**
     * Tracking
     */
    @Suppress("KotlinConstantConditions")
    private fun scoreAppLogEvent() {
        eventLogger.logView(AnalyticEvent.NPS_SCORE, eventProviders)
    }

    @Suppress("KotlinConstantConditions")
    private fun logDismissEvent() {
        // Same two providers as eventProviders, written inline.
        eventLogger.logEvent(
            AnalyticEvent.NPS_OPTION_DISMISS,
            setOf(AnalyticProvider.MIXPANEL, AnalyticProvider.FIREBASE)
        )
    }

    /**
     * Reducer and effects
     */
    private fun dispatchUiAction(actions: NpsBabyGaugeUiActions) =
        when (actions) {
            is NpsBabyGaugeUiActions.OpenNpsFeedbackFragment -> openNpsFeedbackFragment(actions.rate)
            is NpsBabyGaugeUiActions.SendNpsRate -> viewModel.sendNpsRate(actions.rate)
            NpsBabyGaugeUiActions.CloseNps -> {
                npsEventBus.accept(NpsAction.Close)
                logDismissEvent()
            }
            is NpsBabyGaugeUiActions.OpenPlayStoreRating -> {
                requireActivity().launchInAppReview()
            }
        }

    private fun openNpsFeedbackFragment(rate: Int) {
        // Only sends the rate to the view model; no fragment transaction happens here.
        viewModel.sendNpsRate(rate)
    }

    /**
     * Other methods
     */
    private fun setNpsSelection(npsRateSelection: Int) {
        // Reads the non-null binding once for the two visibility changes below.
        val binding = binding
        binding.tvLegendTap.visibility = View.GONE
        binding.button.visibility = View.VISIBLE
        // Stored so that the button's click listener reads the latest touched score.
        this.npsRateSelection = npsRateSelection
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun viewGauge(x: Float, y: Float, gauge: View, ivGauge: ImageView) {
        // Touch coordinates are mapped onto the 311x290 reference space of the gauge drawing
        val gaugeReferenceWidth = 311.0f
        val gaugeReferenceHeight = 290.0f

        // View pixels per reference unit. For example, a 622x580 view gives 2.0 and 2.0, so a
        // touch at (100, 500) maps to mx 50 and my 250, which lands only in score 0's box. If
        // width or height is 0, the division gives Infinity or NaN and no box matches.
        val xReference = ivGauge.width / gaugeReferenceWidth
        val yReference = ivGauge.height / gaugeReferenceHeight

        val mx = x / xReference
        val my = y / yReference

        // All eleven boxes are tested in order and none returns early, so where boxes overlap the
        // last match wins. For example, my 202 is in both 0 and 1, and my 138 to 144.21 can hit
        // both 1 and 2. A touch outside every box leaves the selection and image unchanged.
        if (7.63 <= mx && mx <= 57.9 && 202 <= my && my <= 289) {
            setNpsSelection(0)
            // Each match redraws the full bitmap at the current view size with that score's label
            // and face.
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_NEVER), true, true, BabyFace.BABY_ZERO
                )
            )
        }

        if (1.33 <= mx && mx <= 53.89 && 138 <= my && my <= 202) {
            setNpsSelection(1)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_NOT_AT_ALL), true, true, BabyFace.BABY_ONE
                )
            )
        }

        if (10.33 <= mx && mx <= 53.89 && 90.5 <= my && my <= 144.21) {
            setNpsSelection(2)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_NO_WAY), true, true, BabyFace.BABY_TWO
                )
            )
        }

        if (21.59 <= mx && mx <= 96.0 && 29.48 <= my && my <= 103.71) {
            setNpsSelection(3)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_NO), true, true, BabyFace.BABY_THREE
                )
            )
        }

        if (64.98 <= mx && mx <= 134.78 && 3.66 <= my && my <= 72.43) {
            setNpsSelection(4)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_NOPE), true, true, BabyFace.BABY_FOUR
                )
            )
        }

        if (123.0 <= mx && mx <= 187.0 && 3.66 <= my && my <= 55.0) {
            setNpsSelection(5)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_NOT_LIKELY), true, true, BabyFace.BABY_FIVE
                )
            )
        }

        // Shares the edge mx 187 with score 5's box; a touch exactly there ends as 6.
        if (187.0 <= mx && mx <= 246.0 && 3.7 <= my && my <= 55.43) {
            setNpsSelection(6)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_I_DOUBT_IT), true, true, BabyFace.BABY_SIX
                )
            )
        }

        if (215.4 <= mx && mx <= 289.45 && 30.07 <= my && my <= 104.33) {
            setNpsSelection(7)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_I_GUESS), true, true, BabyFace.BABY_SEVEN
                )
            )
        }

        if (256.4 <= mx && mx <= 309.45 && 77.81 <= my && my <= 144.63) {
            setNpsSelection(8)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_ILL_THINK_ABOUT_IT), true, true, BabyFace.BABY_EIGHT
                )
            )
        }
        // Overlaps score 8's box for mx 256.4 to 309.09 and my 139.06 to 144.63, where this later
        // check wins. That decides whether the button takes the in-app review path.
        if (252.4 <= mx && mx <= 309.09 && 139.06 <= my && my <= 186.43) {
            setNpsSelection(9)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_YES), true, true, BabyFace.BABY_NINE
                )
            )
        }

        // Starts at my 186.66, just below score 9's limit of 186.43, so these two boxes do not
        // overlap.
        if (252.4 <= mx && mx <= 302.5 && 186.66 <= my && my <= 250.43) {
            setNpsSelection(10)
            ivGauge.setImageBitmap(
                StyleKitBabyGauge.imageOfCanvas2(
                    gauge.context, ivGauge.width, ivGauge.height,
                    requireContext().getString(NPS_DEFINITELY), true, true, BabyFace.BABY_TEN
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be released, and removing the callback
        // stops back presses being swallowed.
        _binding = null
        callback.remove()
    }


}

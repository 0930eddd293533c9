/*
 * Hosts the initial assessment flow in one full-screen fragment container. The companion builders
 * put a starting point, and optionally a source, into the intent under fixed keys. onCreate reads
 * those keys back and picks the first fragment from the starting point and the user's experience
 * flags. It then shows that fragment in android.R.id.content. After recreation, a fragment already
 * in that container is kept in place of the newly built one.
 */
package com.cyvafen.initialassessment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.home.InitialAssessmentHomeFragment
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IPaywallNavigationProvider
import com.cyvafen.navigation.DorneTiaNavigation
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.paywall.Flow
import com.cyvafen.utilities.helper.UserExperienceHelper
import com.cyvafen.utilities.model.IABabyModel
import com.cyvafen.utilitiesandroid.LifecycleLogger
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoFragment
import com.cyvafen.utilitiesandroid.howtovideo.HowToVideoType
import com.cyvafen.utilitiesandroid.language.ContextWrapper
import com.cyvafen.utilitiesandroid.leanplum.LeanPlumHelper
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import com.cyvafen.utilitiesandroid.windowInsets.customizeStatusBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class InitialAssessmentActivity : Hilt_InitialAssessmentActivity() {

    @Inject
    lateinit var eventLogger: IEventLogger

    @Inject
    lateinit var userPrefs: IUserPrefsV2

    @Inject
    lateinit var babyPrefs: IBabyPrefs

    @Inject
    lateinit var userExperienceHelper: UserExperienceHelper

    @Inject
    lateinit var paywallNavigationProvider: IPaywallNavigationProvider

    @Inject
    lateinit var dorneTiaNavigation: DorneTiaNavigation

    @Inject
    lateinit var leanPlumHelper: LeanPlumHelper

    @Inject
    lateinit var purchaseValidationHelper: PurchaseValidationHelper

    companion object {

        private val TAG = InitialAssessmentActivity::class.java.simpleName

        /**
         * These keys are shared by both intent builders and onCreate, so renaming one means
         * changing every use.
         */
        private const val EXTRA_STARTING_POINT = "STARTING_POINT"
        private const val EXTRA_SOURCE = "SOURCE"

        /**
         * Builds an intent with no source, so onCreate leaves source null.
         */
        fun getStartActivityIntent(context: Context, startingPoint: IAStartingPoint): Intent =
            Intent(context, InitialAssessmentActivity::class.java).apply {
                putExtra(EXTRA_STARTING_POINT, startingPoint)
            }

        /**
         * Same as the builder above but also stores the source, which onCreate reads back into the
         * source field.
         */
        fun getStartActivityIntent(
            context: Context,
            startingPoint: IAStartingPoint,
            source: Source,
        ): Intent =
            Intent(context, InitialAssessmentActivity::class.java).apply {
                putExtra(EXTRA_STARTING_POINT, startingPoint)
                putExtra(EXTRA_SOURCE, source)
            }
    }

    /**
     * Stays null unless the intent was built with a source.
     */
    private var source: Source? = null

    /**
     * The baby, or the twins, the assessment flow runs for; the ready-to-start screen sets it.
     */
    lateinit var babyModel: IABabyModel

    /**
     * The area of the card the skill home last opened, so it scrolls back there when rebuilt.
     */
    var cardTypePos: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("$TAG onCreate($savedInstanceState)")
        lifecycle.addObserver(LifecycleLogger(TAG))
        setContentView(R.layout.activity_initial_assessment)
        customizeStatusBar()

        // The extras bundle must be present here, since the !! throws when the intent carries
        // none.
        val containsSource = intent.extras?.containsKey(EXTRA_SOURCE)!!

        // Only read when present, because the cast to Source would fail on a missing extra.
        if (containsSource) {
            source = intent.extras?.getSerializable(EXTRA_SOURCE) as Source
        }

        // Both builders always put this extra, so the cast expects a non-null IAStartingPoint.
        val startingPoint =
            intent.extras?.getSerializable(EXTRA_STARTING_POINT) as IAStartingPoint

        val videoType = HowToVideoType.typeFromUserExperience(userExperienceHelper = userExperienceHelper)

        // Each starting point maps to a first screen; the home fragment opens at index 0, except
        // IA_CREATING_PLAN, which opens it at 5.
        var fragment: Fragment? = when (startingPoint) {
            IAStartingPoint.WELCOME_VIDEO -> HowToVideoFragment.newInstance(videoType)
            IAStartingPoint.CHOOSE_INTERESTS -> InitialAssessmentHomeFragment.newInstance(0)
            IAStartingPoint.SELECT_FEATURES,
            IAStartingPoint.FEATURES_PAYWALL,
            -> {
                // Learn-premium users skip the features paywall and go straight to the home
                // fragment; all others see the paywall with Flow.SelectFeatures.
                if (userExperienceHelper.isLearnPremiumUser) {
                    InitialAssessmentHomeFragment.newInstance(0)
                } else {
                    getFeaturesPaywall(Flow.SelectFeatures, Source.OB.value)
                }
            }

            IAStartingPoint.MARK_PRENATAL_AS_BORN -> {
                // Here the check is reversed: only freemium-Vidas users get the paywall, with
                // Flow.NbyBorn, and everyone else goes to the home fragment.
                if (userExperienceHelper.isFreemiumVidas) {
                    getFeaturesPaywall(Flow.NbyBorn, Source.NBY_BORN.value)
                } else {
                    InitialAssessmentHomeFragment.newInstance(0)
                }
            }

            IAStartingPoint.IA_CREATING_PLAN -> InitialAssessmentHomeFragment.newInstance(5)
        }

        // On recreation the fragment manager has already restored the previous fragment here, so
        // reusing it keeps its state and discards the one built above.
        val fragmentSaved = supportFragmentManager.findFragmentById(android.R.id.content)
        if (fragmentSaved != null) {
            Timber.i("$TAG fragmentSaved(${fragmentSaved.javaClass.simpleName})")
            fragment = fragmentSaved
        }
        // commitAllowingStateLoss commits even after the state has been saved, instead of
        // throwing.
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment!!).commitAllowingStateLoss()

        // Lets content draw behind the system bars (edge to edge).
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Asks the navigation for its home fragment with the literal "aos_paywall", the given screen
     * name and INITIAL_ASSESSMENT as the source.
     */
    private fun getFeaturesPaywall(flow: Flow, screen: String): Fragment? =
        dorneTiaNavigation.dorneTiaHomeFragment(
            "aos_paywall",
            screen,
            Source.INITIAL_ASSESSMENT.value,
            flow,
        )

    /**
     * Falls back to the current baseContext when the platform passes null, so ContextWrapper.wrap
     * always gets a context.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapper.wrap(newBase ?: baseContext))
    }
}

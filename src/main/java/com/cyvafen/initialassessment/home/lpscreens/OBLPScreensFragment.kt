/*
 * Fragment whose collaborators for the onboarding screens, event bus, analytics, baby and user
 * preferences and purchase validation are supplied by Hilt field injection; no behaviour is
 * declared here.
 */
package com.cyvafen.initialassessment.home.lpscreens

import com.cyvafen.analytics.IEventLogger
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.initialassessment.home.eventbus.InitialAssessmentEventBus
import com.cyvafen.initialassessment.lp.OnboardingScreensFactory
import com.cyvafen.utilitiesandroid.purchase.PurchaseValidationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
public class OBLPScreensFragment : Hilt_OBLPScreensFragment() {
  /**
   * Hilt assigns these lateinit fields when the fragment attaches, and reading one earlier throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  internal lateinit var onboardingScreensFactory: OnboardingScreensFactory

  @Inject
  internal lateinit var initialAssessmentsEventBus: InitialAssessmentEventBus

  @Inject
  internal lateinit var eventLogger: IEventLogger

  @Inject
  internal lateinit var babyPrefs: IBabyPrefs

  @Inject
  internal lateinit var userPrefsV2: IUserPrefsV2

  @Inject
  internal lateinit var purchaseValidationHelper: PurchaseValidationHelper
}

/*
 * Hands out the initial-assessment module's entry points to callers that only know the
 * IIANavigationProvider interface. Activity intents come from
 * InitialAssessmentActivity.getStartActivityIntent, and fragments come from each fragment's own
 * newInstance factory. The provider keeps no state, and its injectable constructor lets Hilt
 * supply it, as InitialAssessmentHomeFragment does.
 */
package com.cyvafen.initialassessment.di

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.cyvafen.initialassessment.InitialAssessmentActivity
import com.cyvafen.initialassessment.home.InitialAssessmentHomeFragment
import com.cyvafen.initialassessment.ia.InitialAssessmentFragment
import com.cyvafen.initialassessment.reminder.creatingplan.IACreatingPlanLoaderFragment
import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.IIANavigationProvider
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.initialassessment.InitialAssessmentStartingPoint
import com.cyvafen.navigation.model.initialassessment.Type

import javax.inject.Inject

class IANavigationProvider @Inject constructor() : IIANavigationProvider {
    override fun provideIAIntent(
        context: Context,
        startingPoint: IAStartingPoint
    ): Intent =
        InitialAssessmentActivity.getStartActivityIntent(
            context,
            startingPoint
        )

    /**
     * Same as the two-argument overload, except that the analytics source is also passed through
     * to the intent factory.
     */
    override fun provideIAIntent(
        context: Context,
        startingPoint: IAStartingPoint,
        source: Source
    ): Intent =
        InitialAssessmentActivity.getStartActivityIntent(
            context,
            startingPoint,
            source
        )

    override fun provideInitialAssessmentFragment(
        source: Source,
        initialAssessmentStartingPoint: InitialAssessmentStartingPoint,
        isStandAlone: Boolean
    ): Fragment =
        InitialAssessmentFragment.newInstance(source, initialAssessmentStartingPoint, isStandAlone)

    /**
     * Arguments are forwarded in order, and the second baby's name and gender may be null when
     * only one baby is involved.
     */
    override fun provideCreatingPlanLoaderFragment(
        type: Type,
        baby1Name: String,
        baby1Gender: Gender,
        baby2Name: String?,
        baby2Gender: Gender?,
        singlePlan: Boolean
    ): Fragment =
        IACreatingPlanLoaderFragment.newInstance(
            type,
            baby1Name,
            baby1Gender,
            baby2Name,
            baby2Gender,
            singlePlan
        )

    /**
     * Always passes navigation id 0, which the home fragment stores in onCreate and resolves with
     * InitialAssessmentsNavigation.fromId once its view exists.
     */
    override fun provideInitialAssessmentHomeFragment(): Fragment =
        InitialAssessmentHomeFragment.newInstance(0)
}

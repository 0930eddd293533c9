/*
 * Declares how callers reach the initial assessment flow, either as a Fragment or as an Intent
 * built from a Context. It also provides the plan-creating loader and the home Fragment of that
 * flow. Defaults keep most calls short.
 */
package com.cyvafen.navigation

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import com.cyvafen.model.common.Gender
import com.cyvafen.model.events.eventvalues.Source
import com.cyvafen.navigation.model.initialassessment.IAStartingPoint
import com.cyvafen.navigation.model.initialassessment.InitialAssessmentStartingPoint
import com.cyvafen.navigation.model.initialassessment.Type

interface IIANavigationProvider {
    /**
     * By default this opens the plain initial assessment inside its own flow, not stand-alone.
     */
    fun provideInitialAssessmentFragment(
        source: Source,
        startingPoint: InitialAssessmentStartingPoint = InitialAssessmentStartingPoint.InitialAssessment,
        isStandAlone: Boolean = false
    ): Fragment

    /**
     * The two provideIAIntent overloads differ only in whether a Source is passed.
     */
    fun provideIAIntent(context: Context, startingPoint: IAStartingPoint): Intent
    fun provideIAIntent(context: Context, startingPoint: IAStartingPoint, source: Source): Intent
    /**
     * Partner name and gender default to null, so calls may omit them; isUpdate defaults to false.
     */
    fun provideCreatingPlanLoaderFragment(
        type: Type,
        name: String,
        gender: Gender,
        partnerName: String? = null,
        partnerGender: Gender? = null,
        isUpdate: Boolean = false
    ): Fragment

    fun provideInitialAssessmentHomeFragment(): Fragment
}

/*
 * Implements IInitialAssessmentNavigator with an empty body, adding no members.
 */
package com.cyvafen.appkinedu.navigation

import com.cyvafen.navigation.IInitialAssessmentNavigator

class InitialAssessmentNavigator : IInitialAssessmentNavigator

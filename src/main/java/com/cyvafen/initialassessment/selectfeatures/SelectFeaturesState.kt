/*
 * Closed set of states a features screen goes through while loading features and sending the
 * chosen ones.
 */
package com.cyvafen.initialassessment.selectfeatures

import com.cyvafen.model.initialassessment.Feature

sealed class SelectFeaturesState {
    /**
     * The view model starts in Loading(true).
     */
    data class Loading(val show: Boolean): SelectFeaturesState()

    /**
     * False hides an error view that is already shown.
     */
    data class Failure(val showError: Boolean): SelectFeaturesState()

    data class RenderFeatures(val features: List<Feature>): SelectFeaturesState()

    object SuccessSendFeatures : SelectFeaturesState()

    object FailureSendFeatures : SelectFeaturesState()
}

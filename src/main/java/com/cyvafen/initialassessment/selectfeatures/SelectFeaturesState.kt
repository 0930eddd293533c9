package com.cyvafen.initialassessment.selectfeatures

sealed class SelectFeaturesState {
    /**
     * The only state; the view model starts in Loading(true).
     */
    data class Loading(val show: Boolean): SelectFeaturesState()
}

/*
 * Lists the UI commands the view model posts through its LiveData. The classes that carry a value
 * define value equality, hashCode and toString by hand; the error cases are grouped under a nested
 * sealed class, and the cases without data are singletons.
 */
package com.cyvafen.initialassessment.setup.choosepersonalization

import com.cyvafen.utilities.model.IABabyModel

sealed class UiActionModel {


    class ShowLoadingIndicator(val show: Boolean) : UiActionModel() {
        /**
         * Equality depends only on show, so two ShowLoadingIndicator(true) instances compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLoadingIndicator) return false

            if (show != other.show) return false

            return true
        }

        override fun hashCode(): Int {
            return show.hashCode()
        }

        override fun toString(): String {
            return "ShowLoadingIndicator(show=$show)"
        }
    }

    /**
     * Nested sealed type, so an observer can match any error with one ShowError check and still
     * tell the two cases apart.
     */
    sealed class ShowError: UiActionModel() {
        object ErrorSnackbar: ShowError()
        object NoInternetError: ShowError()
    }

    object ShowContent: UiActionModel()

    class UpdateBabyModel(val babyModel: IABabyModel): UiActionModel() {
        /**
         * Equality and the hash both delegate to IABabyModel, so they are only as strict as that
         * class's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateBabyModel) return false

            if (babyModel != other.babyModel) return false

            return true
        }

        override fun hashCode(): Int {
            return babyModel.hashCode()
        }

        override fun toString(): String {
            return "UpdateBabyModel(babyModel=$babyModel)"
        }
    }
}

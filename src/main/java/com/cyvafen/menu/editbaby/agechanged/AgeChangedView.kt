package com.cyvafen.menu.editbaby.agechanged

/**
 * What AgeChangedPresenter tells the age-changed screen: the baby's progress was updated for the
 * new age, or the update failed.
 */
interface AgeChangedView {
    fun updateAssessment()
    fun showMessageError()
}

/*
 * Handles the result of saveDefaultBabySelection(babyId, isPregnancy). Success stores the given id
 * in the baby preferences, and either outcome relaunches the app.
 */
package com.cyvafen.menu.editPregnancy

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DefaultBabySelectionCollector(
    val model: EditPregnancyViewModel,
    private val babyId: Int
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(result: Result<Unit>) {
        result.fold(onSuccess = {
            Timber.tag("setDefaultBaby success")
            model.babyPrefs.babyId = babyId
            model.navigator.reLaunchApp()
        }, onFailure = {
            Timber.tag("get last tracks").e("Error:$it")

            model.navigator.reLaunchApp()
        })
    }
}

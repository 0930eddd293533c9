/*
 * Contract for a default-family screen: handleFamilyActions emits the family the user picks, and
 * the other methods receive the family list, the highlighted choice, error types, or the chosen
 * family's name on success.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.defaultfamilyflow

import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import io.reactivex.rxjava3.core.Observable

interface DefaultFamilyView {

    fun handleFamilyActions(): Observable<FamilyModel>

    fun showMyFamilies(myFamilies: List<FamilyModel>)

    fun setListFamilySelected(familySelected: FamilyModel)

    fun selectDefaultFamilySuccess(familyName: String)

    fun showErrorLoadFamilies(errorType: ErrorExceptionType)

    fun showErrorSelectDefaultFamily(errorType: ErrorExceptionType)
}

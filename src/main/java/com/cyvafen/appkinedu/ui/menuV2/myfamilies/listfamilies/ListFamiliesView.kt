/*
 * Contract the presenter drives: render families, open a family's detail or the create-family
 * flow, show a retryable error, and expose user actions as an Observable.
 */
package com.cyvafen.appkinedu.ui.menuV2.myfamilies.listfamilies

import com.cyvafen.navigation.model.menu.FamilyModel
import com.cyvafen.utilitiesandroid.ErrorExceptionType
import io.reactivex.rxjava3.core.Observable

interface ListFamiliesView {

    fun showFamilies(families: List<FamilyModel>)
    fun openFamilyDetail(family: FamilyModel)
    fun showErrorRetryAction(errorType: ErrorExceptionType)
    fun handleFamilyActions(): Observable<ListFamiliesAction>
    fun initCreateFamilyOwnFlow()
}

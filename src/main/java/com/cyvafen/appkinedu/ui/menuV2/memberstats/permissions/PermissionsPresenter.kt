/*
 * Sends a member's new role level to the repository on the io scheduler and reports the result to
 * the view on the ui scheduler. Each request is added to the shared CompositeDisposable, which
 * detachView clears. This cancels any pending request once the view detaches.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions

import com.cyvafen.appkinedu.base.BasePresenter
import com.cyvafen.appkinedu.data.menu.IMemberRepo
import com.cyvafen.utilities.SchedulerProvider
import com.cyvafen.utilitiesandroid.RoleMemberResources
import com.cyvafen.utilitiesandroid.ui.ErrorViewsActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

class PermissionsPresenter @Inject constructor(
    private val memberRepo: IMemberRepo,
    private val scheduler: SchedulerProvider,
    private val disposable: CompositeDisposable
) : BasePresenter<PermissionsView>() {

    /**
     * Both of these hooks are empty, because failures reach the view through
     * updatePermissionError.
     */
    override fun showErrorMessage(message: String) {}

    override fun openErrorScreen(errorType: ErrorViewsActivity.StartViewError) {}

    fun updateRolePermissions(familyId: Int, memberId: Int, roleResources: RoleMemberResources) {
        memberRepo
            .updateRoleMember(familyId = familyId, memberId = memberId, roleLEvelId = roleResources.id)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.ui())
            .subscribe(
                { _ ->
                    view.updatePermissionSuccess(roleResources)
                },
                { error ->
                    view.updatePermissionError(handleException(error))
                }
            ).addTo(disposable)
    }

    override fun detachView() {
        // Uses clear rather than dispose, so the same container still accepts requests after a
        // later attach.
        disposable.clear()
        super.detachView()
    }

}

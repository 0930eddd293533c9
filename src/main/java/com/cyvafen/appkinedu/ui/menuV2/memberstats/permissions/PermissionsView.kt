/*
 * Callbacks through which PermissionsPresenter reports the result of a role update.
 */
package com.cyvafen.appkinedu.ui.menuV2.memberstats.permissions

import com.cyvafen.utilitiesandroid.ErrorExceptionType
import com.cyvafen.utilitiesandroid.RoleMemberResources

interface PermissionsView {
    fun updatePermissionSuccess(actionRole: RoleMemberResources)
    fun updatePermissionError(error: ErrorExceptionType)
}

package com.cyvafen.auth.thirdpartyauth

import android.content.Context
import io.reactivex.rxjava3.core.Completable

/**
 * Signs the Google account out after a failed Google sign-in. With the Google Sign-In stand-in no
 * sign-in ever completes, so there is no account to sign out and the sign-out completes at once.
 */
class GoogleAuthManager {

    fun logOutCurrentUser(context: Context): Completable = Completable.complete()
}

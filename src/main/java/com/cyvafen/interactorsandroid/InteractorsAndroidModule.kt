/*
 * Hands the given CredentialEncoder back unchanged as an ICredentialEncoder, so callers receive
 * that same instance.
 */
package com.cyvafen.interactorsandroid

import com.cyvafen.interactors.authentication.ICredentialEncoder
import com.cyvafen.interactorsandroid.authentication.CredentialEncoder

class InteractorsAndroidModule {

    fun provideCredentialEncoder(credentialEncoder: CredentialEncoder): ICredentialEncoder {
        return credentialEncoder
    }
}

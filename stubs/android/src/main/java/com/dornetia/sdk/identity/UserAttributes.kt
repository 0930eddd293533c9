// Stand-in for the Dornetia paywall SDK (com.dornetia.sdk), which no registry serves. It has no
// paywall server, so no campaign exists: every placement is reported as not found and skipped.
package com.dornetia.sdk.identity

import com.dornetia.sdk.Dornetia

/** Merges the attributes into the user's; a null value removes that attribute. */
fun Dornetia.setUserAttributes(attributes: Map<String, Any?>) {
    synchronized(userAttributes) {
        attributes.forEach { (key, value) -> if (value == null) userAttributes.remove(key) else userAttributes[key] = value }
    }
}

/*
 * Enum whose message holds a string resource id for each error kind.
 */
package com.cyvafen.utilitiesandroid

import androidx.annotation.Keep

@Keep
enum class CommonErrorResources(val message: Int) {
	NETWORK(R.string.out_connection),
	OTHER(R.string.something_went_wrong)
}

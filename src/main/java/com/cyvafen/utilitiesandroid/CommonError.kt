/*
 * Maps each shared CommonError to the Android resources used to show it.
 */
package com.cyvafen.utilitiesandroid

import com.cyvafen.utilities.CommonError
import com.cyvafen.utilities.CommonError.ITEM_ALREADY_BEEN_TAKEN
import com.cyvafen.utilities.CommonError.NETWORK
import com.cyvafen.utilities.CommonError.NO_MORE_ITEMS

/**
 * Only NETWORK gets its own message, and every other case shares OTHER. The when covers every
 * constant, so a new CommonError will not compile until it is mapped here.
 */
fun CommonError.resources() = when (this) {
	NETWORK -> CommonErrorResources.NETWORK
	ITEM_ALREADY_BEEN_TAKEN -> CommonErrorResources.OTHER
	NO_MORE_ITEMS -> CommonErrorResources.OTHER
	CommonError.OTHER-> CommonErrorResources.OTHER
}

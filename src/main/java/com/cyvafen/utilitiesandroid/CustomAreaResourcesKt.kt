/*
 * Translates the model's CustomActivityArea into its Android resource bundle.
 */
package com.cyvafen.utilitiesandroid

import com.cyvafen.model.common.CustomActivityArea
import com.cyvafen.model.common.CustomActivityArea.COGNITIVE
import com.cyvafen.model.common.CustomActivityArea.HEALTH
import com.cyvafen.model.common.CustomActivityArea.LINGUISTIC
import com.cyvafen.model.common.CustomActivityArea.PHYSICAL
import com.cyvafen.model.common.CustomActivityArea.SOCIAL_EMOTIONAL
import com.cyvafen.model.common.CustomActivityArea.UNKNOWN

/**
 * UNKNOWN has no resources, so the result is nullable and callers must handle null. The when
 * covers every constant, so a new area will not compile until it is mapped here.
 */
fun CustomActivityArea.resources() = when (this) {
	PHYSICAL -> CustomAreaResources.PHYSICAL
	COGNITIVE -> CustomAreaResources.COGNITIVE
	LINGUISTIC -> CustomAreaResources.LINGUISTIC
	SOCIAL_EMOTIONAL -> CustomAreaResources.SOCIAL_EMOTIONAL
	HEALTH -> CustomAreaResources.HEALTH
	UNKNOWN -> null
}

/*
 * Holds activePp, mutable data and a nullable isFromDefault flag defaulting to false.
 */
package com.cyvafen.experience.models.pp

data class PremiumProcess(val activePp: Int, var data: Data, var isFromDefault: Boolean? = false)

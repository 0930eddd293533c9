/*
 * Carries the BabyData and Pregnancy lists that arrive together in one response.
 */
package com.cyvafen.model.myFamily.response

import com.cyvafen.model.myFamily.BabyData
import com.cyvafen.model.myFamily.Pregnancy

data class GetBabiesResponse(
    val babies: List<BabyData>,
    val pregnancies: List<Pregnancy>
)

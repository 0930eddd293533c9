/*
 * Top layer of the nested payload: data holds FamilyData, which holds Family.
 */
package com.cyvafen.model.families

data class FamilyResponse(val data: FamilyData)

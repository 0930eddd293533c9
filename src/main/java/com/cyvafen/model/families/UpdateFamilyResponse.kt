/*
 * Outermost update result wrapping UpdateFamilyData, so the account is reached as data.account.
 */
package com.cyvafen.model.families

data class UpdateFamilyResponse(
    val data: UpdateFamilyData
)

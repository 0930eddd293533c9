/*
 * Bundles a replaceable plan and optional SkuDetail with fixed experiment name, type and source.
 */
package com.cyvafen.experience.models.pp

import com.cyvafen.model.billing.SkuDetail

data class PPTransformer(
    var premiumProcessPlan: PPPlan,
    var skuDetail: SkuDetail?,
    val experimentName: String,
    val experimentType: String,
    val source: String
)

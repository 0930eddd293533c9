/*
 * Gson-mapped experiment config holding a name and type plus three separate PaywallVersion lists,
 * read from the play_versions, play_learn_versions and learn_versions keys.
 */
package com.cyvafen.model.paywall.config

import com.google.gson.annotations.SerializedName

data class PaywallConfigData(
    @SerializedName("experiment_name")
    val experimentName: String,
    @SerializedName("experiment_type")
    val experimentType: String,
    @SerializedName("play_versions")
    val playVersions: List<PaywallVersion>,
    @SerializedName("play_learn_versions")
    val playLearnVersions: List<PaywallVersion>,
    @SerializedName("learn_versions")
    val learnVersions: List<PaywallVersion>
)

package com.cyvafen.utilitiesandroid.leanplum.models.livesbanner

/**
 * A data object containing banner view configuration using the Leanplum methods.
 */
data class LivesBanner(
    val backgroundColor: String,
    val textColor: String,
    val title: String,
    val showBanner: Boolean
)

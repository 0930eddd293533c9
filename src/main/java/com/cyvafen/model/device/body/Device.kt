/*
 * Immutable value holding one device's identity, system, app and push-token details, all as
 * non-null strings.
 */
package com.cyvafen.model.device.body

data class Device(
    val identifier: String,
    val platform: String,
    val systemVersion: String,
    val deviceModel: String,
    val clientId: String,
    val customerAlias: String,
    val pushToken: String,
    val appVersion: String
)

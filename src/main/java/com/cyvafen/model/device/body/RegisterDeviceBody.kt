/*
 * Wraps exactly one Device in a field named device, adding one level of nesting.
 */
package com.cyvafen.model.device.body

data class RegisterDeviceBody (
    val device: Device
)

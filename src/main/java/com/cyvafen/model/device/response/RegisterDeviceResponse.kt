/*
 * Declares a response type with no fields, so its instances carry no data.
 */
package com.cyvafen.model.device.response

class RegisterDeviceResponse {
}

/*
 * Response wrapper carrying a single Boolean result in its data property.
 */
package com.cyvafen.model.user.response

data class UpdateEmailNotificationPreferenceResponse(val data : Boolean)

/*
 * Declares a class with no members and no constructor parameters.
 */
package com.cyvafen.model.pushnotification.response

class PushNotificationResponse

/*
 * Publishes each TagType update to every current subscriber through the relay.
 */
package com.cyvafen.utilitiesandroid.eventbus

class UpdateContentTagsEventBus : EventBus<TagType>()

/*
 * Base type that every event sent through EventBusFactory's emit and getSafeManagedObservable must
 * extend.
 */
package com.cyvafen.common.base

open class ComponentEvent

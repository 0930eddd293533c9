/*
 * Wraps a value of any type as a list item that implements BaseItem.
 */
package com.cyvafen.model.tap

data class OnBoardingVideo<T>(val data: T) : BaseItem

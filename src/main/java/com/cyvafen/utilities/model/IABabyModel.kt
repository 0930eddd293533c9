package com.cyvafen.utilities.model

import java.io.Serializable

/**
 * IA Baby object class
 * In this class we group two baby objects
 * @property baby1 IA Baby selected as principal baby; never null
 * @property baby2 IA second Baby; can be null
 */
data class IABabyModel(
    val baby1: IABaby,
    val baby2: IABaby? = null,
) : Serializable

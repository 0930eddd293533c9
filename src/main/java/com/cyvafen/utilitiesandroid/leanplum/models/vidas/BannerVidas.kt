/*
 * Declares BannerVidas as a class with no fields or methods.
 */
package com.cyvafen.utilitiesandroid.leanplum.models.vidas

class BannerVidas {
}

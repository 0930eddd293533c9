/*
 * Three offer types, with ordinals 0 Left, 1 Middle, 2 Right.
 */
package com.cyvafen.utilitiesandroid.leanplum;

public enum OfferType {
  Left,
  Middle,
  Right
}

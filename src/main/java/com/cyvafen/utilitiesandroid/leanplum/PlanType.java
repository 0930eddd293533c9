/*
 * Two plan types, Basic with ordinal 0 and Premium with ordinal 1.
 */
package com.cyvafen.utilitiesandroid.leanplum;

public enum PlanType {
  Basic,
  Premium,
}

/*
 * Two outcome values, OK and RANDOM, for a suggestion lookup.
 */
package com.cyvafen.activitydetail.activitydetailplayer.enum_;

public enum SuggestionLookupResult {
  OK, RANDOM
}

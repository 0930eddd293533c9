/*
 * Supplies TrackEvents through a Dagger Factory; create returns one shared stateless factory held
 * lazily in InstanceHolder, while get builds a new TrackEvents each call.
 */
package com.cyvafen.babytracker.event;

import dagger.internal.Factory;

public final class TrackEvents_Factory implements Factory<TrackEvents> {
  @Override
  public TrackEvents get() {
    return newInstance();
  }

  public static TrackEvents_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrackEvents newInstance() {
    return new TrackEvents();
  }

  private static final class InstanceHolder {
    private static final TrackEvents_Factory INSTANCE = new TrackEvents_Factory();
  }
}

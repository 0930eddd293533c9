/*
 * Builds GraphResponseParser objects around a Gson instance that is taken from a provider each
 * time get() is called. create() wraps a Gson provider in a new factory, and newInstance() builds
 * a parser directly from a given Gson.
 */
package com.cyvafen.facebook.graph;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphResponseParser_Factory implements Factory<GraphResponseParser> {
  private final Provider<Gson> gsonProvider;

  public GraphResponseParser_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GraphResponseParser get() {
    return newInstance(gsonProvider.get());
  }

  public static GraphResponseParser_Factory create(Provider<Gson> gsonProvider) {
    return new GraphResponseParser_Factory(gsonProvider);
  }

  public static GraphResponseParser newInstance(Gson gson) {
    return new GraphResponseParser(gson);
  }
}

/*
 * Creates UserService objects, each given the GraphResponseParser that the stored provider returns
 * when get() is called. create() wraps that provider in a new factory, and newInstance() skips
 * providers entirely.
 */
package com.cyvafen.facebook.graph;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserService_Factory implements Factory<UserService> {
  private final Provider<GraphResponseParser> graphResponseParserProvider;

  public UserService_Factory(Provider<GraphResponseParser> graphResponseParserProvider) {
    this.graphResponseParserProvider = graphResponseParserProvider;
  }

  @Override
  public UserService get() {
    // The parser is resolved when get() is called, not when the factory is constructed.
    return newInstance(graphResponseParserProvider.get());
  }

  public static UserService_Factory create(
      Provider<GraphResponseParser> graphResponseParserProvider) {
    return new UserService_Factory(graphResponseParserProvider);
  }

  public static UserService newInstance(GraphResponseParser graphResponseParser) {
    return new UserService(graphResponseParser);
  }
}

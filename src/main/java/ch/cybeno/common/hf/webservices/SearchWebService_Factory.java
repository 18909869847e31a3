/*
 * Supplies SearchWebService instances: get and newInstance build a new service on each call, while
 * create returns one shared factory held lazily in InstanceHolder.
 */
package ch.cybeno.common.hf.webservices;

import dagger.internal.Factory;

public final class SearchWebService_Factory implements Factory<SearchWebService> {
  @Override
  public SearchWebService get() {
    return newInstance();
  }

  public static SearchWebService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchWebService newInstance() {
    return new SearchWebService();
  }

  private static final class InstanceHolder {
    static final SearchWebService_Factory INSTANCE = new SearchWebService_Factory();
  }
}

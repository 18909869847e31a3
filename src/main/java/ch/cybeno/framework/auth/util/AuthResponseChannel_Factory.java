/*
 * Supplies AuthResponseChannel objects to Dagger through one shared factory, created lazily on the
 * first create() call; get() delegates to newInstance(), so every request yields a fresh channel.
 */
package ch.cybeno.framework.auth.util;

import dagger.internal.Factory;

public final class AuthResponseChannel_Factory implements Factory<AuthResponseChannel> {
  @Override
  public AuthResponseChannel get() {
    return newInstance();
  }

  public static AuthResponseChannel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthResponseChannel newInstance() {
    return new AuthResponseChannel();
  }

  private static final class InstanceHolder {
    static final AuthResponseChannel_Factory INSTANCE = new AuthResponseChannel_Factory();
  }
}

/*
 * Builds EventSenderKmp instances with no dependencies; create() returns one shared factory held
 * in a holder class, while get() makes a new instance on each call.
 */
package ch.cybeno.immoapp.kmp;

import dagger.internal.Factory;

public final class EventSenderKmp_Factory implements Factory<EventSenderKmp> {
  @Override
  public EventSenderKmp get() {
    return newInstance();
  }

  public static EventSenderKmp_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EventSenderKmp newInstance() {
    return new EventSenderKmp();
  }

  private static final class InstanceHolder {
    static final EventSenderKmp_Factory INSTANCE = new EventSenderKmp_Factory();
  }
}

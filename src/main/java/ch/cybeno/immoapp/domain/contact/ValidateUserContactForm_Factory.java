/*
 * Creates ValidateUserContactForm objects, which need no dependencies. create returns one shared
 * factory held by a nested holder class, which the JVM initialises lazily on first use, while get
 * and newInstance build a new form each time.
 */
package ch.cybeno.immoapp.domain.contact;

import dagger.internal.Factory;

public final class ValidateUserContactForm_Factory implements Factory<ValidateUserContactForm> {
  @Override
  public ValidateUserContactForm get() {
    return newInstance();
  }

  public static ValidateUserContactForm_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateUserContactForm newInstance() {
    return new ValidateUserContactForm();
  }

  private static final class InstanceHolder {
    static final ValidateUserContactForm_Factory INSTANCE = new ValidateUserContactForm_Factory();
  }
}

/*
 * Supplies AdContactStateHolder through its no-argument constructor. create returns one shared
 * factory, held lazily in a nested holder class. Each get call still builds a fresh
 * AdContactStateHolder through newInstance.
 */
package ch.cybeno.immoapp.domain.contact;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdContactStateHolder_Factory implements Factory<AdContactStateHolder> {
  @Override
  public AdContactStateHolder get() {
    return newInstance();
  }

  public static AdContactStateHolder_Factory create() {
    // INSTANCE is created when InstanceHolder is first loaded, so every create call returns the
    // same factory.
    return InstanceHolder.INSTANCE;
  }

  public static AdContactStateHolder newInstance() {
    return new AdContactStateHolder();
  }

  private static final class InstanceHolder {
    static final AdContactStateHolder_Factory INSTANCE = new AdContactStateHolder_Factory();
  }
}

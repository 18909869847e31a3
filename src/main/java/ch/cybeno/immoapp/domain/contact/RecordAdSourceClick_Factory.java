/*
 * Builds RecordAdSourceClick from two dependencies, a ContactAdvertiserRepository and a
 * CoroutineDispatcher. Each is held as a provider and read only when get is called. get passes
 * both values, repository first, to newInstance, which calls the constructor in that same order.
 * create and the public constructor both take the providers in the same order as well, so swapping
 * them would mismatch types at compile time.
 */
package ch.cybeno.immoapp.domain.contact;

import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RecordAdSourceClick_Factory implements Factory<RecordAdSourceClick> {
  private final Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider;

  // Source of the dispatcher passed to the constructor; which dispatcher it yields is decided by
  // whatever binds this provider.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RecordAdSourceClick_Factory(
      Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contactAdvertiserRepositoryProvider = contactAdvertiserRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RecordAdSourceClick get() {
    // Both providers are read on every call, repository before dispatcher, and a new
    // RecordAdSourceClick is built each time.
    return newInstance(contactAdvertiserRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static RecordAdSourceClick_Factory create(
      Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RecordAdSourceClick_Factory(contactAdvertiserRepositoryProvider, dispatcherProvider);
  }

  // Constructs the use case directly from concrete values, with no provider lookups, using the
  // same argument order as the constructor.
  public static RecordAdSourceClick newInstance(
      ContactAdvertiserRepository contactAdvertiserRepository, CoroutineDispatcher dispatcher) {
    return new RecordAdSourceClick(contactAdvertiserRepository, dispatcher);
  }
}

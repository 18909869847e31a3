/*
 * Builds SaveUserContactForm from a ContactAdvertiserRepository and a CoroutineDispatcher. Both
 * are stored as providers and read only inside get. The two values then go to newInstance in the
 * constructor's order, repository first. create mirrors the public constructor and takes the
 * providers in that same order.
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
public final class SaveUserContactForm_Factory implements Factory<SaveUserContactForm> {
  private final Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider;

  // Supplies the dispatcher handed to SaveUserContactForm; this factory does not choose or change
  // it.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveUserContactForm_Factory(
      Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contactAdvertiserRepositoryProvider = contactAdvertiserRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveUserContactForm get() {
    // Each call reads both providers, repository then dispatcher, and returns a new
    // SaveUserContactForm; nothing is cached here.
    return newInstance(contactAdvertiserRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveUserContactForm_Factory create(
      Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveUserContactForm_Factory(contactAdvertiserRepositoryProvider, dispatcherProvider);
  }

  // A direct construction path for callers that already hold both values, bypassing the providers.
  public static SaveUserContactForm newInstance(
      ContactAdvertiserRepository contactAdvertiserRepository, CoroutineDispatcher dispatcher) {
    return new SaveUserContactForm(contactAdvertiserRepository, dispatcher);
  }
}

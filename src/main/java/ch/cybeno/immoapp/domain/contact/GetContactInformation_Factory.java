/*
 * Builds GetContactInformation from a ContactAdvertiserRepository. The factory stores only a
 * provider for the repository. Each get call asks the provider for the repository at that moment
 * and passes it to newInstance, which calls the constructor. create and the public constructor are
 * two ways to make the same factory.
 */
package ch.cybeno.immoapp.domain.contact;

import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetContactInformation_Factory implements Factory<GetContactInformation> {
  // The only dependency, held as a provider so it is not read until get is called.
  private final Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider;

  public GetContactInformation_Factory(
      Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider) {
    this.contactAdvertiserRepositoryProvider = contactAdvertiserRepositoryProvider;
  }

  @Override
  public GetContactInformation get() {
    // A new GetContactInformation is constructed on every call; this factory caches nothing.
    return newInstance(contactAdvertiserRepositoryProvider.get());
  }

  public static GetContactInformation_Factory create(
      Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider) {
    return new GetContactInformation_Factory(contactAdvertiserRepositoryProvider);
  }

  public static GetContactInformation newInstance(
      ContactAdvertiserRepository contactAdvertiserRepository) {
    return new GetContactInformation(contactAdvertiserRepository);
  }
}

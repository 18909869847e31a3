/*
 * Builds GetUserContactForm around a ContactAdvertiserRepository. The repository is obtained from
 * the stored provider each time get is called and goes to newInstance, which calls the
 * constructor. create wraps the provider in a new factory.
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
public final class GetUserContactForm_Factory implements Factory<GetUserContactForm> {
  private final Provider<ContactAdvertiserRepository> repositoryProvider;

  public GetUserContactForm_Factory(
      Provider<ContactAdvertiserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserContactForm get() {
    // Each call reads the provider and builds a separate GetUserContactForm, so any sharing
    // depends on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserContactForm_Factory create(
      Provider<ContactAdvertiserRepository> repositoryProvider) {
    return new GetUserContactForm_Factory(repositoryProvider);
  }

  // Callable directly with a repository already in hand, without any provider.
  public static GetUserContactForm newInstance(ContactAdvertiserRepository repository) {
    return new GetUserContactForm(repository);
  }
}

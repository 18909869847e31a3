/*
 * Produces LoadNewsletterPreference instances backed by a NewsletterRepository. The factory keeps
 * a provider for the repository and reads it lazily inside get. The value obtained is handed to
 * newInstance, which runs the constructor. create is a static shorthand for the public
 * constructor.
 */
package ch.cybeno.immoapp.domain.contact;

import ch.cybeno.immoapp.data.newsletter.NewsletterRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoadNewsletterPreference_Factory implements Factory<LoadNewsletterPreference> {
  private final Provider<NewsletterRepository> newsletterRepositoryProvider;

  public LoadNewsletterPreference_Factory(
      Provider<NewsletterRepository> newsletterRepositoryProvider) {
    // Only the provider is stored; no repository is fetched until get runs.
    this.newsletterRepositoryProvider = newsletterRepositoryProvider;
  }

  @Override
  public LoadNewsletterPreference get() {
    // Builds a new LoadNewsletterPreference each time; repeated calls return different instances.
    return newInstance(newsletterRepositoryProvider.get());
  }

  public static LoadNewsletterPreference_Factory create(
      Provider<NewsletterRepository> newsletterRepositoryProvider) {
    return new LoadNewsletterPreference_Factory(newsletterRepositoryProvider);
  }

  public static LoadNewsletterPreference newInstance(NewsletterRepository newsletterRepository) {
    return new LoadNewsletterPreference(newsletterRepository);
  }
}

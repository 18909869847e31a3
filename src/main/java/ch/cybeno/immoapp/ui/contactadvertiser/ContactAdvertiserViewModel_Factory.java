/*
 * Supplies ContactAdvertiserViewModel objects to Dagger from nine providers. These cover loading,
 * validating, submitting and saving the user contact form, contact information, ad source click
 * recording, the newsletter preference, a contact state holder and a tracking event sender. The
 * factory holds only providers, and dependencies are obtained when get() runs, not when the
 * factory is built. The constructor and create() take the same nine providers in the same order,
 * and newInstance takes the resolved objects in that order too.
 */
package ch.cybeno.immoapp.ui.contactadvertiser;

import ch.cybeno.immoapp.domain.contact.AdContactStateHolder;
import ch.cybeno.immoapp.domain.contact.GetContactInformation;
import ch.cybeno.immoapp.domain.contact.GetUserContactForm;
import ch.cybeno.immoapp.domain.contact.LoadNewsletterPreference;
import ch.cybeno.immoapp.domain.contact.RecordAdSourceClick;
import ch.cybeno.immoapp.domain.contact.SaveUserContactForm;
import ch.cybeno.immoapp.domain.contact.SendContactAdvertiserTrackingEvent;
import ch.cybeno.immoapp.domain.contact.SubmitUserContactForm;
import ch.cybeno.immoapp.domain.contact.ValidateUserContactForm;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactAdvertiserViewModel_Factory implements Factory<ContactAdvertiserViewModel> {
  /**
   * One provider per view model constructor argument, declared in constructor order. Some field
   * names follow the newInstance parameter names rather than the types: validateFormProvider
   * supplies ValidateUserContactForm, submitFormProvider supplies SubmitUserContactForm and
   * saveFormProvider supplies SaveUserContactForm.
   */
  private final Provider<GetUserContactForm> getUserContactFormProvider;

  private final Provider<GetContactInformation> getContactInformationProvider;

  private final Provider<ValidateUserContactForm> validateFormProvider;

  private final Provider<SubmitUserContactForm> submitFormProvider;

  private final Provider<SaveUserContactForm> saveFormProvider;

  private final Provider<RecordAdSourceClick> recordAdSourceClickProvider;

  private final Provider<LoadNewsletterPreference> loadNewsletterPreferenceProvider;

  private final Provider<AdContactStateHolder> adContactStateHolderProvider;

  private final Provider<SendContactAdvertiserTrackingEvent> sendContactAdvertiserTrackingEventProvider;

  public ContactAdvertiserViewModel_Factory(
      Provider<GetUserContactForm> getUserContactFormProvider,
      Provider<GetContactInformation> getContactInformationProvider,
      Provider<ValidateUserContactForm> validateFormProvider,
      Provider<SubmitUserContactForm> submitFormProvider,
      Provider<SaveUserContactForm> saveFormProvider,
      Provider<RecordAdSourceClick> recordAdSourceClickProvider,
      Provider<LoadNewsletterPreference> loadNewsletterPreferenceProvider,
      Provider<AdContactStateHolder> adContactStateHolderProvider,
      Provider<SendContactAdvertiserTrackingEvent> sendContactAdvertiserTrackingEventProvider) {
    this.getUserContactFormProvider = getUserContactFormProvider;
    this.getContactInformationProvider = getContactInformationProvider;
    this.validateFormProvider = validateFormProvider;
    this.submitFormProvider = submitFormProvider;
    this.saveFormProvider = saveFormProvider;
    this.recordAdSourceClickProvider = recordAdSourceClickProvider;
    this.loadNewsletterPreferenceProvider = loadNewsletterPreferenceProvider;
    this.adContactStateHolderProvider = adContactStateHolderProvider;
    this.sendContactAdvertiserTrackingEventProvider = sendContactAdvertiserTrackingEventProvider;
  }

  @Override
  public ContactAdvertiserViewModel get() {
    // Reads all nine providers on each call, in declaration order, and passes the results to
    // newInstance, so every call returns a new view model; whether the dependencies themselves are
    // new or reused depends on each provider.
    return newInstance(getUserContactFormProvider.get(), getContactInformationProvider.get(), validateFormProvider.get(), submitFormProvider.get(), saveFormProvider.get(), recordAdSourceClickProvider.get(), loadNewsletterPreferenceProvider.get(), adContactStateHolderProvider.get(), sendContactAdvertiserTrackingEventProvider.get());
  }

  /**
   * Static entry used to wire the factory; it only stores the providers and resolves nothing yet.
   */
  public static ContactAdvertiserViewModel_Factory create(
      Provider<GetUserContactForm> getUserContactFormProvider,
      Provider<GetContactInformation> getContactInformationProvider,
      Provider<ValidateUserContactForm> validateFormProvider,
      Provider<SubmitUserContactForm> submitFormProvider,
      Provider<SaveUserContactForm> saveFormProvider,
      Provider<RecordAdSourceClick> recordAdSourceClickProvider,
      Provider<LoadNewsletterPreference> loadNewsletterPreferenceProvider,
      Provider<AdContactStateHolder> adContactStateHolderProvider,
      Provider<SendContactAdvertiserTrackingEvent> sendContactAdvertiserTrackingEventProvider) {
    return new ContactAdvertiserViewModel_Factory(getUserContactFormProvider, getContactInformationProvider, validateFormProvider, submitFormProvider, saveFormProvider, recordAdSourceClickProvider, loadNewsletterPreferenceProvider, adContactStateHolderProvider, sendContactAdvertiserTrackingEventProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies. Adding a constructor parameter
   * means extending this signature, the constructor, create(), the fields and get() together.
   */
  public static ContactAdvertiserViewModel newInstance(
      GetUserContactForm getUserContactForm, GetContactInformation getContactInformation,
      ValidateUserContactForm validateForm, SubmitUserContactForm submitForm,
      SaveUserContactForm saveForm, RecordAdSourceClick recordAdSourceClick,
      LoadNewsletterPreference loadNewsletterPreference, AdContactStateHolder adContactStateHolder,
      SendContactAdvertiserTrackingEvent sendContactAdvertiserTrackingEvent) {
    return new ContactAdvertiserViewModel(getUserContactForm, getContactInformation, validateForm, submitForm, saveForm, recordAdSourceClick, loadNewsletterPreference, adContactStateHolder, sendContactAdvertiserTrackingEvent);
  }
}

/*
 * Supplies SubmitUserContactForm objects from a Context provider and a DataSerializer provider.
 * get resolves both providers on every call and passes them to newInstance, so each call builds a
 * new form object.
 */
package ch.cybeno.immoapp.domain.contact;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubmitUserContactForm_Factory implements Factory<SubmitUserContactForm> {
  private final Provider<Context> contextProvider;

  private final Provider<DataSerializer> dataSerializerProvider;

  public SubmitUserContactForm_Factory(Provider<Context> contextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    this.contextProvider = contextProvider;
    this.dataSerializerProvider = dataSerializerProvider;
  }

  @Override
  public SubmitUserContactForm get() {
    return newInstance(contextProvider.get(), dataSerializerProvider.get());
  }

  public static SubmitUserContactForm_Factory create(Provider<Context> contextProvider,
      Provider<DataSerializer> dataSerializerProvider) {
    return new SubmitUserContactForm_Factory(contextProvider, dataSerializerProvider);
  }

  /**
   * Callers that already hold both dependencies can use this and skip the providers, because get
   * builds through the same constructor call.
   */
  public static SubmitUserContactForm newInstance(Context context, DataSerializer dataSerializer) {
    return new SubmitUserContactForm(context, dataSerializer);
  }
}

/*
 * Implements the worker's assisted factory by delegating to SubmitContactFormWorker_Factory. The
 * Context and WorkerParameters given to create are passed to the delegate's get, which builds the
 * worker. The two static methods each wrap one new Impl in an InstanceFactory, which returns that
 * single instance on every get. They differ only in which Provider type they return, javax.inject
 * or dagger.internal.
 */
package ch.cybeno.immoapp.domain.contact;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SubmitContactFormWorker_AssistedFactory_Impl implements SubmitContactFormWorker_AssistedFactory {
  private final SubmitContactFormWorker_Factory delegateFactory;

  /**
   * Package-private; outside code obtains an instance through the static create methods.
   */
  SubmitContactFormWorker_AssistedFactory_Impl(SubmitContactFormWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubmitContactFormWorker create(Context context, WorkerParameters parameters) {
    // Forwards the runtime Context and WorkerParameters unchanged; every call builds a new worker
    // through the delegate.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SubmitContactFormWorker_AssistedFactory> create(
      SubmitContactFormWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitContactFormWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SubmitContactFormWorker_AssistedFactory> createFactoryProvider(
      SubmitContactFormWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SubmitContactFormWorker_AssistedFactory_Impl(delegateFactory));
  }
}

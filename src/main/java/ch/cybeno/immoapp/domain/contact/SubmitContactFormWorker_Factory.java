/*
 * Builds SubmitContactFormWorker objects from two runtime arguments, the Android Context and the
 * WorkManager WorkerParameters, plus three injected dependencies. create wraps the providers in a
 * factory. get resolves every provider and passes all five values to newInstance, the only place
 * in this class that calls the worker constructor.
 */
package ch.cybeno.immoapp.domain.contact;

import android.content.Context;

import androidx.work.WorkerParameters;

import ch.cybeno.immoapp.data.contactadvertiser.ContactAdvertiserRepository;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitContactFormWorker_Factory {

    private final Provider<DataSerializer> dataSerializerProvider;

    private final Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public SubmitContactFormWorker_Factory(
            Provider<DataSerializer> dataSerializerProvider,
            Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dataSerializerProvider = dataSerializerProvider;
        this.contactAdvertiserRepositoryProvider = contactAdvertiserRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Every provider is asked again on each call. Whether workers share a serializer, repository
     * or dispatcher therefore depends on how those providers are scoped, not on this factory.
     */
    public SubmitContactFormWorker get(Context context, WorkerParameters workerParams) {
        return newInstance(
                context,
                workerParams,
                dataSerializerProvider.get(),
                contactAdvertiserRepositoryProvider.get(),
                dispatcherProvider.get()
        );
    }

    public static SubmitContactFormWorker_Factory create(
            Provider<DataSerializer> dataSerializerProvider,
            Provider<ContactAdvertiserRepository> contactAdvertiserRepositoryProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SubmitContactFormWorker_Factory(dataSerializerProvider, contactAdvertiserRepositoryProvider, dispatcherProvider);
    }

    /**
     * The argument order must match the SubmitContactFormWorker constructor, because get and any
     * direct caller both build workers through here.
     */
    public static SubmitContactFormWorker newInstance(
            Context context,
            WorkerParameters workerParams,
            DataSerializer dataSerializer,
            ContactAdvertiserRepository contactAdvertiserRepository,
            CoroutineDispatcher dispatcher) {
        return new SubmitContactFormWorker(
                context,
                workerParams,
                dataSerializer,
                contactAdvertiserRepository,
                dispatcher
        );
    }
}

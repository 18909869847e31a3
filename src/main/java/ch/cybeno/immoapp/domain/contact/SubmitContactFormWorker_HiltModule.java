/*
 * Adds the worker's assisted factory to a map of WorkerAssistedFactory entries in the singleton
 * component, keyed by a string.
 */
package ch.cybeno.immoapp.domain.contact;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface SubmitContactFormWorker_HiltModule {

    @Binds
    @IntoMap
    @StringKey("ch.cybeno.immoapp.domain.contact.SubmitContactFormWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(
            SubmitContactFormWorker_AssistedFactory factory);
}

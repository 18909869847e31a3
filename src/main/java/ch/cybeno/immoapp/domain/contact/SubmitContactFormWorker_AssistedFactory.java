/*
 * Declares the assisted factory through which the worker framework creates
 * SubmitContactFormWorker, with no extra methods.
 */
package ch.cybeno.immoapp.domain.contact;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SubmitContactFormWorker_AssistedFactory extends WorkerAssistedFactory<SubmitContactFormWorker> {
}

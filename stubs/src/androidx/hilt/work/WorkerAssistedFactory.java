// Stands in for androidx.hilt:hilt-work (no registry serves it): the assisted factory a worker's
// generated _AssistedFactory extends; HiltWorkerFactory finds it in the Hilt map by class name.
package androidx.hilt.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    T create(Context appContext, WorkerParameters parameters);
}

// Stands in for androidx.hilt:hilt-work (no registry serves it): the module that the checked-in
// HFApplication_HiltComponents names; declares the worker map and provides HiltWorkerFactory.
package androidx.hilt.work;

import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.Multibinds;

@Module
@InstallIn(SingletonComponent.class)
public abstract class HiltWrapper_WorkerFactoryModule {
    @Multibinds
    abstract Map<String, WorkerAssistedFactory<? extends ListenableWorker>> workerFactoriesMap();

    @Provides
    static HiltWorkerFactory provideFactory(
            Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}

// Stands in for androidx.hilt:hilt-work (no registry serves it): marks a worker built by
// HiltWorkerFactory (the worker's _AssistedFactory and _HiltModule are checked in).
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface HiltWorker {
}

package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: its binding adapters are all static, so
 * the component has no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * Component handed to the bindings when they are built. The app's layouts use no binding adapters
 * that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}

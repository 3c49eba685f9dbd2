package androidx.databinding;

/**
 * The component type the bindings name. The project has no binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}

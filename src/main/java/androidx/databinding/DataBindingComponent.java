package androidx.databinding;

/**
 * The component of binding adapters that DataBindingUtil hands to bindings; the data-binding
 * compiler would write it. The project's bindings use none.
 */
public interface DataBindingComponent {
}

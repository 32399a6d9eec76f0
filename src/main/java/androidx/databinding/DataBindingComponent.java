package androidx.databinding;

/**
 * The app's binding component: the data-binding compiler generates this interface with a getter for
 * each instance binding adapter. Every adapter here is static, so it declares none.
 */
public interface DataBindingComponent {
}

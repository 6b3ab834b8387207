package androidx.databinding;

/**
 * The component interface that binding adapters taking an instance would add getters to. The
 * Android build normally generates it; the app's adapters are all static, so it is empty.
 */
public interface DataBindingComponent {
}

package app.lifecycle.defaults

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Default implementations for the [HasDefaultViewModelProviderFactory] interface.
 */
object ViewModelDefaults {
    /**
     * Returns the empty [CreationExtras].
     */
    @JvmStatic
    val HasDefaultViewModelProviderFactory.defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
}

/*
 * Lazily resolves a ViewModel: the first read of value calls the factory, store and extras
 * producers, asks ViewModelProvider for the class and caches the result, so later reads skip the
 * producers.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

internal class ViewModelLazy<VM : ViewModel>(
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory,
    private val extrasProducer: () -> CreationExtras
) : Lazy<VM> {
    /**
     * Null until a get succeeds; isInitialized only checks this field.
     */
    private var cached: VM? = null

    override val value: VM
        get() {
            val viewModel = cached
            return if (viewModel == null) {
                // If any producer or get throws, cached stays null and the next read runs all
                // three producers again.
                val factory = factoryProducer()
                val store = storeProducer()
                ViewModelProvider(
                    store, factory, extrasProducer()
                ).get(viewModelClass.java).also {
                    cached = it
                }
            } else {
                viewModel
            }
        }

    override fun isInitialized(): Boolean = cached != null
}

/*
 * Creates ViewModel instances for a ViewModelProvider from an injected map of providers keyed by
 * ViewModel class. An exact key match wins; otherwise the first entry whose key is a subtype of
 * the requested class is used.
 */
package com.wellavel.deliveroo.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var provider: Provider<out ViewModel>? = creators[modelClass]
        // When several keys are subtypes of the requested class, which one is picked depends on
        // the map's iteration order.
        if (provider == null) {
            // if type not found then check which is assignable
            provider = creators.entries
                .find { modelClass.isAssignableFrom(it.key) }
                ?.value
        }
        when (provider) {
            null -> throw IllegalArgumentException("Unknown model class $modelClass")
            else -> try {
                @Suppress("UNCHECKED_CAST")
                return provider.get() as T
            } catch (e: Exception) {
                // Any failure inside the provider is rethrown wrapped in a RuntimeException.
                throw RuntimeException(e)
            }
        }
    }
}

/*
 * A Provider that runs init once, on the first get, then returns that same value.
 */
package app.util

import javax.inject.Provider

class DeferredValue<T>(init: () -> T) : Provider<T> {
    private val delegate: Lazy<T> = lazy(init)
    override fun get(): T {
        return delegate.value
    }
}

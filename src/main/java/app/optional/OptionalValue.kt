/*
 * Wraps a value that may be null. getValue throws NoSuchElementException when the value is absent.
 * The single shared empty instance is cast to any type, which holds because it carries no value.
 */
package app.optional

import java.util.NoSuchElementException

class OptionalValue<T> private constructor(private val value: T?) {

    fun getValue(): T {
        return value ?: throw NoSuchElementException("No value present")
    }

    fun isPresent(): Boolean {
        return value != null
    }

    fun getOrNull(): T? = value

    companion object Factory {
        private val emptyInstance: OptionalValue<Any?> = OptionalValue(null)

        @Suppress("UNCHECKED_CAST")
        fun <T> empty(): OptionalValue<T> = emptyInstance as OptionalValue<T>

        fun <T : Any> of(value: T): OptionalValue<T> = OptionalValue(value)
    }
}

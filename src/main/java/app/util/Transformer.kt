/*
 * Marker interface whose chain type holds a vararg list of transformers.
 */
package app.util

interface Transformer {

    class TransformerChain(vararg transformers: Transformer) : Transformer {
        private val transformers = transformers
    }
}

/*
 * Supplies a new iterator over the ints: unsigned for kind 0, signed otherwise.
 */
package app.iterators

class IntArrayIteratorSupplier(val array: IntArray, val kind: Int): () -> Iterator<*> {
    override fun invoke(): Iterator<*> = when (kind) {
        0 -> array.asUIntArray().iterator()
        else -> array.iterator()
    }
}

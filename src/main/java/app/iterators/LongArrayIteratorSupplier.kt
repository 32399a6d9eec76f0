/*
 * Supplies a new iterator over the longs: unsigned for kind 0, signed otherwise.
 */
package app.iterators

class LongArrayIteratorSupplier(val array: LongArray, val kind: Int): () -> Iterator<*> {
    override fun invoke(): Iterator<*> = when (kind) {
        0 -> array.asULongArray().iterator()
        else -> array.iterator()
    }
}

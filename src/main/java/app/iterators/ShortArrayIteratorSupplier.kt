/*
 * Supplies a new iterator over the shorts on each call: unsigned for kind 0, signed otherwise.
 */
package app.iterators

class ShortArrayIteratorSupplier(val array: ShortArray, val kind: Int): () -> Iterator<*> {
    override fun invoke(): Iterator<*> = when (kind) {
        0 -> array.asUShortArray().iterator()
        else -> array.iterator()
    }
}

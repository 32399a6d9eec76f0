/*
 * Supplies a new iterator over the bytes: unsigned for kind 0, signed otherwise.
 */
package app.iterators

class ByteArrayIteratorSupplier(val array: ByteArray, val kind: Int): () -> Iterator<*> {
    override fun invoke(): Iterator<*> = when (kind) {
        0 -> array.asUByteArray().iterator()
        else -> array.iterator()
    }
}

/*
 * Checks that each array supplier yields unsigned values for kind 0 and signed values for other
 * kinds, and that it can be drained more than once. The items extension invokes the supplier and
 * collects the iterator it returns into a list.
 */
package app.iterators

import org.junit.Assert.assertEquals
import org.junit.Test

/** The app.iterators suppliers (kind 0 unsigned, any other kind signed; a new iterator per call). */
class IteratorSuppliersTest {
    private fun (() -> Iterator<*>).items() = this().asSequence().toList()

    @Test fun kindZeroIsUnsignedOtherKindsSigned() {
        // The byte -1 has bits 0xFF, so read unsigned it is 255.
        assertEquals(listOf(255.toUByte(), 1.toUByte()), ByteArrayIteratorSupplier(byteArrayOf(-1, 1), 0).items())
        assertEquals(listOf<Byte>(-1, 1), ByteArrayIteratorSupplier(byteArrayOf(-1, 1), 1).items())
        assertEquals(listOf(65535.toUShort()), ShortArrayIteratorSupplier(shortArrayOf(-1), 0).items())
        assertEquals(listOf<Short>(-1), ShortArrayIteratorSupplier(shortArrayOf(-1), 2).items())
        // The Int -1 read unsigned is 2^32 − 1 = 4294967295.
        assertEquals(listOf(4294967295u), IntArrayIteratorSupplier(intArrayOf(-1), 0).items())
        assertEquals(listOf(-1), IntArrayIteratorSupplier(intArrayOf(-1), 1).items())
        assertEquals(listOf(ULong.MAX_VALUE), LongArrayIteratorSupplier(longArrayOf(-1), 0).items())
        val longs = LongArrayIteratorSupplier(longArrayOf(-1, 2), 1)
        assertEquals(listOf(-1L, 2L), longs.items())
        // The second call must yield the full list again, not the leftover of an exhausted
        // iterator.
        assertEquals(listOf(-1L, 2L), longs.items())
    }
}

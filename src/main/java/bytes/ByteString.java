/*
 * Wraps a byte array and offers UTF-8, Base64 and lowercase hex text, ASCII lowercasing, slicing,
 * range comparison and content equality. toAsciiLowercase and substring copy the bytes into new
 * strings, while write() hands this string's array to a Buffer segment without copying. equals and
 * hashCode depend only on the bytes, with the hash computed lazily and cached.
 */
package bytes;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes. SegmentedByteString passes null data and overrides every member
 * that reads it.
 */
public class ByteString {
    /**
     * Lowercase digits indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /** The bytes; never changed after construction. */
    public final byte[] data;

    /** Cached hash code; 0 while not yet computed. */
    public transient int hash;

    public ByteString(byte[] data) {
        // The array is kept as given, not copied, so a caller that later changes it changes this
        // string too.
        this.data = data;
    }

    public String utf8() {
        // Malformed UTF-8 sequences become replacement characters, as String's decoding
        // constructor does.
        return new String(data, StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    /** Two lowercase hex digits per byte. */
    public String hex() {
        // Two chars per byte: 3 bytes need 6 chars, and an empty string gives "".
        char[] result = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            // The & 0xf drops the sign bits that >> copies in for negative bytes: -91 >> 4 is -6,
            // and -6 & 0xf is 10, which indexes 'a'.
            result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    /** Returns this string with A-Z turned into a-z; other bytes are kept. */
    public ByteString toAsciiLowercase() {
        // Works on a clone, so this string's array is left unchanged.
        byte[] lowercase = data.clone();
        for (int i = 0; i < lowercase.length; i++) {
            if (lowercase[i] >= 'A' && lowercase[i] <= 'Z') {
                // 'A' - 'a' is -32, so subtracting it adds 32: 'Q' (81) becomes 'q' (113).
                lowercase[i] = (byte) (lowercase[i] - ('A' - 'a'));
            }
        }
        return new ByteString(lowercase);
    }

    /** The bytes from beginIndex up to, not including, endIndex. */
    public ByteString substring(int beginIndex, int endIndex) {
        // Checks run in this order, so an out-of-range bound is reported before an inverted range;
        // equal indexes give an empty string.
        if (beginIndex < 0) throw new IllegalArgumentException("beginIndex < 0");
        if (endIndex > data.length) {
            throw new IllegalArgumentException("endIndex > length(" + data.length + ")");
        }
        if (endIndex < beginIndex) throw new IllegalArgumentException("endIndex < beginIndex");
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    /** Appends these bytes to buffer as one segment that shares this string's array. */
    public void write(Buffer buffer) {
        // An empty string adds nothing, so the buffer never gets a zero-length segment from here.
        if (data.length == 0) {
            return;
        }
        Segment segment = new Segment(data, 0, data.length, true, false);
        // An empty buffer gets the segment as a one-element ring that links to itself both ways.
        if (buffer.head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            // head.prev is the last segment of the ring, so the new segment is pushed onto the
            // tail.
            buffer.head.prev.push(segment);
        }
        // Grows by the byte count so size keeps matching the total across segments.
        buffer.size += data.length;
    }

    /** True if byteCount bytes at offset equal those of other at otherOffset. */
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        // Delegates to other's byte-array overload, so a subclass that overrides it controls the
        // comparison.
        return other.rangeEquals(otherOffset, this.data, offset, byteCount);
    }

    /** True if byteCount bytes at offset equal those of other at otherOffset. */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Bounds are checked before comparing; an out-of-range request returns false instead of
        // throwing, and a byteCount of 0 within bounds gives true.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && Util.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Sizes are compared first, then the other string compares its bytes against this array,
        // so a subclass with null data still compares through its own override.
        return o instanceof ByteString
                && ((ByteString) o).size() == data.length
                && ((ByteString) o).rangeEquals(0, data, 0, data.length);
    }

    @Override
    public int hashCode() {
        int result = hash;
        // A hash that really is 0 is recomputed on every call, since 0 also means not yet
        // computed.
        return result != 0 ? result : (hash = Arrays.hashCode(data));
    }

    @Override
    public String toString() {
        // Example: bytes 0x01 and 0xff print as [size=2 hex=01ff].
        return "[size=" + data.length + " hex=" + hex() + "]";
    }
}

/*
 * Builds a Buffer by hand from three linked segments and checks that a SegmentedByteString over it
 * reads the same as a ByteString of the same bytes. The comparison covers hex, base64, utf8,
 * substring, getByte, equals in both directions, hashCode and rangeEquals. It also writes the
 * segmented string into another buffer to check the round trip. Finally it checks a changed byte
 * and a view shorter than the buffer.
 */
package id.dev.bukhari.shell;

import bytes.Buffer;
import bytes.ByteString;
import bytes.Segment;
import bytes.SegmentedByteString;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 8: a SegmentedByteString over a buffer's segments reads as the plain ByteString of its bytes. */
public class BytesTest {

    @Test
    public void segmentedByteStringMatchesThePlainByteString() {
        // The text is 24 bytes in UTF-8, with ā taking 2 bytes and ḥ taking 3.
        byte[] text = "Bismillāh, ar-Raḥmān".getBytes(StandardCharsets.UTF_8);
        // Three segments that split the text inside multi-byte characters, the first read from offset 3.
        byte[] first = new byte[11];
        // Text bytes 0 to 7 land at indexes 3 to 10, so the first segment holds 8 bytes and ends
        // inside the first ā.
        System.arraycopy(text, 0, first, 3, 8);
        Buffer buffer = new Buffer();
        buffer.head = new Segment(first, 3, 11, false, true);
        // A single head segment links to itself to form the circular list that push then extends.
        buffer.head.prev = buffer.head;
        buffer.head.next = buffer.head;
        // The second segment takes bytes 8 to 17 and ends inside ḥ; the third takes the remaining
        // 6 bytes.
        buffer.head.push(new Segment(Arrays.copyOfRange(text, 8, 18), 0, 10, false, true))
                .push(new Segment(Arrays.copyOfRange(text, 18, text.length), 0, text.length - 18, false, true));
        // The segments were linked directly, so the size is set by hand to their total of 8 + 10 +
        // 6 = 24.
        buffer.size = text.length;

        SegmentedByteString segmented = new SegmentedByteString(buffer, text.length);
        ByteString plain = new ByteString(text);
        assertEquals(plain.hex(), segmented.hex());
        assertEquals(plain.base64(), segmented.base64());
        assertEquals("Bismillāh, ar-Raḥmān", segmented.utf8());
        assertEquals(plain.substring(6, 15), segmented.substring(6, 15));
        assertEquals(text[12], segmented.getByte(12));
        assertTrue(segmented.equals(plain) && plain.equals(segmented));
        assertEquals(plain.hashCode(), segmented.hashCode());
        assertTrue(segmented.rangeEquals(5, plain, 5, 10));

        Buffer copy = new Buffer();
        segmented.write(copy);
        // Writing into a fresh buffer and reading it back has to return the original bytes.
        assertArrayEquals(text, new SegmentedByteString(copy, text.length).toByteArray());

        byte[] other = text.clone();
        // Byte 10 lies in the second segment, so equals must compare contents across segment
        // boundaries.
        other[10]++;
        assertFalse(segmented.equals(new ByteString(other)));
        // A length of 12 ends 4 bytes into the second segment, and that view must equal the first
        // 12 bytes of the plain string.
        assertEquals(plain.substring(0, 12), new SegmentedByteString(buffer, 12));
    }
}

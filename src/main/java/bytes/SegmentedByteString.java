/*
 * Presents the readable bytes of a buffer's segment chain as one immutable byte string without
 * copying them. The constructor walks the chain twice, first to count segments and then to record
 * each segment's array, its cumulative end offset and its start position in one directory array,
 * marking every borrowed segment as shared. Byte lookups and range comparisons binary-search the
 * cumulative offsets to find a segment, then turn the logical position into an array index. Text
 * conversions, substrings and toString instead copy everything into a plain ByteString first.
 */
package bytes;

import java.util.Arrays;

/**
 * A byte string backed by the byte arrays of a buffer's segments. For each segment,
 * {@code directory} holds the number of bytes in that segment and all of its predecessors,
 * followed by the segment's start offset in its array.
 */
public final class SegmentedByteString extends ByteString {
    /** The byte arrays of the segments, shared with the buffer they came from. */
    public final transient byte[][] segments;

    /** Cumulative byte counts per segment, followed by each segment's start offset. */
    public final transient int[] directory;

    /**
     * byteCount must not exceed buffer.size; both walks start at buffer.head and stop once the
     * running total reaches byteCount, so only a prefix of the chain is captured.
     */
    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0, byteCount);

        // Walk through the buffer to count how many segments we'll need.
        int offset = 0;
        int segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            offset += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments and build the directory.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        offset = 0;
        segmentCount = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            segments[segmentCount] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more bytes than requested.
            offset = (offset > byteCount) ? byteCount : offset;
            directory[segmentCount] = offset;
            // The second half of the directory holds array start positions, so in that example,
            // with start positions 10 and 0, the directory is [20, 40, 10, 0].
            directory[segmentCount + segments.length] = s.pos;
            // A shared segment may not be compacted or shifted by its buffer, which keeps the
            // bytes this string reads in place.
            s.shared = true;
            segmentCount++;
        }
    }

    /**
     * Returns the segment with the byte at {@code pos}.
     */
    public final int segmentIndex(int pos) {
        // Only the first half is searched, for pos + 1, so a position maps to the first segment
        // whose cumulative end exceeds it: with ends [20, 40], pos 19 finds 20 at index 0, while
        // pos 20 searches for 21, misses, and ~i recovers insertion point 1.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    /**
     * Copies all bytes into a contiguous ByteString, which the text and substring overrides below
     * delegate to.
     */
    public final ByteString asByteString() {
        return new ByteString(toByteArray());
    }

    @Override
    public String base64() {
        return asByteString().base64();
    }

    @Override
    public String hex() {
        return asByteString().hex();
    }

    @Override
    public String utf8() {
        return asByteString().utf8();
    }

    @Override
    public ByteString toAsciiLowercase() {
        return asByteString().toAsciiLowercase();
    }

    @Override
    public ByteString substring(int beginIndex, int endIndex) {
        return asByteString().substring(beginIndex, endIndex);
    }

    @Override
    public byte getByte(int pos) {
        Util.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segmentIndex(pos);
        int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
        int segmentPos = directory[segment + segments.length];
        // Subtracts the segment's logical start and adds its array start: pos 25 in the example
        // falls in segment 1, whose logical start is 20 and array start 0, giving array index 5.
        int arrayIndex = pos - segmentOffset + segmentPos;
        return segments[segment][arrayIndex];
    }

    @Override
    public int size() {
        return directory[segments.length - 1];
    }

    @Override
    public byte[] toByteArray() {
        int byteCount = directory[segments.length - 1];
        byte[] result = new byte[byteCount];
        int pos = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            // Segment sizes are differences between consecutive cumulative offsets, with pos
            // carrying the previous offset.
            int segmentSize = nextSegmentOffset - pos;
            System.arraycopy(segments[s], segmentPos, result, pos, segmentSize);
            pos = nextSegmentOffset;
        }
        return result;
    }

    /**
     * Writes the contents of this byte string to {@code buffer}.
     */
    @Override
    public void write(Buffer buffer) {
        int pos = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            // The new segment reuses the array but is shared and not an owner, so writeTo refuses
            // it as a sink and the receiving buffer cannot overwrite bytes this string still
            // reads.
            Segment segment =
                    new Segment(segments[s], segmentPos, segmentPos + (nextSegmentOffset - pos), true, false);
            // An empty buffer gets a one-element circular list; otherwise the segment is pushed
            // after head.prev, the tail, so segment order is kept.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }

            pos = nextSegmentOffset;
        }
        buffer.size += pos;
    }

    @Override
    public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        // Out-of-range requests return false instead of throwing.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }

        for (int s = segmentIndex(offset); byteCount > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentEnd = directory[s];
            // Each pass covers at most the rest of the current segment, then advances all three
            // counters, so a range spanning segments is compared piece by piece.
            int segmentSize = Math.min(byteCount, segmentEnd - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + s];

            if (!other.rangeEquals(otherOffset, segments[s], segmentPos, segmentSize)) {
                return false;
            }

            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0
                || otherOffset > other.length - byteCount) {
            return false;
        }

        for (int s = segmentIndex(offset); byteCount > 0; s++) {
            int segmentOffset = s == 0 ? 0 : directory[s - 1];
            int segmentEnd = directory[s];
            int segmentSize = Math.min(byteCount, segmentEnd - offset);
            int segmentPos = offset - segmentOffset + directory[segments.length + s];

            if (!Util.arrayRangeEquals(
                    segments[s], segmentPos, other, otherOffset, segmentSize)) {
                return false;
            }

            offset += segmentSize;
            otherOffset += segmentSize;
            byteCount -= segmentSize;
        }

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Sizes are compared first, so the range comparison runs only over equal lengths.
            return that.size() == size() && rangeEquals(0, that, 0, size());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a string whose hash really is zero is recomputed on
        // every call.
        int result = hash;
        if (result != 0) {
            return result;
        }

        result = 1;
        // Applies the same start-at-1, multiply-by-31 formula as Arrays.hashCode to the bytes in
        // order, walking each segment's range instead of copying.
        for (int s = 0, segmentCount = segments.length, pos = 0; s < segmentCount; s++) {
            byte[] segment = segments[s];
            int segmentPos = directory[segmentCount + s];
            int nextSegmentOffset = directory[s];
            int segmentSize = nextSegmentOffset - pos;

            for (int i = segmentPos, limit = segmentPos + segmentSize; i < limit; i++) {
                result = 31 * result + segment[i];
            }

            pos = nextSegmentOffset;
        }
        hash = result;
        return result;
    }

    @Override public String toString() {
        return asByteString().toString();
    }

}

package bytes;

/** A segment of a buffer. */
public final class Segment {
    /** The byte array storing the data of this segment. */
    public final byte[] data;

    /** The read index into {@code data}. */
    public int pos;

    /** The write index into {@code data}. */
    public int limit;

    /**
     * Set to true if this segment shares its data with another instance. Such a segment may not be
     * compacted.
     */
    public boolean shared;

    /** Set to true if this segment owns its data and can be written to. */
    public boolean owner;

    /** Next segment in a circularly-linked list. */
    public Segment next;

    /** Previous segment in a circularly-linked list. */
    public Segment prev;

    public Segment() {
        // A new segment owns a fresh 8192-byte array, the same capacity that writeTo checks
        // against.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
     * list is now empty.
     */
    public Segment pop() {
        // Computed before unlinking: a lone segment points to itself, so popping it leaves an
        // empty list and returns null.
        Segment result = next != this
                ? next
                : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list. Returns the pushed
     * segment.
     */
    public Segment push(Segment segment) {
        // This segment must already be linked, because a null next would throw here.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /** Returns a new segment that shares the underlying data with this segment. */
    public Segment sharedCopy() {
        // The source is marked shared as well, so writeTo refuses to compact either copy while
        // both read the same array.
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}.
     */
    public void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) {
            throw new IllegalArgumentException();
        }
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) {
                throw new IllegalArgumentException();
            }
            // Compaction reclaims only the pos bytes already read. With pos 1000, limit 8000 and
            // byteCount 1100, 9100 exceeds 8192 but 7000 + 1100 = 8100 fits, so the data moves to
            // 0..7000 and is then written at 7000.
            if (sink.limit + byteCount - sink.pos > 8192) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        // Nothing checks this segment's readable count, so byteCount must not exceed limit - pos.
        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }

}

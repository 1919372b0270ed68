package bytes;

/**
 * Bytes held in a circularly-linked list of segments, read from head onward.
 */
public final class Buffer {
    /** The first segment, or null when the buffer is empty. */
    public Segment head;

    /** The number of readable bytes over all segments. */
    public long size;
}

package bytes;

import java.io.Closeable;
import java.io.IOException;

/** Supplies a stream of bytes. */
public interface Source extends Closeable {
    /**
     * Reads at most {@code byteCount} bytes from this source into {@code sink}.
     */
    long read(Buffer sink, long byteCount) throws IOException;

    /** Returns the timeout for this source. */
    Timeout timeout();

    /** Closes this source. */
    @Override void close() throws IOException;
}

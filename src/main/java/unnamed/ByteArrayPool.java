/*
 * Recycles byte arrays to cut allocations, capped by a total byte limit. Released arrays sit in
 * two lists holding the same arrays: one sorted by length so getBuf finds the smallest fit, and
 * one in release order so releaseBuf evicts the oldest first. currentSize is the summed length of
 * the pooled arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {

    public final List<byte[]> buffersByLastUse = new ArrayList();
    public final List<byte[]> buffersBySize = new ArrayList(64);

    public int currentSize = 0;
    public final int sizeLimit;

    public static final Comparator<byte[]> SIZE_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Scans from the shortest array, so it returns the smallest pooled one of at least len, which
     * may be longer than asked. For example, with lengths 4 and 16 pooled, getBuf(8) returns the
     * 16. With none large enough, a new array of exactly len is made.
     */
    public synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] value = (byte[])buffersBySize.get(i);
            if (value.length >= len) {
                currentSize -= value.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(value);
                return value;
            }
        }
        return new byte[len];
    }

    public void releaseBuf(byte[] buf) {
        synchronized(this) {
            if (buf != null) {
                // Null arrays and arrays longer than the whole limit are not pooled.
                if (buf.length <= sizeLimit) {
                    buffersByLastUse.add(buf);
                    // A miss returns minus the insertion point minus one, which is turned back
                    // into the index that keeps the list sorted. For example, lengths [4, 16] and
                    // a new 8 give -2, so index 1.
                    int indexInsert = Collections.binarySearch(buffersBySize, buf, SIZE_COMPARATOR);
                    if (indexInsert < 0) {
                        indexInsert = -indexInsert - 1;
                    }
                    buffersBySize.add(indexInsert, buf);
                    currentSize += buf.length;
                    synchronized(this) {
                        // Drop the oldest released buffers until the pool fits its limit
                        while(currentSize > sizeLimit) {
                            // Index 0 is the earliest release. For example, with limit 20 and 16
                            // bytes pooled, releasing an 8 makes 24, so the oldest array is
                            // dropped.
                            byte[] removedBuf = buffersByLastUse.remove(0);
                            buffersBySize.remove(removedBuf);
                            currentSize -= removedBuf.length;
                        }
                    }
                    return;
                }
            }
        }
    }
}

/*
 * Writes and reads keyed entries in an Android Parcel. Each entry is a length int, a key int, then
 * its payload, and the length counts from the length int to the entry's end. startMarker and
 * endMarker frame entries while writing, seekToKey scans those frames while reading, and
 * openNested gives a child stream over the same parcel.
 */
package garteto;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public class ParcelWriter extends ParcelStream {

    private final Parcel parcel;

    private final int startPosition;
    private final int endPosition;
    private final String indent;

    /**
     * Maps each marker key to the offset of its length placeholder, so endMarker can go back and
     * patch it.
     */
    private final SparseIntArray markers = new SparseIntArray();
    private int currentMarker = -1;
    private int readPosition = 0;

    ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent) {
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        readPosition = startPosition;
        this.indent = indent;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    /**
     * Each pass reads a frame and moves readPosition past it. For a frame at 100 holding 20 bytes,
     * it reads 20 and the key and moves to 120; on a match it returns 108, where the payload
     * starts. Later calls resume from readPosition.
     */
    private int findEntry(int key) {
        while (readPosition < endPosition) {
            parcel.setDataPosition(readPosition);
            int length = parcel.readInt();
            int nextKey = parcel.readInt();
            readPosition += length;
            if (nextKey == key) {
                return parcel.dataPosition();
            }
        }

        return -1;
    }

    @Override
    public boolean seekToKey(int key) {
        int position = findEntry(key);
        if (position == -1) {
            return false;
        } else {
            parcel.setDataPosition(position);
            return true;
        }
    }

    @Override
    public void startMarker(int marker) {
        // Closing any open entry first means each startMarker call also gets the previous entry's
        // length patched.
        endMarker();
        currentMarker = marker;
        markers.put(marker, parcel.dataPosition());
        writeInt(0);
        writeInt(marker);
    }

    @Override
    public void endMarker() {
        if (currentMarker >= 0) {
            int start = markers.get(currentMarker);
            int position = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(position - start);
            parcel.setDataPosition(position);
        }
    }

    @Override
    protected ParcelStream openNested() {
        int start = parcel.dataPosition();
        // After a seek, readPosition marks the end of the found entry, so the child is bounded by
        // it; with no seek yet, the child inherits this stream's end.
        return new ParcelWriter(parcel, start, readPosition == startPosition ? endPosition : readPosition, indent + "  ");
    }

    @Override
    public void writeBytes(byte[] bytes) {
        // A count of -1 marks null so readBytes can return null; otherwise the count sizes the
        // array that readByteArray fills.
        if (bytes != null) {
            parcel.writeInt(bytes.length);
            parcel.writeByteArray(bytes);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeString(String val) {
        parcel.writeString(val);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public byte[] readBytes() {
        int length = parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = getClass().getClassLoader();
        return parcel.readParcelable(classLoader);
    }

}

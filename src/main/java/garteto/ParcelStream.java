package garteto;

import android.os.Parcelable;

/**
 * A stream of keyed entries: each entry is opened with startMarker and closed with endMarker,
 * and found again with seekToKey.
 */
public abstract class ParcelStream {

    public abstract boolean seekToKey(int key);

    public abstract void startMarker(int marker);

    public abstract void endMarker();

    /**
     * Protected, so only subclasses reach a nested stream.
     */
    protected abstract ParcelStream openNested();

    public abstract void writeBytes(byte[] bytes);

    public abstract void writeInt(int val);

    public abstract void writeString(String val);

    public abstract void writeParcelable(Parcelable parcelable);

    public abstract int readInt();

    public abstract String readString();

    public abstract byte[] readBytes();

    public abstract <T extends Parcelable> T readParcelable();
}

/*
 * Tests three garteto helpers in isolation. VolumeObserver reports the music volume as a ratio of
 * its maximum through a callback into `reported`: once on start, and again on a change only when
 * the volume really moved. Start and stop register and remove a content observer on
 * Settings.System. ParcelWriter writes values grouped under integer keys and, when read from
 * position 0, seeks forward to a key, so a key behind the position or absent gives false; a nested
 * stream keeps its keys apart from the outer ones. StringLookup reads a resource by path or
 * returns the given default.
 */
package garteto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * JUnit builds a new test instance for each test, so this list starts empty every time.
     */
    private final List<Float> reported = new ArrayList<>();

    private VolumeObserver observer(AudioManager audio) {
        // Volume 5 is set before the observer exists, so the first report is known; flag 0 shows
        // no volume UI.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        return new VolumeObserverFactory().create(new Handler(Looper.getMainLooper()), context,
                new VolumeRatioCalculatorFactory().createCalculator(), reported::add);
    }

    @Test
    public void volumeObserverReportsTheMusicRatioAtStartAndOnChange() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        VolumeObserver observer = observer(audio);
        observer.start();
        float max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Float division: with a maximum of 15 the first value would be 5/15 ≈ 0.333.
        assertEquals(List.of(5 / max), reported);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0);
        // Called directly, as the content resolver would call it after a settings change.
        observer.onChange(false);
        assertEquals(List.of(5 / max, 10 / max), reported);

        observer.stop();
        // stop removes the observer from Settings.System again.
        assertTrue(shadowOf(context.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void volumeObserverIsSilentWhenTheVolumeDidNotChange() {
        VolumeObserver observer = observer((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        observer.start();
        assertFalse(shadowOf(context.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
        // The volume is still 5, so nothing new is reported and the list keeps its one value.
        observer.onChange(false);
        assertEquals(1, reported.size());
    }

    private static ParcelWriter reader(Parcel parcel) {
        // The writer leaves the position at the end of its data; rewinding lets the reader start
        // at the first key.
        parcel.setDataPosition(0);
        return new ParcelWriter(parcel);
    }

    @Test
    public void parcelWriterFindsKeyedEntriesAgain() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.startMarker(1);
        writer.writeInt(42);
        writer.startMarker(2);
        writer.writeString("gift");
        writer.writeBytes(new byte[] {1, 2, 3});
        writer.startMarker(3);
        writer.writeParcelable(new Intent("open"));
        writer.endMarker();

        ParcelWriter reader = reader(parcel);
        // Passes over key 1 and its int to reach key 2.
        assertTrue(reader.seekToKey(2));
        assertEquals("gift", reader.readString());
        // Several values can sit under one key and are read back in the order they were written.
        assertArrayEquals(new byte[] {1, 2, 3}, reader.readBytes());
        assertTrue(reader.seekToKey(3));
        assertEquals("open", reader.<Intent>readParcelable().getAction());
        // Seeking only moves forward, and key 1 is already behind, so this gives false.
        assertFalse(reader.seekToKey(1));
        reader = reader(parcel);
        // A new reader back at position 0 finds key 1 again.
        assertTrue(reader.seekToKey(1));
        assertEquals(42, reader.readInt());
        // A key that was never written gives false.
        assertFalse(reader.seekToKey(9));
        parcel.recycle();
    }

    @Test
    public void parcelWriterKeepsNullApartFromEmptyBytesAndNestsStreams() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.startMarker(1);
        writer.writeBytes(null);
        // null and an empty array are written differently, so they read back as null and as a
        // zero-length array.
        writer.writeBytes(new byte[0]);
        writer.startMarker(2);
        // Keys 20 and 21 live inside the block of outer key 2 and are closed by the nested
        // stream's own endMarker.
        ParcelStream nested = writer.openNested();
        nested.startMarker(20);
        nested.writeInt(7);
        nested.startMarker(21);
        nested.writeString("inner");
        nested.endMarker();
        writer.endMarker();
        writer.startMarker(3);
        writer.writeInt(8);
        writer.endMarker();

        ParcelWriter reader = reader(parcel);
        assertTrue(reader.seekToKey(1));
        assertNull(reader.readBytes());
        assertArrayEquals(new byte[0], reader.readBytes());
        assertTrue(reader.seekToKey(2));
        ParcelStream inner = reader.openNested();
        // The nested seek passes over key 20 and its int.
        assertTrue(inner.seekToKey(21));
        assertEquals("inner", inner.readString());
        // The nested stream stops at the end of its block and never sees the outer key 3.
        assertFalse(inner.seekToKey(3));
        // The outer reader continues past the whole nested block to key 3.
        assertTrue(reader.seekToKey(3));
        assertEquals(8, reader.readInt());
        parcel.recycle();
    }

    @Test
    public void stringLookupResolvesAResourceOrTheDefault() {
        // The path is a resource on the test classpath; a missing one yields the default instead
        // of failing.
        assertEquals("Gift cards for coins", StringLookup.resolve("garteto/lookup.txt", "none"));
        assertEquals("none", StringLookup.resolve("garteto/missing.txt", "none"));
    }
}

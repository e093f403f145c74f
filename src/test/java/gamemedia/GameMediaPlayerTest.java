/*
 * Covers GameMediaHandler in its media roles: an audio backend over a MediaPlayer and
 * WrappedPlayer, a track selector over SampleQueues, a manifest parser, a data-source factory and
 * an event poster. The player checks run against Robolectric's ShadowMediaPlayer, whose
 * preparation and seek results arrive through the main looper, so those steps are followed by
 * idleMainLooper.
 */
package gamemedia;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.media.*;
import android.net.Uri;
import android.os.*;
import app.chat.util.GameMediaHandler;
import audiocontext.AudioContext;
import audioplayer.*;
import audiosource.PlayerSource;
import datasource.*;
import events.Event;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import sampling.SampleQueue;
import streaming.Manifest;

/** Issue 11: the audio player backend and the media-player parts. */
@RunWith(RobolectricTestRunner.class)
public class GameMediaPlayerTest {
    private static void media(String url, int duration) {
        // Registers fake media for this URL with the given duration; a duration of -1 is what the
        // backend later reads as a live stream.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    @Test
    public void audioBackend() {
        media("https://a/b.mp3", 5000);
        media("https://a/live", -1);
        PlaybackParams[] speed = {new PlaybackParams()}; // as on a device: setting a speed plays
        // The subclass keeps the last PlaybackParams so the speed applied by start can be read
        // back.
        MediaPlayer player = new MediaPlayer() {
            @Override public PlaybackParams getPlaybackParams() { return speed[0]; }
            @Override public void setPlaybackParams(PlaybackParams p) { speed[0] = p; start(); }
        };
        ShadowMediaPlayer shadow = Shadow.extract(player);
        AudioPlayersPlugin plugin = new AudioPlayersPlugin();
        plugin.context = RuntimeEnvironment.getApplication();
        WrappedPlayer wrapped = new WrappedPlayer(plugin);
        GameMediaHandler backend = new GameMediaHandler(player, wrapped);
        backend.setSource(new PlayerSource("https://a/b.mp3"));
        backend.prepare();
        ShadowLooper.idleMainLooper();
        // The duration comes back boxed once preparation has completed.
        assertEquals(Integer.valueOf(5000), backend.getDuration());
        assertFalse(backend.isLiveStream());
        wrapped.rate = 1.5f;
        // start applies the WrappedPlayer's rate of 1.5 as the playback speed.
        backend.start();
        assertEquals(1.5f, speed[0].getSpeed(), 0f);
        assertEquals(STARTED, shadow.getState());
        backend.seekTo(1200);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1200), backend.getCurrentPosition());
        backend.pause();
        assertEquals(PAUSED, shadow.getState());
        backend.setVolume(0.2f, 0.4f);
        // Left and right volumes are set separately; the right one is checked.
        assertEquals(0.4f, shadow.getRightVolume(), 0f);
        backend.setLooping(true);
        assertTrue(player.isLooping());
        backend.updateContext(new AudioContext(true, AudioAttributes.USAGE_GAME, AudioAttributes.CONTENT_TYPE_MUSIC));
        // Updating the audio context with its first flag true leads to a wake lock being created.
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        backend.stop();
        backend.setSource(new PlayerSource("https://a/live"));
        backend.prepare();
        ShadowLooper.idleMainLooper();
        // A -1 duration reads as null and marks a live stream.
        assertNull(backend.getDuration());
        assertTrue(backend.isLiveStream());
        backend.reset();
        assertEquals(IDLE, shadow.getState());
        backend.release();
        assertEquals(END, shadow.getState());
        // The error listener reports an unknown error as handled by returning true.
        assertTrue(new zalrenia.ErrorSuppressor().onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0));
    }

    @Test
    public void track() {
        SampleQueue[] queues = {new SampleQueue(), new SampleQueue(), new SampleQueue()};
        // Track ids map to queues by position, and id 1 appears twice.
        GameMediaHandler output = new GameMediaHandler(queues, new int[] {1, 2, 1});
        // The first queue with a matching id is returned, not the later duplicate.
        assertSame(queues[0], output.track(1));
        assertSame(queues[1], output.track(2));
        // An id with no queue gets a dummy output instead of null.
        assertTrue(output.track(3) instanceof extractor.DummyTrackOutput);
    }

    @Test
    public void parse() throws Exception {
        app.loader.TypeTaggedHandler xml = new app.loader.TypeTaggedHandler(20);
        Uri uri = Uri.parse("https://m");
        byte[] doc = "<m><s k='a'/><s k='b'/><s k='c'/></m>".getBytes();
        // With no index list, every stream element in the document is kept.
        assertEquals(3, ((Manifest) new GameMediaHandler(null, xml).parse(uri, new DataSourceStream(new ByteArrayInputStream(doc)))).streams.size());
        // An index list picks streams by position and in its own order, so 2 then 0 gives c then
        // a.
        Manifest some = (Manifest) new GameMediaHandler(Arrays.asList(2, 0), xml).parse(uri, new DataSourceStream(new ByteArrayInputStream(doc)));
        assertEquals("c a", ((Map<?, ?>) some.streams.get(0)).get("k") + " " + ((Map<?, ?>) some.streams.get(1)).get("k"));
    }

    @Test
    public void createDataSource() {
        GameMediaHandler factory = new GameMediaHandler(RuntimeEnvironment.getApplication());
        ContextDataSource one = (ContextDataSource) factory.createDataSource();
        assertSame(RuntimeEnvironment.getApplication(), one.context);
        assertTrue(one.upstream instanceof HttpDataSourceFactory.HttpDataSource);
        // Each data source gets its own upstream HTTP source.
        assertNotSame(one.upstream, ((ContextDataSource) factory.createDataSource()).upstream);
    }

    @Test
    public void postEvent() {
        List<Object> got = new ArrayList<>();
        events.EventHandler listener = (code, payload) -> got.add(code + ":" + payload + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        new GameMediaHandler(listener, new Handler(Looper.getMainLooper())).postEvent(new Event(7, "buffering"));
        // Posting does not call the listener directly; it runs on the main looper once that is
        // idled.
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("7:buffering:true"), got);
    }
}

package gamemedia;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import app.chat.util.GameMediaHandler;
import audiocontext.AudioContext;
import audioplayer.AudioPlayersPlugin;
import audioplayer.WrappedPlayer;
import audiosource.PlayerSource;
import datasource.*;
import events.Event;
import extractor.DummyTrackOutput;
import java.io.ByteArrayInputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;
import parsing.StreamParser;
import sampling.SampleQueue;
import streaming.Manifest;

/** GameMediaHandler's media roles: the audio player backend and the media-player parts (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class GameMediaPlayerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void audioBackendDrivesTheMediaPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://a/b.mp3"), new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://a/live"), new ShadowMediaPlayer.MediaInfo(-1, 0));
        PlaybackParams[] speed = {new PlaybackParams()};
        // Robolectric's player has no playback params: these do as a device does (a speed plays).
        MediaPlayer player = new MediaPlayer() {
            @Override public PlaybackParams getPlaybackParams() { return speed[0]; }
            @Override public void setPlaybackParams(PlaybackParams p) { speed[0] = p; start(); }
        };
        ShadowMediaPlayer shadow = Shadow.extract(player);
        AudioPlayersPlugin plugin = new AudioPlayersPlugin();
        plugin.context = ctx;
        WrappedPlayer wrapped = new WrappedPlayer(plugin);
        GameMediaHandler backend = new GameMediaHandler(player, wrapped);
        backend.setSource(new PlayerSource("https://a/b.mp3"));
        assertEquals(ShadowMediaPlayer.State.INITIALIZED, shadow.getState());
        backend.prepare();
        ShadowLooper.idleMainLooper();
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadow.getState());
        assertEquals(Integer.valueOf(5000), backend.getDuration());
        assertFalse(backend.isLiveStream());
        wrapped.rate = 1.5f;
        backend.start();
        assertEquals(1.5f, speed[0].getSpeed(), 0f);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        backend.seekTo(1200);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(1200), backend.getCurrentPosition());
        backend.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadow.getState());
        backend.setVolume(0.2f, 0.4f);
        assertEquals(0.4f, shadow.getRightVolume(), 0f);
        backend.setLooping(true);
        assertTrue(player.isLooping());
        backend.updateContext(new AudioContext(true, AudioAttributes.USAGE_GAME, AudioAttributes.CONTENT_TYPE_MUSIC));
        assertNotNull(ShadowPowerManager.getLatestWakeLock());
        backend.stop();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadow.getState());
        backend.setSource(new PlayerSource("https://a/live"));
        backend.prepare();
        ShadowLooper.idleMainLooper();
        assertNull(backend.getDuration());
        assertTrue(backend.isLiveStream());
        backend.reset();
        assertEquals(ShadowMediaPlayer.State.IDLE, shadow.getState());
        backend.release();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }

    @Test
    public void trackGivesTheFirstMatchingQueueElseADummy() {
        SampleQueue audio = new SampleQueue(), video = new SampleQueue(), second = new SampleQueue();
        GameMediaHandler output = new GameMediaHandler(new SampleQueue[] {audio, video, second}, new int[] {1, 2, 1});
        assertSame(audio, output.track(1));
        assertSame(video, output.track(2));
        assertTrue(output.track(3) instanceof DummyTrackOutput);
    }

    @Test
    public void parseFiltersTheManifestToTheStreamKeys() throws Exception {
        StreamParser inner = (uri, in) -> new Manifest(uri.toString(), Arrays.asList("a", "b", "c"));
        DataSourceStream in = new DataSourceStream(new ByteArrayInputStream(new byte[0]));
        Manifest all = (Manifest) new GameMediaHandler(new ArrayList<Integer>(), inner).parse(Uri.parse("https://m"), in);
        assertEquals(Arrays.asList("a", "b", "c"), all.streams);
        Manifest some = (Manifest) new GameMediaHandler(Arrays.asList(2, 0), inner).parse(Uri.parse("https://m"), in);
        assertEquals(Arrays.asList("c", "a"), some.streams);
    }

    @Test
    public void createDataSourceWrapsAFreshUpstreamEachTime() {
        GameMediaHandler factory = new GameMediaHandler(ctx);
        ContextDataSource one = (ContextDataSource) factory.createDataSource();
        ContextDataSource two = (ContextDataSource) factory.createDataSource();
        assertSame(ctx.getApplicationContext(), one.context);
        assertTrue(one.upstream instanceof HttpDataSourceFactory.HttpDataSource);
        assertNotSame(one.upstream, two.upstream);
    }

    @Test
    public void postEventReachesTheListenerOnTheHandlerThread() {
        List<Object> got = new ArrayList<>();
        events.EventHandler listener = (code, payload) -> got.add(code + ":" + payload + ":" + (Looper.myLooper() == Looper.getMainLooper()));
        new GameMediaHandler(listener, new Handler(Looper.getMainLooper())).postEvent(new Event(7, "buffering"));
        assertTrue(got.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.singletonList("7:buffering:true"), got);
    }
}

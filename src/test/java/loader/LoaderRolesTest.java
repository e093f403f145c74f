/*
 * Exercises one TypeTaggedHandler class that takes on a different role depending on the integer
 * passed to its constructor: manifest parser, model-loader factory, stream encoder, key pool,
 * provider, hover handler and web-settings forwarder. Each test builds a handler with one tag and
 * the collaborator that role needs, then checks the visible result on that collaborator. The tests
 * run under Robolectric, so the application context comes from RuntimeEnvironment. Work posted to
 * the main looper only runs when a test idles the shadow looper explicitly.
 */
package loader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallReceiver;
import app.loader.TypeTaggedHandler;
import appcontext.ContextHolder;
import bufferpool.ArrayBufferPool;
import com.bumptech.glide.load.data.AssetPathFetcher;
import datasource.DataSourceStream;
import java.io.*;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import keys.CacheKey;
import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.MenuModel;
import modelloader.MultiLoaderFactory;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parsererror.ParserFailure;
import request.RequestContext;
import streaming.Manifest;

@RunWith(RobolectricTestRunner.class)
public class LoaderRolesTest {
    Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Tag 20 parses the stream as a manifest for a fixed uri; the uri is passed in so the tests
     * can check that it is copied onto the result.
     */
    Object parse(InputStream in) throws IOException {
        return new TypeTaggedHandler(20).parse(Uri.parse("http://127.0.0.1/m.mpd"), new DataSourceStream(in));
    }

    @Test
    public void parseReadsStreamsAndSortsErrors() throws IOException {
        Manifest m = (Manifest) parse(new ByteArrayInputStream("<MPD><Period id=\"1\"/><Period id=\"2\"/></MPD>".getBytes()));
        assertEquals(2, m.streams.size());
        assertEquals("http://127.0.0.1/m.mpd", m.uri);
        final IOException boom = new IOException("read");
        try {
            // Every read throws the same instance, so the assertSame below shows that the handler
            // rethrows the original IOException rather than wrapping it.
            parse(new InputStream() { public int read() throws IOException { throw boom; } });
            fail();
        } catch (IOException e) {
            assertSame(boom, e);
        }
        try {
            // Markup with an unclosed element must surface as ParserFailure, kept apart from the
            // I/O failure above.
            parse(new ByteArrayInputStream("<MPD><a></MPD>".getBytes()));
            fail();
        } catch (ParserFailure e) {
        }
    }

    @Test
    public void buildGivesEachLoaderAndItsFetcher() throws Exception {
        MultiLoaderFactory factory = new MultiLoaderFactory();
        // Only a Uri-to-InputStream loader is registered here; the factory.build call at the end
        // of this test relies on this registration to find a loader for file uris.
        factory.append(Uri.class, InputStream.class, new TypeTaggedHandler(4, ctx.getContentResolver()));
        AssetPathFetcher asset = (AssetPathFetcher) new TypeTaggedHandler(1, ctx.getAssets()).build(factory)
                .buildFetcher(Uri.parse("file:///android_asset/img/a.png"));
        assertEquals("img/a.png", asset.path);
        assertNotNull(new TypeTaggedHandler(2).build(factory).buildFetcher("https://127.0.0.1/a.png"));
        // In the same role an https url yields a fetcher but an ftp scheme yields none.
        assertNull(new TypeTaggedHandler(2).build(factory).buildFetcher("ftp://127.0.0.1/a.png"));
        com.bumptech.glide.load.data.LocalUriFetcher res = (com.bumptech.glide.load.data.LocalUriFetcher)
                new TypeTaggedHandler(3, ctx.getResources()).build(factory).buildFetcher(tech.sud.gip.R.layout.fsm_mgp_game_running_sud_test_logo);
        assertEquals("android.resource://com.pelbemex.sdxh/layout/fsm_mgp_game_running_sud_test_logo", res.uri.toString());
        // Three known bytes let available() confirm that the fetched stream reads the whole temp
        // file.
        File f = File.createTempFile("img", ".bin");
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        InputStream in = (InputStream) factory.build(Uri.class, InputStream.class).buildFetcher(Uri.fromFile(f)).loadData();
        assertEquals(3, in.available());
        in.close();
    }

    @Test
    public void encodeCopiesAndAlwaysReturnsTheBuffer() throws IOException {
        ArrayBufferPool pool = new ArrayBufferPool();
        TypeTaggedHandler encoder = new TypeTaggedHandler(8, pool);
        File f = File.createTempFile("enc", ".bin");
        // 100000 bytes is more than one 65536-byte buffer holds, so the copy has to loop over
        // several reads.
        assertTrue(encoder.encode(new ByteArrayInputStream(new byte[100000]), f, null));
        assertEquals(100000, f.length());
        // Asking for at least 1 byte gets back the 65536-byte array the encoder returned, which
        // shows the encoder pooled its buffer.
        byte[] buf = (byte[]) pool.acquire(byte[].class, 1);
        assertEquals(65536, buf.length);
        pool.release(buf);
        // A path under a regular file cannot be opened, so encode returns false; the assertSame
        // after it shows the buffer still went back to the pool on this failing path.
        assertFalse(encoder.encode(new ByteArrayInputStream(new byte[1]), new File(f, "not-a-dir"), null));
        assertSame(buf, pool.acquire(byte[].class, 1));
    }

    @Test
    public void recycleBufferAndGet() {
        TypeTaggedHandler keys = new TypeTaggedHandler(19);
        CacheKey key = new CacheKey();
        key.model = "m";
        key.value = "v";
        // Tag 19 clears the key's fields and queues the key on its target deque for reuse.
        keys.recycleBuffer(key);
        assertNull(key.model);
        assertSame(key, ((ArrayDeque<?>) keys.target).peek());
        TypeTaggedHandler provider = new TypeTaggedHandler(9, new ContextHolder(ctx));
        RequestContext a = (RequestContext) provider.get();
        // Each get builds a new RequestContext around the context held by the ContextHolder.
        assertNotSame(a, provider.get());
        assertSame(ctx, a.context);
    }

    @Test
    public void profileInstallResultBecomesTheResultCode() {
        final AtomicInteger code = new AtomicInteger(-1);
        // The final receiver of an ordered broadcast runs after the others and reads the result
        // code they left; it only fires once the main looper is idled.
        ctx.sendOrderedBroadcast(new Intent(ProfileInstallReceiver.ACTION_INSTALL_PROFILE), null, new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { code.set(getResultCode()); }
        }, null, 0, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, code.get());
    }

    @Test
    public void hoverOpensSubmenuAfterDelayAndExitCancels() {
        CascadingPopup popup = new CascadingPopup();
        MenuModel root = new MenuModel();
        MenuModel sub = new MenuModel();
        MenuModel other = new MenuModel();
        MenuItemModel item = new MenuItemModel(sub);
        root.items.add(item);
        // Two menus are shown, so position 1 holds other; opening the submenu for item takes that
        // position.
        popup.show(root);
        popup.show(other);
        TypeTaggedHandler hover = new TypeTaggedHandler(10, popup);
        // An enter followed by an exit with no item must cancel the pending open, so after 300 ms
        // the shown list is unchanged.
        hover.onItemHoverEnter(root, item);
        hover.onItemHoverExit(root, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(2, popup.shownMenus.size());
        hover.onItemHoverEnter(root, item);
        // At 100 ms the submenu is not open yet, and at 250 ms in total it is, so the delay lies
        // between those times; the list stays at two entries because sub replaces other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(other, popup.shownMenus.get(1).menu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertSame(sub, popup.shownMenus.get(1).menu);
        assertEquals(2, popup.shownMenus.size());
    }

    @Test
    public void webSettingsReachTheBoundary() {
        final Object[] set = new Object[2];
        // Tag 11 forwards each settings call to the boundary interface; the array records each
        // argument in its own slot.
        TypeTaggedHandler settings = new TypeTaggedHandler(11, new WebSettingsBoundaryInterface() {
            public void setPaymentRequestEnabled(boolean enabled) { set[0] = enabled; }
            public void setWebauthnSupport(int support) { set[1] = support; }
        });
        settings.setPaymentRequestEnabled(true);
        settings.setWebauthnSupport(2);
        assertEquals(Arrays.asList(true, 2), Arrays.asList(set));
    }
}

/*
 * Checks MyImageView against a local HTTP server that serves one PNG from the app's resources. A
 * good path ends with the picture shown, while a 404 leaves the view with no drawable. Each load
 * waits on a latch the server releases once it has answered, then the test pumps the main looper
 * so the posted display step runs.
 */
package com.dradetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest
{
    private HttpServer server;
    private final CountDownLatch answered = new CountDownLatch(1);

    /** Serves tp1.png at /tp1.png; any other path answers 404. */
    @Before
    public void serve() throws Exception
    {
        final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/tp1.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/tp1.png");
            // A length of -1 sends no body, so the 404 leaves nothing to decode.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
            // This runs after the reply is closed, so when await returns the view's thread has its
            // response but may not yet have decoded it or posted the result.
            answered.countDown();
        });
        server.start();
    }

    @After
    public void stop()
    {
        server.stop(0);
    }

    private MyImageView load(String path) throws Exception
    {
        MyImageView view = new MyImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageURL("http://127.0.0.1:" + server.getAddress().getPort() + path);
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        return view;
    }

    @Test
    public void showsThePictureAtTheUrl() throws Exception
    {
        MyImageView view = load("/tp1.png");
        // Polls up to 500 times at 10 ms, about 5 s, idling the main looper each time so the
        // posted setImageBitmap can run.
        for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(16, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void failedLoadLeavesTheViewEmpty() throws Exception
    {
        MyImageView view = load("/missing.png");
        // Gives the loading thread time to fail; idling then runs anything it might have posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
    }
}

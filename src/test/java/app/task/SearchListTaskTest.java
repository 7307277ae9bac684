/*
 * Feeds SearchListTask three JSON bodies from a local server: two full birds, a list whose second
 * entry lacks its fields, and a 404. doInBackground is called directly on the test thread, so
 * parsing runs synchronously and only the task's failed flag and sounds list are checked.
 */
package app.task;

import static org.junit.Assert.*;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchListTaskTest {

    @Test
    public void parsesRemoteItemsAndKeepsThoseBeforeAnError() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The fields that a full bird needs here: id, nome, descricao and nomeCientifico.
        String bird = "{\"id\":\"%s\",\"nome\":\"%s\",\"descricao\":\"d\",\"nomeCientifico\":\"s\"}";
        server.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            byte[] body = ("[" + String.format(bird, "a1", "Sabia") + ","
                    + (p.equals("/bad") ? "{\"id\":\"b2\"}" : String.format(bird, "b2", "Tiziu")) + "]").getBytes();
            // /missing still sends the full body, but with status 404.
            ex.sendResponseHeaders(p.equals("/missing") ? 404 : 200, body.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(body); }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Activity activity = Robolectric.setupActivity(Activity.class);
        try {
            // A new task for each URL, so failed and sounds start fresh.
            SearchListTask task = new SearchListTask(activity);
            task.doInBackground(new String[] {base + "/list"});
            assertFalse(task.failed);
            assertEquals(2, task.sounds.size());
            assertEquals("a1", task.sounds.get(0).key);
            assertEquals("Tiziu", task.sounds.get(1).name);

            task = new SearchListTask(activity);
            task.doInBackground(new String[] {base + "/bad"});
            assertTrue(task.failed);
            // The first bird parsed before the bad entry is kept although failed is set.
            assertEquals(1, task.sounds.size());

            task = new SearchListTask(activity);
            task.doInBackground(new String[] {base + "/missing"});
            assertTrue(task.failed);
            // A 404 sets failed and leaves sounds null, not an empty list.
            assertNull(task.sounds);
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0);
        }
    }
}

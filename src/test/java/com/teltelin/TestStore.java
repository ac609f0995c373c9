/*
 * A JUnit rule that starts a MockWebServer before each test and shuts it down after. Its
 * dispatcher records each request as method and path, then picks an answer by path prefix: the
 * template list for store "4", Status "400" for other template fetches, setTemplateAnswer for
 * saves and 404 for anything else. Static helpers write the login state and read the settings row
 * back, and waitFor drives the main looper until an asynchronous answer lands.
 */
package com.teltelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.teltelin.bahaquote_database.DataBaseHandler;
import com.teltelin.bahaquote_database.DataBaseHelper;
import com.teltelin.bahaquotepro.R;
import com.teltelin.retroapi.ApiFactory;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * A store's web API for the tests: three templates, the second one selected (the list asked for
 * without store "4" answers Status "400", as the stand-in does with no storeid). It records every
 * request, and what settemplate answers is set by the test. Before each test the app is left as
 * a login of store "4" leaves it, pointed at this server.
 */
public class TestStore extends ExternalResource {
    private final MockWebServer server = new MockWebServer();
    /**
     * Written from the server's threads while the test thread reads it, hence the copy-on-write
     * list.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * volatile because a test sets it while the dispatcher reads it on another thread; it defaults
     * to a 200 with Status "200".
     */
    public volatile MockResponse setTemplateAnswer = json("{\"Status\":\"200\"}");

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getMethod() + " " + request.getPath());
                // Checked before the general gettemplate prefix, which would otherwise catch store
                // "4" too.
                if (request.getPath().startsWith("/webapi/invoice/gettemplate?storeid=4")) {
                    return json("{\"Status\":\"200\",\"TemplateIDSelected\":2,\"TemplateList\":["
                            + template(1) + "," + template(2) + "," + template(3) + "]}");
                }
                if (request.getPath().startsWith("/webapi/invoice/gettemplate")) {
                    return json("{\"Status\":\"400\",\"Message\":\"storeid is required\"}");
                }
                if (request.getPath().startsWith("/webapi/invoice/settemplate")) {
                    return setTemplateAnswer;
                }
                // Unmatched paths, including previewimg and the /img/ addresses, get 404, so the
                // preview test sees no_image_available.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Runs after start, since url needs the bound port; the "/webapi/" base ends in "/", as
        // Retrofit requires.
        login(server.url("/webapi/").toString());
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private String template(int id) {
        // TemplateID is sent as a string and TemplateURL as an absolute address on this server.
        return "{\"TemplateID\":\"" + id + "\",\"TemplateURL\":\"" + server.url("/img/" + id) + "\"}";
    }

    public static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    public static void login(String baseUrl) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the next preference read already sees store "4" and the
        // server address.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("storeid", "4").putString("userid", "7")
                .putString(ApiFactory.BASE_URL_KEY, baseUrl).commit();
        ContentValues row = new ContentValues();
        row.put("StoreID", "4");
        row.put("InvoiceTemplete", "1");
        // CurName "$" is the currency the row tests expect before each total.
        row.put("CurName", "$");
        // Each call inserts another row, and try-with-resources closes the connection.
        try (SQLiteDatabase db = database()) {
            db.insert("settings", null, row);
        }
    }

    public static SQLiteDatabase database() {
        // Opens through the app's helper at the app's version, so the schema is created or
        // upgraded exactly as the app would do it.
        return new DataBaseHelper(RuntimeEnvironment.getApplication(), DataBaseHandler.DATABASE_NAME, null,
                DataBaseHandler.DATABASE_VERSION).getWritableDatabase();
    }

    public static String savedTemplate() {
        try (SQLiteDatabase db = database();
             Cursor cursor = db.rawQuery("SELECT InvoiceTemplete FROM settings WHERE StoreID = '4'", null)) {
            // When there is no store "4" row, getString on the empty cursor throws and fails the
            // test.
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    public boolean requested(String request) {
        // Matches the whole "METHOD path" string with its query, for example "POST
        // /webapi/invoice/settemplate?storeid=4&templateID=2&colorCode=008000".
        return requests.contains(request);
    }

    /** The save reached this server as request; the row holds template and the screen says so. */
    public void assertSaved(Activity screen, String request, String template) throws InterruptedException {
        // The snackbar appears only after the save answer is handled, so waiting for it puts the
        // checks after the asynchronous save.
        waitFor(() -> screen.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertTrue(requested(request));
        assertEquals(template, savedTemplate());
        assertEquals(screen.getString(R.string.templatemsg),
                ((TextView) screen.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    /** Runs the main looper until the condition holds; the web API answers on OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs the tasks posted to the main looper, such as ErrorCallback's error
            // handling, then the thread sleeps so OkHttp's threads can deliver.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}

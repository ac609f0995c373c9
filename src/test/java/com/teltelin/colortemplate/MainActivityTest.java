/*
 * Robolectric tests of the colour screen against TestStore. Each preset button and a picked colour
 * must send a preview request for template 2, and a save must post the template and colour and
 * update the settings row. A refused connection must toast and leave the row alone, and both close
 * controls finish the screen.
 */
package com.teltelin.colortemplate;

import static com.teltelin.TestStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.widget.EditText;
import android.widget.ImageView;

import com.teltelin.TestStore;
import com.teltelin.bahaquotepro.R;
import com.teltelin.retroapi.ApiFactory;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Starts the server and writes store "4"'s login state before each test.
     */
    @Rule
    public final TestStore store = new TestStore();

    private MainActivity open() {
        // With "pos" set to "2", every request the screen sends carries templateID=2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", "2");
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private void waitForPreview(String colour) throws Exception {
        // Waits for the exact previewimg request, which TestStore answers with 404.
        waitFor(() -> store.requested("GET /webapi/invoice/previewimg?storeid=4&templateID=2&colorCode=" + colour));
    }

    @Test
    public void previewsInEachPresetColour() throws Exception {
        MainActivity activity = open();
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
        // Colours are sent as six uppercase hex digits without "#", in button order.
        String[] colours = {"800080", "808080", "800000", "008000", "FF0000"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            waitForPreview(colours[i]);
        }

        ImageView preview = (ImageView) activity.findViewById(R.id.imageView);
        waitFor(() -> preview.getDrawable() != null);
        // After the 404, the preview shows the no_image_available drawable.
        assertEquals(R.drawable.no_image_available, shadowOf(preview.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void previewsInAPickedColour() throws Exception {
        MainActivity activity = open();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(R.id.colorPreference);
        // Waits until the preference list has laid out its single row before clicking it.
        waitFor(() -> fragment.getListView().getChildCount() == 1);
        fragment.getListView().getChildAt(0).performClick();

        // The picker's dialog takes "12ab9f" in lowercase, and the request carries "12AB9F".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("12ab9f");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForPreview("12AB9F");
    }

    @Test
    public void savesTemplateAndColour() throws Exception {
        MainActivity activity = open();
        activity.findViewById(R.id.btn4).performClick();
        activity.findViewById(R.id.saveimg).performClick();

        // btn4 picks 008000; assertSaved checks the POST, the settings row changing from login's
        // "1" to "2", and the snackbar text.
        store.assertSaved(activity, "POST /webapi/invoice/settemplate?storeid=4&templateID=2&colorCode=008000", "2");
    }

    @Test
    public void aRefusedConnectionShowsItsMessageAndChangesNothing() throws Exception {
        MockWebServer closed = new MockWebServer();
        closed.start();
        String address = closed.url("/webapi/").toString();
        // Starting a server and then shutting it down gives an address where nothing listens, so
        // the save's connection is refused.
        closed.shutdown();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(ApiFactory.BASE_URL_KEY, address).commit();
        MainActivity activity = open();
        activity.findViewById(R.id.saveimg).performClick();

        // The progress dialog closing marks the failure as handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The toast carries the connection exception's message, and the row keeps login's "1".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect"));
        assertEquals("1", TestStore.savedTemplate());
    }

    @Test
    public void closeAndBackFinish() {
        MainActivity closed = open();
        // The home (up) item and the changeColor button both finish the screen.
        shadowOf(closed).clickMenuItem(android.R.id.home);
        assertTrue(closed.isFinishing());

        MainActivity back = open();
        back.findViewById(R.id.changeColor).performClick();
        assertTrue(back.isFinishing());
    }
}

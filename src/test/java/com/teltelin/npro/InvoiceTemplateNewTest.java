/*
 * Drives InvoiceTemplateNew through Robolectric against the answers of the TestStore rule. Most
 * tests call launch(), which waits for the three-template list to reach both the pager and the
 * thumbnail strip. They then tap views and check the selected page, view visibility, the save
 * request, the started intent or the finishing state. The failure tests change the rule's
 * setTemplateAnswer before launching and then check that the saved template is still "1". Because
 * the rule is an @Rule field, every test gets a fresh one.
 */
package com.teltelin.npro;

import static com.teltelin.TestStore.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.teltelin.TestStore;
import com.teltelin.bahaquotepro.R;
import com.teltelin.colortemplate.MainActivity;
import com.teltelin.util.LanguagePref;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTemplateNewTest {
    @Rule
    public final TestStore store = new TestStore();
    /**
     * These are set by launch(). A test that builds the activity itself leaves pager and strip
     * null.
     */
    private InvoiceTemplateNew activity;
    private ViewPager pager;
    private RecyclerView strip;

    /**
     * The wait also needs a bound holder at strip position 2, because tests click that holder and
     * findViewHolderForAdapterPosition gives null until the RecyclerView has laid it out.
     */
    private void launch() throws Exception {
        activity = Robolectric.buildActivity(InvoiceTemplateNew.class).setup().get();
        pager = (ViewPager) activity.findViewById(R.id.pager);
        strip = (RecyclerView) activity.findViewById(R.id.imagesHorizontalList);
        waitFor(() -> pager.getAdapter().getCount() == 3 && strip.findViewHolderForAdapterPosition(2) != null);
    }

    /**
     * This throws if the position has no bound holder or if the thumbnail's background is not a
     * ColorDrawable.
     */
    private int thumbnailColor(int position) {
        ColorDrawable background = (ColorDrawable) strip.findViewHolderForAdapterPosition(position).itemView.getBackground();
        return background.getColor();
    }

    @Test
    public void browsesTheStoresTemplates() throws Exception {
        // The language is stored before launch so it is in place when the activity is created. The
        // first assertion then checks the locale of the resulting configuration.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(LanguagePref.LANGUAGE_KEY, "fr").commit();
        launch();

        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // The selection highlight is checked only as a colour difference from thumbnail 0, so any
        // distinct colour passes.
        assertTrue(thumbnailColor(1) != thumbnailColor(0));

        // Tapping a thumbnail is expected to move the pager to the same index.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());

        View toolbar = activity.findViewById(R.id.toolbar);
        // One tap on a page hides the toolbar and the strip, and a second tap shows them again.
        // getChildAt(0) is the first attached page view, not necessarily the selected page.
        pager.getChildAt(0).performClick();
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, strip.getVisibility());
        pager.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, strip.getVisibility());
    }

    @Test
    public void anotherStatusFromTheListClosesTheDialog() throws Exception {
        // With storeid removed, the list answer has a non-200 status. launch() is not used because
        // its wait for three pages would never be met.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("storeid").commit();
        activity = Robolectric.buildActivity(InvoiceTemplateNew.class).setup().get();

        waitFor(() -> store.requested("GET /webapi/invoice/gettemplate"));
        // getLatestDialog() is null when no dialog has been shown, so this wait also requires the
        // activity to have shown one.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void savesTheTappedTemplate() throws Exception {
        launch();
        // Strip position 2 carries template id 3, so the save request has templateID=3 and an
        // empty colorCode, and "3" is passed as the expected template.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.saveimg).performClick();

        store.assertSaved(activity, "POST /webapi/invoice/settemplate?storeid=4&templateID=3&colorCode=", "3");
    }

    @Test
    public void anotherStatusChangesNothing() throws Exception {
        // A 400 answer with a message leaves the saved template at "1" and shows no snackbar, so
        // this status is not reported to the user.
        store.setTemplateAnswer = TestStore.json("{\"Status\":\"400\",\"Message\":\"unknown template\"}");
        launch();
        activity.findViewById(R.id.saveimg).performClick();

        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", TestStore.savedTemplate());
        assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));
    }

    @Test
    public void aServerErrorShowsItsMessageAndChangesNothing() throws Exception {
        // A plain HTTP 500 appears in the toast as its status line, and the saved template is
        // still "1".
        store.setTemplateAnswer = new MockResponse().setResponseCode(500);
        launch();
        activity.findViewById(R.id.saveimg).performClick();

        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("500 Server Error", ShadowToast.getTextOfLatestToast());
        assertEquals("1", TestStore.savedTemplate());
    }

    @Test
    public void opensTheColourScreenForTheShownTemplate() throws Exception {
        launch();
        activity.findViewById(R.id.changeColor).performClick();

        // The colour screen receives the shown page's template id as the String extra "pos", which
        // is one more than the page index: page 1 gives "2" and page 2 gives "3".
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("pos"));

        // ViewPager updates getCurrentItem at once even with a smooth scroll, so the next click
        // already sees page 2.
        pager.setCurrentItem(2, true);
        activity.findViewById(R.id.changeColor).performClick();
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("pos"));
    }

    @Test
    public void closeIconFinishes() throws Exception {
        launch();
        // clickMenuItem delivers the home item to onOptionsItemSelected, and the screen is
        // expected to start finishing.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}

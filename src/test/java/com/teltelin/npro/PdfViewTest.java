/*
 * Checks that PdfView opens a fixed PDF through the Google Docs viewer URL in a WebView with
 * JavaScript enabled. It also checks that the progress bar stays visible until the WebView client
 * reports the page finished.
 */
package com.teltelin.npro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.teltelin.bahaquotepro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PdfViewTest {

    @Test
    public void loadsThePdfThroughTheViewer() {
        PdfView activity = Robolectric.buildActivity(PdfView.class).setup().get();
        WebView webview = (WebView) activity.findViewById(R.id.webview);
        View progress = activity.findViewById(R.id.progressbar);
        String url = "http://docs.google.com/gview?embedded=true&url=http://files.example/docs/tutorial.pdf";

        assertTrue(webview.getSettings().getJavaScriptEnabled());
        assertEquals(url, shadowOf(webview).getLastLoadedUrl());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric's WebView loads nothing, so the finish callback is called by hand on the
        // client that PdfView installed.
        shadowOf(webview).getWebViewClient().onPageFinished(webview, url);
        assertEquals(View.GONE, progress.getVisibility());
    }
}

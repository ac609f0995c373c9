/*
 * Shows a fixed online PDF inside a WebView by loading it through Google's embedded document
 * viewer, and hides the progress bar once that page finishes loading.
 */
package com.teltelin.npro;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.teltelin.bahaquotepro.R;

public class PdfView extends AppCompatActivity {
WebView webview;
ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pdf);

        webview=(WebView)findViewById(R.id.webview);
        progressBar=(ProgressBar)findViewById(R.id.progressbar);

        webview.getSettings().setJavaScriptEnabled(true);
        String pdfURL ="http://files.example/docs/tutorial.pdf";
        // WebView cannot render a PDF itself, so the file's address is handed to the viewer as its
        // url parameter.
        String url = "http://docs.google.com/gview?embedded=true&url=" + pdfURL;
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });

    }
}

/*
 * Previews an invoice template in a chosen color and saves that choice. onCreate takes the
 * template id from the "pos" extra and the store id from default preferences, then loads a preview
 * image. Each of the five buttons, or a color reported by the picker dialog, sets colorNew and
 * reloads the preview from a URL built from storeId, tempId and colorNew. Tapping the save area
 * sends those same three values to the server. When the reply status is "200", the template is
 * recorded for the store in the local database and a snackbar confirms it.
 */
package com.teltelin.colortemplate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teltelin.bahaquote_database.DataBaseHandler;
import com.teltelin.bahaquotepro.R;
import com.teltelin.retroapi.ApiFactory;
import com.teltelin.retroapi.ApiRequest;
import com.teltelin.retroapi.ErrorCallback;
import com.teltelin.util.ProgressLoading;
import com.u1aryz.android.colorpicker.ColorPickerDialog;
import com.u1aryz.android.colorpicker.SingleColor;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements ColorPickerDialog.ColorComponent {

    Button btnColor1,btnColor2,btnColor3,btnColor4,btnColor5;
    LinearLayout changeColor,saveimg;
    ImageView urlImage;
    /**
     * tempId's "3" is replaced in onCreate by the "pos" extra, which is null if the extra is
     * absent. colorNew stays null until a color is picked.
     */
    String storeId="",userId="",tempId="3",colorNew;
    ProgressBar progress;
    DataBaseHandler dataBaseHandler;
    CoordinatorLayout coordinatorLayout;
    ProgressLoading progressLoading;

    protected static final String ARG_KEY = "key";
    private ColorPickerDialog colorPickerDialog;
    String lastIndex = "storeid=4&templateID=3&colorCode=00ff00";

    SingleColor singleColor=SingleColor.getInstance();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_color_template);

        btnColor1 = (Button)findViewById(R.id.btn1);
        btnColor2 = (Button)findViewById(R.id.btn2);
        btnColor3 = (Button)findViewById(R.id.btn3);
        btnColor4 = (Button)findViewById(R.id.btn4);
        btnColor5 = (Button)findViewById(R.id.btn5);
        changeColor=(LinearLayout)findViewById(R.id.changeColor);

        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        urlImage=(ImageView)findViewById(R.id.imageView);
        progress=(ProgressBar)findViewById(R.id.progress);
        dataBaseHandler = new DataBaseHandler(this);
        // open returns the handler to use; it is kept for the database update after a successful
        // save.
        dataBaseHandler = dataBaseHandler.open();
        saveimg=(LinearLayout)findViewById(R.id.saveimg);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        tempId=getIntent().getStringExtra("pos");



        // Runs before the first preview so that storeId is already filled in when the URL is
        // built.
        loadPreferences();

        btnColor1.setOnClickListener(mBtnListener);
        btnColor2.setOnClickListener(mBtnListener);
        btnColor4.setOnClickListener(mBtnListener);
        btnColor3.setOnClickListener(mBtnListener);
        btnColor5.setOnClickListener(mBtnListener);

        // The first preview runs with no color chosen, so colorCode goes out empty.
        loadImgeUrl();

        saveimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callTempSuccess();
            }
        });

        changeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Every button maps to one fixed six-digit hex code and reloads the preview at once. Saving is
     * a separate step through saveimg.
     */
    private View.OnClickListener mBtnListener = new View.OnClickListener() {
        //Handle the onClick() event here
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn1:
                    colorNew = "800080";
                    loadImgeUrl();
                    break;

                case R.id.btn2:
                    colorNew = "808080";
                    loadImgeUrl();
                    break;

                case R.id.btn3:
                    colorNew = "800000";
                    loadImgeUrl();
                    break;

                case R.id.btn4:
                    colorNew = "008000";

                    loadImgeUrl();
                    break;

                case R.id.btn5:
                    colorNew = "FF0000";
                    loadImgeUrl();
                    break;
            }
        }
    };

    @Override
    public void updateColorView(String color) {
        // The picker passes the color as a decimal int string; masking drops alpha. Example:
        // "-16711936" is 0xFF00FF00, masked to 0x00FF00, formatted "00FF00". A non-numeric string
        // throws NumberFormatException.
        colorNew= String.format("%06X", 0xFFFFFF & Integer.parseInt(color));
        loadImgeUrl();
    }

    public void loadImgeUrl(){

        // Without this, a null color would be concatenated into the URL as the text "null".
        if(colorNew==null || colorNew.isEmpty())
            colorNew="";


        // Example: storeId "4", tempId "3" and colorNew "800080" end the URL with
        // "storeid=4&templateID=3&colorCode=800080". A null storeId or tempId appears as "null".
        String previewUrl = ApiFactory.baseUrl(getApplicationContext()) + "invoice/previewimg?storeid="+storeId+"&templateID="+tempId+"&colorCode="+colorNew;



        // Disk and memory caching are both off, so each load fetches the image from the server.
        // The no_image_available drawable shows if loading fails.
        Glide.with(getApplicationContext()).load(previewUrl).error(R.drawable.no_image_available).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(urlImage);
    }

    private void loadPreferences() {
        SharedPreferences sPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Both ids are null when not stored. storeId feeds the preview URL, the save request and
        // the database update.
        storeId = sPref.getString("storeid", null);
        userId = sPref.getString("userid", null);

    }

    private void callTempSuccess() {
        // A new dialog is made per save and dismissed on every path: success with any status, an
        // exception while reading, or the error callback.
        progressLoading = new ProgressLoading();
        progressLoading.shownew(this, "Saving...");

        Call<ResponseBody> call = ApiFactory.
                createService(getApplicationContext(), ApiRequest.class)
                .setTemplate(storeId, tempId,colorNew);
        call.enqueue(new ErrorCallback.MyCallback<ResponseBody>(getApplicationContext(), true) {
            @Override
            public void success(Response<ResponseBody> response) {
                // Reading the body, the database update and the snackbar all run inside
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            // A null body, a read failure, bad JSON or a missing "Status" key all
                            // end in the catch, which only dismisses the dialog.
                            String data = response.body().string();
                            JSONObject jsonObject = new JSONObject(data);
                            String status = jsonObject.getString("Status");


                            // Any status other than "200" dismisses silently, with no message and
                            // no database change.
                            if (status.equals("200")) {
                                // Only the store and template ids are written locally; the chosen
                                // color is sent to the server alone.
                                dataBaseHandler.UpdateTemplatebyid(storeId, tempId);
                                Snackbar.make(coordinatorLayout, R.string.templatemsg, Snackbar.LENGTH_LONG).show();

                            }
                            progressLoading.dismiss();
                            } catch(Exception e){
                            progressLoading.dismiss();
                        }
                    }

                });
            }

            @Override
            public void error(String errorMessage) {
                progressLoading.dismiss();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's close icon arrives as the home item and simply finishes the activity
        // without saving.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}

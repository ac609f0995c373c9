/*
 * Lets the user browse invoice template images and pick one for the store. onCreate reads the
 * store and user IDs from default SharedPreferences and the last saved template from the local
 * database, then asks the server for the template list through callTempSuccess. The reply fills
 * imagesList with image URLs and imagesListID with the matching IDs, and calltemp rebuilds the
 * pager and thumbnail strip over those lists and selects the server's chosen template. currentPos
 * tracks the page on screen and is shared by the save and color buttons: save sends that
 * template's ID through callcustSuccess, which on success also stores it locally.
 */
package com.teltelin.npro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.teltelin.bahaquote_database.DataBaseHandler;
import com.teltelin.bahaquotepro.R;
import com.teltelin.colortemplate.MainActivity;
import com.teltelin.retroapi.ApiFactory;
import com.teltelin.retroapi.ApiRequest;
import com.teltelin.retroapi.ErrorCallback;
import com.teltelin.stepper.templateview.CustomViewPager;
import com.teltelin.stepper.templateview.HorizontalListAdapters;
import com.teltelin.stepper.templateview.OnImgClick;
import com.teltelin.stepper.templateview.ViewPagerAdapter;
import com.teltelin.stepper.templateview.ZColor;
import com.teltelin.util.LanguagePref;
import com.teltelin.util.ProgressLoading;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class InvoiceTemplateNew extends AppCompatActivity {


    LinearLayoutManager mLayoutManager;
    protected int toolbarColorResId;

    RecyclerView imagesHorizontalList;
    HorizontalListAdapters hAdapter;
    ViewPagerAdapter adapter;

    private ZColor bgColor;
    /**
     * Index into imagesList and imagesListID of the page on screen; it comes first from the
     * intent, then from the server's choice in calltemp, then from page swipes and thumbnail taps.
     */
    private int currentPos;
    private String title;

    protected ZColor toolbarTitleColor;

    private RelativeLayout mainLayout;
    protected Toolbar mToolbar;
    protected ArrayList<String> imageURLs;
    Drawable highlight;
    CustomViewPager mViewPager;
    LinearLayout saveimg, changeColor;
    CoordinatorLayout coordinatorLayout;
    DataBaseHandler dataBaseHandler;
    ProgressLoading progressLoading;


    /**
     * Parallel lists built by callTempSuccess, where entry n of imagesList is the image URL and
     * entry n of imagesListID is the ID of the same template. Each reply replaces both with new
     * lists, so adapters built earlier keep the old ones.
     */
    ArrayList<String> imagesList, imagesListID;

    private Button button;
    View v;

    /**
     * Holds a template position: first the value from the local table, then TemplateIDSelected
     * minus one from the server.
     */
    int getTempId;
    /**
     * The server's TemplateIDSelected as text, kept before the minus one is applied.
     */
    String getLoadId = "";
    /**
     * Set just before calltemp runs after a good reply; calltemp clears it again.
     */
    boolean loadTempId;
    private int i = 1;

    /**
     * Values from default SharedPreferences, null if never saved; store is sent with both template
     * requests.
     */
    String store, userid;

    private static final String CLICK = "click";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBaseHandler = new DataBaseHandler(this);
        // open returns the handler to use, so the field is reassigned to it before any query runs.
        dataBaseHandler = dataBaseHandler.open();
        LanguagePref languagePref = new LanguagePref(this);
        // Runs before setContentView, so whatever it changes is already in place when the layout
        // inflates.
        languagePref.setlang();
        setContentView(R.layout.template_newdesign);

        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        changeColor = (LinearLayout) findViewById(R.id.changeColor);

        imagesList = new ArrayList<>();
        imagesListID = new ArrayList<>();

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        store = sp.getString("storeid", null);
        userid = sp.getString("userid", null);

        try {
            // Glide's clearDiskCache must run off the main thread, hence the worker thread; it
            // empties Glide's disk cache so template images are fetched again.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(InvoiceTemplateNew.this).clearDiskCache();
                }
            }).start();
        } catch (Exception e) {

        }

        // When the local table has a row, its saved InvoiceTemplete value becomes getTempId; a
        // good server reply later overwrites it.
        Cursor cursor = dataBaseHandler.checkTable();
        if (cursor.getCount() != 0) {
            getTempId = cursor.getInt(cursor.getColumnIndex("InvoiceTemplete"));
        }
        cursor.close();

        // enqueue returns at once, so the reply arrives after the views below are bound; until
        // then the pager and strip show the empty lists created above.
        callTempSuccess();

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        mViewPager = (CustomViewPager) findViewById(R.id.pager);
        saveimg = (LinearLayout) findViewById(R.id.saveimg);
        imagesHorizontalList = (RecyclerView) findViewById(R.id.imagesHorizontalList);
        // selectedImgPos defaults to 0 when absent; a bgColor of WHITE paints the main layout
        // white, and any other or missing value leaves the layout's own background.
        this.currentPos = getIntent().getIntExtra("selectedImgPos", 0);
        this.bgColor = (ZColor) getIntent().getSerializableExtra("bgColor");
        if (bgColor == ZColor.WHITE)
            mainLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

        //--horizontal list------------
        mLayoutManager = new LinearLayoutManager (getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);

        // Built over the still-empty lists; calltemp builds fresh adapters once the server lists
        // arrive.
        adapter = new ViewPagerAdapter(this, imagesList, mToolbar, imagesHorizontalList);
        mViewPager.setAdapter(adapter);
        // Unlike the listener built in calltemp, this one moves the pager without updating
        // currentPos itself; the page listener that calltemp adds does that.
        hAdapter = new HorizontalListAdapters(this, imagesList, new OnImgClick() {
            @Override
            public void onClick(int position) {
                mViewPager.setCurrentItem(position, true);
            }
        });
        imagesHorizontalList.setLayoutManager(mLayoutManager);
        imagesHorizontalList.setAdapter(hAdapter);

        hAdapter.notifyDataSetChanged();

        // Keeps the thumbnail strip in step with swipes. It reads the hAdapter field on each call,
        // so after calltemp swaps adapters it acts on the new one, running alongside the listener
        // calltemp adds.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                imagesHorizontalList.smoothScrollToPosition(position);
                hAdapter.setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Selects the intent's position for now; calltemp later moves to the server's choice.
        hAdapter.setSelectedItem(currentPos);
        mViewPager.setCurrentItem(currentPos);


        // Sends the template ID at index currentPos; if currentPos is outside imagesListID,
        // nothing is sent. currentPos follows the page shown, through calltemp's page listener.
        saveimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    for (int i = 0; i < imagesListID.size(); i++) {

                        if (currentPos == i) {
                            callcustSuccess(imagesListID.get(i));

                        }
                    }

                } catch (Exception ex) {

                }


            }
        });

        // Opens the color screen for the template at currentPos, passing its ID string as the pos
        // extra; nothing starts while imagesListID has no entry at that index.
        changeColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                for (int i = 0; i < imagesListID.size(); i++) {

                    if (currentPos == i) {
                        startActivity(new Intent(InvoiceTemplateNew.this, MainActivity.class).putExtra("pos", imagesListID.get(i)));
                    }
                }


            }
        });


    }


    /**
     * Fetches the store's templates while a loading dialog is shown. On a reply whose Status is
     * the string "200", it refills both lists from TemplateList and calls calltemp; any other
     * status leaves both fields holding new empty lists while the pager keeps its old ones. A
     * parse error, a missing body or a transport error only closes the dialog.
     */
    private void callTempSuccess() {
        progressLoading = new ProgressLoading();
        progressLoading.shownew(this, "Loading..");
        ApiRequest api = ApiFactory.createService(getApplicationContext(), ApiRequest.class);
        Call<ResponseBody> call = api.getTemplate(store);
        call.enqueue(new ErrorCallback.MyCallback<ResponseBody>(getApplicationContext(), true) {
            @Override
            public void success(Response<ResponseBody> response) {
                // Parsing and view updates run on the UI thread because calltemp touches views.
                InvoiceTemplateNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String result = response.body().string();
                            imagesList = new ArrayList<>();
                            imagesListID = new ArrayList<>();

                            JSONObject json = new JSONObject(result);
                            if (json.getString("Status").equals("200")) {
                                getTempId = json.getInt("TemplateIDSelected");
                                JSONArray jarray = json.getJSONArray("TemplateList");
                                int size = jarray.length();
                                for (int i = 0; i < size; i++) {
                                    JSONObject insideJson = jarray.getJSONObject(i);
                                    String Id = insideJson.getString("TemplateID");
                                    String Url = insideJson.getString("TemplateURL");
                                    imagesList.add(Url);
                                    imagesListID.add(Id);

                                }

                                // Example: TemplateIDSelected 3 gives getLoadId "3" and getTempId
                                // 2, so calltemp opens the third page, index 2.
                                loadTempId = true;
                                getLoadId = String.valueOf(getTempId);
                                getTempId = getTempId - 1;

                                calltemp();
                            }

                            progressLoading.dismiss();
                        } catch (Exception e) {
                            progressLoading.dismiss();

                        }
                    }
                });
            }

            @Override
            public void error(String message) {
                progressLoading.dismiss();
            }
        });

    }

    /**
     * Rebuilds the pager and thumbnail adapters over whatever lists the fields hold now, wires
     * selection so both keep currentPos current, and selects page getTempId. Call it after
     * callTempSuccess has replaced imagesList and imagesListID, since the adapters capture the
     * lists present at this moment.
     */
    public void calltemp() {
//--horizontal list------------

        imagesHorizontalList.setLayoutManager(mLayoutManager);
        imagesHorizontalList.setAdapter(hAdapter);
        hAdapter.notifyDataSetChanged();

        // The intent values are read again here, but currentPos is replaced below by getTempId.
        this.currentPos = getIntent().getIntExtra("selectedImgPos", 0);
        this.bgColor = (ZColor) getIntent().getSerializableExtra("bgColor");
        if (bgColor == ZColor.WHITE)
            mainLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));

        //--horizontal list------------
        mLayoutManager = new LinearLayoutManager (getApplicationContext(),
                LinearLayoutManager.HORIZONTAL, false);

        adapter = new ViewPagerAdapter(this, imagesList, mToolbar, imagesHorizontalList);
        mViewPager.setAdapter(adapter);
        // Tapping a thumbnail moves the pager and records the position at once.
        hAdapter = new HorizontalListAdapters(this, imagesList, new OnImgClick() {
            @Override
            public void onClick(int position) {
                mViewPager.setCurrentItem(position, true);
                currentPos = position;
            }
        });
        imagesHorizontalList.setLayoutManager(mLayoutManager);
        imagesHorizontalList.setAdapter(hAdapter);

        hAdapter.notifyDataSetChanged();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                imagesHorizontalList.smoothScrollToPosition(position);
                hAdapter.setSelectedItem(position);
                // This listener is the one that keeps currentPos in step with swipes, which the
                // save and color buttons rely on.
                currentPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With currentPos just set to getTempId, both branches select the same page and clear
        // loadTempId.
        currentPos = getTempId;
        if (loadTempId) {
            hAdapter.setSelectedItem(currentPos);
            mViewPager.setCurrentItem(getTempId);
            loadTempId = false;

        } else {

            hAdapter.setSelectedItem(currentPos);
            mViewPager.setCurrentItem(currentPos);
            loadTempId = false;

        }

    }

    /**
     * Saves tempid as the store's template on the server, with an empty third argument. Only a
     * Status of "200" writes it to the local table through UpdateTemplatebyid and shows the
     * templatemsg snackbar; other replies and errors only close the dialog.
     */
    private void callcustSuccess(final String tempid) {
        progressLoading = new ProgressLoading();
        progressLoading.shownew(this, "Saving...");
        ApiRequest api = ApiFactory.createService(getApplicationContext(), ApiRequest.class);
        Call<ResponseBody> call = api.setTemplate(store, tempid,"");
        call.enqueue(new ErrorCallback.MyCallback<ResponseBody>(getApplicationContext(), true) {
            @Override
            public void success(Response<ResponseBody> response) {
                InvoiceTemplateNew.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String result = response.body().string();
                            JSONObject json = new JSONObject(result);
                            if (json.getString("Status").equals("200")) {
                                dataBaseHandler.UpdateTemplatebyid(store, tempid);
                                Snackbar.make(coordinatorLayout, R.string.templatemsg, Snackbar.LENGTH_LONG).show();
                            }

                            progressLoading.dismiss();
                        } catch (Exception e) {
                            progressLoading.dismiss();

                        }
                    }
                });
            }

            @Override
            public void error(String message) {
                progressLoading.dismiss();
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button, shown with a close icon, finishes the activity.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Boots the app under Robolectric and reports on it instead of checking it. It prepares the login
 * state, finds the launcher activity through the package manager, waits until the pager has
 * templates, and then prints the page count, the thumbnail count, each page's template id and
 * image entry, and the selected page. Nothing is asserted, so the run fails only when a step
 * throws.
 */
package com.teltelin.npro;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.teltelin.TestStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start on the Robolectric host, run by tools/start.sh (not one of the tests): leaves
 * what a login of store "4" leaves, points the app at the web API given as -Dapi.base, launches
 * the manifest's launcher activity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This runs before the activity is built so that its state is already in place when
        // setup() drives the activity through create, start and resume.
        TestStore.login(System.getProperty("api.base"));
        // The launcher is resolved from the manifest instead of being named here.
        // getLaunchIntentForPackage gives null when the package has no launcher activity, and the
        // getComponent call below then throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screenClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast ties this run to InvoiceTemplateNew being the launcher. Any other launcher
        // class throws ClassCastException here.
        InvoiceTemplateNew screen = (InvoiceTemplateNew) Robolectric.buildActivity(screenClass, launcher).setup().get();
        // Printing waits for at least one page, so the counts and the selected page describe the
        // loaded template list.
        TestStore.waitFor(() -> screen.mViewPager.getAdapter().getCount() > 0);

        System.out.println("launched " + screenClass.getName() + " against " + System.getProperty("api.base"));
        System.out.println("templates in the pager: " + screen.mViewPager.getAdapter().getCount()
                + ", thumbnails in the strip: " + screen.imagesHorizontalList.getAdapter().getItemCount());
        // imagesListID and imagesList are read at the same index, so imagesList must be at least
        // as long as imagesListID or get(i) throws.
        for (int i = 0; i < screen.imagesListID.size(); i++) {
            System.out.println("  page " + i + ": template " + screen.imagesListID.get(i) + "  " + screen.imagesList.get(i));
        }
        int page = screen.mViewPager.getCurrentItem();
        System.out.println("page selected: " + page + " (template " + screen.imagesListID.get(page) + ")");
    }
}

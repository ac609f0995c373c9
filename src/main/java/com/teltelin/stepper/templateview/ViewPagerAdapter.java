/*
 * Builds one ImageView page per address, loaded by Glide with no_image_available on failure, and
 * uses that view as the page's key object.
 */
package com.teltelin.stepper.templateview;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltelin.bahaquotepro.R;

import java.util.ArrayList;

/**
 * One page per template address. A tap on a page shows or hides the toolbar and the thumbnail
 * strip, so the template can be seen on its own.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Activity activity;
    private final ArrayList<String> images;
    private final View toolbar;
    private final View strip;

    public ViewPagerAdapter(Activity activity, ArrayList<String> images, View toolbar, View strip) {
        this.activity = activity;
        this.images = images;
        this.toolbar = toolbar;
        this.strip = strip;
    }

    @Override
    public int getCount() {
        // The list is stored by reference, so after it changes the pager needs
        // notifyDataSetChanged.
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        Glide.with(activity).load(images.get(position)).error(R.drawable.no_image_available).into(page);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both views take the state read from the toolbar alone, so a strip that is out of
                // step is brought back to match it.
                int visibility = toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                toolbar.setVisibility(visibility);
                strip.setVisibility(visibility);
            }
        });
        // The page has to be in the container before it is returned, and destroyItem later removes
        // that same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

/*
 * Shows one square ImageView per image address, loaded by Glide, and reports taps through
 * OnImgClick by adapter position. The adapter never selects a thumbnail on its own: the listener
 * must call setSelectedItem, which stores the position and rebinds every row so that the old and
 * the new highlight both redraw.
 */
package com.teltelin.stepper.templateview;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltelin.bahaquotepro.R;

import java.util.ArrayList;

/**
 * The thumbnail strip under the gallery's pager. The selected thumbnail gets a highlight frame.
 */
public class HorizontalListAdapters extends RecyclerView.Adapter<HorizontalListAdapters.ViewHolder> {
    private final Activity activity;
    private final ArrayList<String> images;
    private final OnImgClick onImgClick;
    /**
     * -1 matches no position, so no thumbnail is highlighted until setSelectedItem is called.
     */
    private int selectedItem = -1;

    public HorizontalListAdapters(Activity activity, ArrayList<String> images, OnImgClick onImgClick) {
        this.activity = activity;
        this.images = images;
        this.onImgClick = onImgClick;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ImageView itemView) {
            super(itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int size = activity.getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        ImageView thumbnail = new ImageView(activity);
        thumbnail.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // The padding is the visible frame: the background colour shows only in this margin, which
        // is 4 px wide on a 64 px thumbnail.
        thumbnail.setPadding(size / 16, size / 16, size / 16, size / 16);
        final ViewHolder holder = new ViewHolder(thumbnail);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, since a holder is rebound to other rows as the
                // strip scrolls.
                onImgClick.onClick(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Set on every bind, with 0 meaning transparent, so a recycled holder drops an old
        // highlight.
        holder.itemView.setBackgroundColor(position == selectedItem
                ? ContextCompat.getColor(activity, R.color.thumbnail_selected) : 0);
        Glide.with(activity).load(images.get(position)).error(R.drawable.no_image_available).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public void setSelectedItem(int position) {
        selectedItem = position;
        notifyDataSetChanged();
    }
}

/*
 * Backs a grid with the shared static AudioLibrary.imagePaths, which is read on every call, so
 * after a notify the grid shows whatever loadImages last stored. Each cell reuses convertView and
 * hands its path to Glide, which loads the file off the main thread.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.videogo.musicvideoeditor.R;

/** Grid cells showing the images of AudioLibrary.imagePaths. */
public class GalleryAdapter extends BaseAdapter {

    public Context context;

    public GalleryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return AudioLibrary.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return AudioLibrary.imagePaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.imgGallery);
        // Glide cancels the earlier request of a recycled ImageView, so a reused cell does not
        // show the old image.
        Glide.with(context).load(AudioLibrary.imagePaths.get(position)).into(image);
        return convertView;
    }
}

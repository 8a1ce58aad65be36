/*
 * Grid adapter that shows one sticker drawable per cell from a fixed static list of resource ids,
 * reusing cell views through a view holder. getItem returns null and getItemId returns 0, so
 * callers can identify a cell only by its position.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.videogo.musicvideoeditor.R;

public class StickerGridAdapter extends BaseAdapter {

    public Context context;
    /**
     * The 43 entries repeat sticker_8 through sticker_20, so those stickers appear in two cells
     * each.
     */
    public static Integer[] stickerResIds ={R.drawable.sticker_1, R.drawable.sticker_2,
            R.drawable.sticker_3, R.drawable.sticker_4,
            R.drawable.sticker_5, R.drawable.sticker_6,
            R.drawable.sticker_7, R.drawable.sticker_8,
            R.drawable.sticker_9, R.drawable.sticker_10,
            R.drawable.sticker_11, R.drawable.sticker_12,
            R.drawable.sticker_13, R.drawable.sticker_14,
            R.drawable.sticker_15, R.drawable.sticker_16,
            R.drawable.sticker_17, R.drawable.sticker_18,
            R.drawable.sticker_19, R.drawable.sticker_20,
            R.drawable.sticker_8, R.drawable.sticker_9,
            R.drawable.sticker_10, R.drawable.sticker_11,
            R.drawable.sticker_12, R.drawable.sticker_13,
            R.drawable.sticker_14, R.drawable.sticker_15,
            R.drawable.sticker_16, R.drawable.sticker_17,
            R.drawable.sticker_18, R.drawable.sticker_19,
            R.drawable.sticker_20, R.drawable.sticker_21,
            R.drawable.sticker_22, R.drawable.sticker_23,
            R.drawable.sticker_24, R.drawable.sticker_25,
            R.drawable.sticker_26, R.drawable.sticker_27,
            R.drawable.sticker_28, R.drawable.sticker_29,
            R.drawable.sticker_30,};

    public StickerGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // One cell per array entry, 43 in all.
        return stickerResIds.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        StickerViewHolder holder;
        View view = convertView;



        // A new cell inflates item_sticker and tags its view with a holder; a reused cell takes
        // the holder back and skips findViewById.
        if(convertView == null)
        {
            // The context must be an Activity, or this cast throws.
            view = ((Activity)context).getLayoutInflater().inflate(R.layout.item_sticker, parent, false);

            holder = new StickerViewHolder();
            holder.stickerImage = (ImageView) view.findViewById(R.id.iv_sticker);

            view.setTag(holder);
        }
        else
        {
            // A reused view still shows its old image until setImageResource below sets the one
            // for this position.
            holder = (StickerViewHolder) view.getTag();
        }

        // Lastly then, we can retrieve and render the data for this row.
        holder.stickerImage.setImageResource(stickerResIds[position]);
        return view;
    }



    /**
     * Caches a cell's ImageView so reused cells skip the lookup.
     */
    public static class StickerViewHolder
    {
        public ImageView stickerImage;
    }
}

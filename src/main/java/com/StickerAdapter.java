/*
 * Adapter that shows a fixed static array of sticker drawables, one image per position. Rows are
 * inflated from item_sticker and recycled through a ViewHolder stored as the view's tag. Positions
 * index straight into the array, while getItem and getItemId return null and 0, so the drawable
 * for a position is only available as stickers[position].
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.videogo.musicvideoeditor.R;

public class StickerAdapter extends BaseAdapter {

    public Context context;

    /**
     * The context must be an Activity, because getView casts it to get a LayoutInflater and throws
     * ClassCastException otherwise.
     */
    public StickerAdapter(Context c){
        this.context = c;
    }

    /**
     * Holds 68 entries, with s_8 through s_20 each listed twice, so those stickers appear at two
     * positions.
     */
    public static Integer[] stickers = {
            R.drawable.s_1, R.drawable.s_2,
            R.drawable.s_3, R.drawable.s_4,
            R.drawable.s_5,  R.drawable.s_6,
            R.drawable.s_7, R.drawable.s_8,
            R.drawable.s_9, R.drawable.s_10,
            R.drawable.s_11, R.drawable.s_12,
            R.drawable.s_13, R.drawable.s_14,
            R.drawable.s_15, R.drawable.s_16,
            R.drawable.s_17, R.drawable.s_18,
            R.drawable.s_19, R.drawable.s_20,
            R.drawable.s_8, R.drawable.s_9,
            R.drawable.s_10, R.drawable.s_11,
            R.drawable.s_12, R.drawable.s_13,
            R.drawable.s_14, R.drawable.s_15,
            R.drawable.s_16, R.drawable.s_17,
            R.drawable.s_18, R.drawable.s_19,
            R.drawable.s_20, R.drawable.s_21,
            R.drawable.s_22, R.drawable.s_23,
            R.drawable.s_24, R.drawable.s_25,
            R.drawable.s_26, R.drawable.s_27,
            R.drawable.s_28, R.drawable.s_29,
            R.drawable.s_30, R.drawable.s_31,
            R.drawable.s_32, R.drawable.s_33,
            R.drawable.s_34, R.drawable.s_35,
            R.drawable.s_36, R.drawable.s_37,
            R.drawable.s_38, R.drawable.s_39,
            R.drawable.s_40, R.drawable.s_41,
            R.drawable.s_42, R.drawable.s_43,
            R.drawable.s_44, R.drawable.s_45,
            R.drawable.s_46, R.drawable.s_47,
            R.drawable.s_48, R.drawable.s_49,
            R.drawable.s_50, R.drawable.s_51,
            R.drawable.s_52, R.drawable.s_53,
            R.drawable.s_54, R.drawable.s_55
    };

    @Override
    public int getCount(){
        // The count follows the static array's length, which is 68 here.
        return stickers.length;
    }

    @Override
    public Object getItem(int i){
        // Returns null for every position, not the drawable id.
        return null;
    }

    @Override
    public long getItemId(int i){
        return 0;
    }

    @Override
    public View getView(int pos, View child, ViewGroup parent){

        ViewHolder holder;
        // A null child means there is no recycled view, so one is inflated with attachToRoot false
        // and its ImageView is cached in the tag; otherwise the tag is read back, which assumes
        // the recycled view came from this method.
        if(child == null){
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            child = inflater.inflate(R.layout.item_sticker, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView)child.findViewById(R.id.iv_sticker);
            child.setTag(holder);
        }else{
            holder = (ViewHolder)child.getTag();
        }
        // The image is set on every call because a recycled row still shows its previous sticker;
        // pos must lie between 0 and 67.
        holder.image.setImageResource(stickers[pos]);
        return child;
    }

    /**
     * Caches the row's ImageView so that findViewById runs once per inflated row.
     */
    public static class ViewHolder{
        public ImageView image;
    }
}

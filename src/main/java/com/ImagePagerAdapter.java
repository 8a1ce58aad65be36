/*
 * Feeds a ViewPager with one page per path string. Each page is inflated from item_imagepager, its
 * image is loaded by Glide, and it is added to the container. The page view itself is returned as
 * the key object, so isViewFromObject can compare by identity and destroyItem can remove it
 * directly.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.videogo.musicvideoeditor.R;

import java.util.List;

/** One page per image path, for the image dialog's pager. */
public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public List<String> paths;

    public ImagePagerAdapter(Context context, List<String> paths) {
        this.context = context;
        // The list is held as given rather than copied, so later edits to it change the page
        // count.
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the container by hand below.
        View page = LayoutInflater.from(context).inflate(R.layout.item_imagepager, container, false);
        Glide.with(context).load(paths.get(position)).into((ImageView) page.findViewById(R.id.imgPage));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

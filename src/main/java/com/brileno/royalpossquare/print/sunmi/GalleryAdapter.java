/*
 * Serves a ViewPager pages built on demand: instantiateItem makes an ImageView for a position,
 * adds it to the container and returns the view itself as the page key, which isViewFromObject
 * matches by identity and destroyItem removes again.
 */
package com.brileno.royalpossquare.print.sunmi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Pages of the customer-display slide show: one image file per page, scaled to fit the screen
 * (width x height pixels) without cropping.
 */
public class GalleryAdapter extends PagerAdapter {
    private final List<String> paths;
    private final Context context;
    private final int width;
    private final int height;

    public GalleryAdapter(List<String> paths, Context context, int width, int height) {
        this.paths = paths;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of an exception.
        return paths == null ? 0 : paths.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Picasso loads off the main thread; resize with centerInside scales the image to fit both
        // limits while keeping its shape, so a 4000x3000 file on a 1920x1080 screen becomes
        // 1440x1080.
        Picasso.get().load(new File(paths.get(position))).resize(width, height).centerInside().into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}

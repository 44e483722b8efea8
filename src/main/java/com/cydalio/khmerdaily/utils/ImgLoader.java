/*
 * Does the same Glide loading as ImageUtils, but takes the context from the ImageView, so callers
 * pass no Context.
 */
package com.cydalio.khmerdaily.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载：shows a picture address in an ImageView through Glide, with a placeholder while it
 * loads and when it fails.
 */
public class ImgLoader {

    /**
     * The placeholder is shown during loading and again if the load fails.
     */
    public static void display(String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}

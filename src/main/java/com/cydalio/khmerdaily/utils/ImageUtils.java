/*
 * Loads a picture address into an ImageView with Glide, tied to the given context. One drawable is
 * shown both while loading and when loading fails. The short overload uses the app's default
 * holder drawable.
 */
package com.cydalio.khmerdaily.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydalio.khmerdaily.R;

/**
 * 图片加载：loads a picture address into an ImageView through Glide.
 */
public class ImageUtils {

    /**
     * 加载图片，加载中和失败时显示默认占位图
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.bg_default_holder);
    }

    /**
     * 加载图片，加载中和失败时显示 placeholder
     */
    public static void loadImage(Context context, String url, ImageView imageView, @DrawableRes int placeholder) {
        // Because placeholder and error image are the same drawable, a failed load looks like one
        // still loading.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}

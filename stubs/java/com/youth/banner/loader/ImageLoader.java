/**
 * Stand-in for the youth banner library's ImageLoader: the app's code that shows one image path in
 * a banner page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

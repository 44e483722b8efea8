/*
 * Caches one splash advert image in the app cache directory and tracks it through PrefUtils. The
 * constructor rebuilds the expected file from the last saved URL. download fetches with Picasso
 * only when the URL has changed or the file is missing, and fileTarget writes the image as JPEG
 * before recording the URL and bean. clearSplashImage deletes the file and wipes all three stored
 * values.
 */
package com.cydalio.khmerdaily.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.cydalio.khmerdaily.model.bean.banner.BannerListBean;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SplashImageManager {
    private Context context;
    private File localFile;
    private String savedImageUrl;
    private String remoteImageUrl;
    private BannerListBean bean;
    /**
     * The static list holds strong references so the Picasso Target stays alive until the load
     * finishes, since Picasso keeps targets only weakly; both completion callbacks clear the list.
     */
    private static List<Target> targets = new ArrayList<>();

    public SplashImageManager(Context context) {
        this.context = context.getApplicationContext();
        savedImageUrl = PrefUtils.getLastSplashImageUrl(context);
        if (!TextUtils.isEmpty(savedImageUrl)) {
            localFile = new File(this.context.getCacheDir(), savedImageUrl.substring(savedImageUrl.lastIndexOf("/")));
        }
    }

    /**
     * @return 最新保存的图片File地址
     */
    public File getLastSavedImageFile() {
        return localFile;
    }

    /**
     * 下载banner图片，并缓存到本地文件中
     *
     * @param mBean 广告实体
     */
    public void download(BannerListBean mBean) {
        String imageUrl = mBean.image;
        this.bean = mBean;
        if (!TextUtils.isEmpty(imageUrl)) {
            // localFile is repointed before the check below, so isSplashImageExist tests the file
            // for the new URL.
            localFile = new File(context.getCacheDir(), imageUrl.substring(imageUrl.lastIndexOf("/")));
        } else {
            return;
        }
        remoteImageUrl = imageUrl;
        String lastSplashImage = PrefUtils.getLastSplashImageUrl(context);
        // Downloads only when the URL differs from the stored one or its file is missing or empty;
        // resize with height 0 keeps the aspect ratio at that width, and NO_STORE keeps the bitmap
        // out of Picasso's memory cache.
        if (!TextUtils.equals(remoteImageUrl, lastSplashImage) || !isSplashImageExist()) {
            // 下载新的图片
            Picasso.get()
                    .load(remoteImageUrl)
                    .resize(DensityUtil.getMobileWidth(context), 0)
                    .memoryPolicy(MemoryPolicy.NO_STORE)
                    .priority(Picasso.Priority.HIGH)
                    .into(fileTarget);

            targets.add(fileTarget);
        }
    }

    /**
     * @return true标识存在图片，否则不存在
     */
    public boolean isSplashImageExist() {
        // An empty file, such as one created but never written, counts as missing.
        return localFile != null && localFile.exists() && localFile.length() > 0;
    }

    public void clearSplashImage() {
        if (localFile != null) {
            localFile.delete();
            localFile = null;
        }
        PrefUtils.saveSplashImageHref(context, "");
        PrefUtils.saveSplashImageUrl(context, "");
        PrefUtils.clearSplashImageBean(context);
        savedImageUrl = null;
    }

    private Target fileTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            try {
                // Writes at JPEG quality 100 to whatever localFile points to when the callback
                // fires.
                FileOutputStream ostream = new FileOutputStream(localFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                // 当这里执行后，说明banner图片已经完整的保存到文件中，我们现在更新images url
                PrefUtils.saveSplashImageUrl(context, remoteImageUrl);
                // Saving the URL and bean after compress keeps them paired with a written file; an
                // IOException while opening the file skips both saves.
                PrefUtils.saveSplashImageBean(context, bean);
                ostream.close();
                targets.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            // A failed load only releases the target; the stored URL and existing file stay as
            // they were.
            targets.clear();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };
}

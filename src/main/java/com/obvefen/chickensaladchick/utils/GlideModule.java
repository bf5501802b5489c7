package com.obvefen.chickensaladchick.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.helper.AppRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Custom {@link AppGlideModule} to handle glide cache
 */
@com.bumptech.glide.annotation.GlideModule
public class GlideModule extends AppGlideModule {

    /**
     * Sets app-wide Glide defaults: cache sizes and base request options applied to all loads.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 1024 * 1024 * 30 = 31,457,280 bytes, 30 MB for each cache.
        int memoryCacheSize = 1024 * 1024 * 30;
        int diskCacheSize = 1024 * 1024 * 30;

        //Set memory cache size
        LruResourceCache memoryCache = new LruResourceCache(memoryCacheSize);
        builder.setMemoryCache(memoryCache);

        //Set disk cache size
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));

        RequestOptions requestOptions = getBaseOptions();

        //Setting base options for glide to follow
        builder.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Get default options for a glide request manager
     *
     * @return {@link RequestOptions} to be used for glide requests
     */
    public static RequestOptions getDefaultOptions() {
        return getBaseOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true)
                .transform(new CircleCrop());
    }

    /**
     * Glide base options used for caching and loading of images
     *
     * @return {@link RequestOptions} for base glide configurations
     */
    public static RequestOptions getBaseOptions() {
        // The signature changes once a day so cached images are refreshed daily
        return new RequestOptions().signature(new ObjectKey(System.currentTimeMillis() / 86400000L))
                .encodeFormat(Bitmap.CompressFormat.PNG).encodeQuality(100).diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_ARGB_8888).skipMemoryCache(false);
    }

    /**
     * Loads a drawable into the view with the base options; it returns without loading if the view
     * is null or the activity is finishing.
     */
    public static void loadImage(AppCompatActivity activity, ImageView imageView, Drawable drawable, boolean clearAllCache) {
        try {
            // Glide throws when started for a finishing activity, so the load is skipped.
            if (imageView == null || activity.isFinishing())
                return;

            RequestOptions requestOptions = getBaseOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            if (clearAllCache) {
                requestOptions.centerInside();
            }
            // The cast requires Glide to be set up to produce AppRequestManager; any failure here
            // is caught and only logged.
            AppRequestManager glide = (AppRequestManager) Glide.with(activity);
            glide.setRequestOptions(requestOptions);
            glide.asDrawable().load(drawable).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

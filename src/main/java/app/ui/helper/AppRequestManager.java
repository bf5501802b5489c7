package app.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager that hands out TypedRequestBuilder instances and wraps plain RequestOptions in
 * ImageOptions.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    public TypedRequestBuilder<Drawable> loadFromString(String string) {
        // The cast only holds because as always builds a TypedRequestBuilder.
        return (TypedRequestBuilder<Drawable>) asDrawable().load(string);
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (TypedRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every request type created by this manager comes from here, which is what makes the
        // casts in asDrawable, asBitmap and loadFromString valid.
        return new TypedRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        return (TypedRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        // Options that are not already ImageOptions are copied into a new ImageOptions before they
        // are stored.
        if (options instanceof ImageOptions) super.setRequestOptions(options);
        else super.setRequestOptions(new ImageOptions().applyOptions(options));
    }

    public synchronized AppRequestManager addRequestOptions(RequestOptions options) {
        // Merges the new options into the existing ones instead of replacing them; synchronized
        // so concurrent calls cannot lose each other's merge.
        applyDefaultRequestOptions(options);
        return this;
    }
}

package app.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * RequestManager that hands out TypedRequestBuilder instances and wraps plain RequestOptions in
 * ImageOptions.
 */
public class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, e.b.a.n.h_2 lifecycle, e.b.a.n.m_2 requestTracker, Context context) {
        super(glide, lifecycle, requestTracker, context);
    }

    public TypedRequestBuilder<Drawable> loadFromString(String string) {
        // The cast only holds because l always builds a TypedRequestBuilder.
        return (TypedRequestBuilder<Drawable>) n().Q(string);
    }

    @Override
    public RequestBuilder<Drawable> n() {
        return (TypedRequestBuilder<Drawable>) super.n();
    }

    @Override
    public RequestBuilder l(Class resourceClass) {
        // Every request type created by this manager comes from here, which is what makes the
        // casts in n, m and loadFromString valid.
        return new TypedRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    public RequestBuilder<Bitmap> m() {
        return (TypedRequestBuilder<Bitmap>) l(Bitmap.class).I_2(m);
    }

    @Override
    public void r(RequestOptions options) {
        // Options that are not already ImageOptions are copied into a new ImageOptions before they
        // are stored.
        if (options instanceof ImageOptions) super.r(options);
        else super.r(new ImageOptions().I(options));
    }

    public synchronized AppRequestManager addRequestOptions(RequestOptions options) {
        // Merges the new options into the existing field l instead of replacing it; synchronized
        // so concurrent calls cannot lose each other's merge.
        l = l.b(options);
        return this;
    }
}

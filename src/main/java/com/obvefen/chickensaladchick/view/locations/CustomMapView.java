/*
 * A MapView subclass that adds no behaviour; its three constructors forward to MapView's, so the
 * view can be created in code or inflated from XML with attributes and a style.
 */
package com.obvefen.chickensaladchick.view.locations;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.MapView;

/**
 * Map view of the store details layout.
 */
public class CustomMapView extends MapView {

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

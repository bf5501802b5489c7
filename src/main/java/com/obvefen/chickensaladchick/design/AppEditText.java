/*
 * Text input that can veto context-menu actions such as paste, copy, cut and select-all; five
 * flags read from layout attributes at construction decide which actions are refused before the
 * normal handling runs.
 */
package com.obvefen.chickensaladchick.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import app.mobile.core.ResourceIds;

public class AppEditText extends TextInputEditText {

    private boolean preventCut, preventSelect, preventCopy, preventPaste, preventAll;

    private void init(Context context, AttributeSet attrs) {
        // Without attributes every flag stays false, so the field behaves like a plain
        // TextInputEditText.
        if (attrs == null) {
            preventCut = false;
            preventSelect = false;
            preventCopy = false;
            preventPaste = false;
        } else {
            // The indices below are positions in ResourceIds.BUTTON_IDS, so reordering that array
            // changes which flag each attribute sets; the array is recycled once read.
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceIds.BUTTON_IDS, 0, 0);

            preventPaste = typedArray.getBoolean(3, false);
            preventCopy = typedArray.getBoolean(1, false);
            preventSelect = typedArray.getBoolean(4, false);
            preventCut = typedArray.getBoolean(2, false);
            preventAll = typedArray.getBoolean(0, false);

            typedArray.recycle();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false skips the superclass, so the chosen action is not performed.
        if (preventAll) return false;

        // Each check also applies to the menu items listed above it.
        switch (id) {
            // Because of fall-through, with only preventSelect set, paste, copy, cut and
            // select-all are all refused, while with only preventPaste set just paste is.
            case android.R.id.paste:
            case android.R.id.pasteAsPlainText:
                if (preventPaste) return false;
            case android.R.id.copy:
            case android.R.id.copyUrl:
                if (preventCopy) return false;
            case android.R.id.cut:
                if (preventCut) return false;
            case android.R.id.selectAll:
                if (preventSelect) return false;
        }

        return super.onTextContextMenuItem(id);
    }


    public AppEditText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AppEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AppEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}

package app.mobile.core;

import com.cardeeo.chickensaladchick.R;

/**
 * The custom attribute sets the design widgets read from their layouts; an index into an array is
 * the position of that attribute in it.
 */
public class ResourceIds {
    /**
     * 0 clickPreventDuration (int, ms), 1 preventDoubleClick (boolean).
     */
    public static final int[] TOOLBAR_IDS = R.styleable.AppMaterialButton;
    /**
     * 0 preventAll, 1 preventCopy, 2 preventCut, 3 preventPaste, 4 preventSelect (booleans).
     */
    public static final int[] BUTTON_IDS = R.styleable.AppEditText;
    /**
     * 0 disabledColor, 1 enabledColor.
     */
    public static final int[] FORM_IDS = R.styleable.AppFrameLayout;
}

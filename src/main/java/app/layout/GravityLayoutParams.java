/*
 * Margin layout params with one extra gravity int for a child view. The value is read from XML
 * attributes, defaults to START | CENTER_VERTICAL with wrap-content size, is reset to 0 when
 * converted from generic params, or is copied from another instance.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class GravityLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;

    public GravityLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        this.gravity = 0;
        // The TypedArray obtained here must be recycled once read, as the constructor does right
        // after reading it.
        TypedArray a = c.obtainStyledAttributes(attrs, res.Styleables.LAYOUT_PARAMS);
        // Reads index 0 of the styleable array and yields 0 when the attribute is absent.
        this.gravity = a.getInt(0, 0);
        a.recycle();
    }

    public GravityLayoutParams() {
        super(WRAP_CONTENT, WRAP_CONTENT);
        this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
    }

    public GravityLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.gravity = 0;
    }

    public GravityLayoutParams(GravityLayoutParams source) {
        super(source);
        this.gravity = 0;
        this.gravity = source.gravity;
    }
}

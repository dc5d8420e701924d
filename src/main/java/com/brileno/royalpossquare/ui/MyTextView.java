/*
 * Text view that sets its typeface from an int code (1 regular, 2 medium, 3 italic), read from an
 * XML attribute or passed to setfontTypeface. Each font is loaded through AppConst on first
 * request and kept in static fields of the nested font class, so every instance shares it. In
 * layout-editor preview the constructors skip font setup entirely.
 */
package com.brileno.royalpossquare.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brileno.royalpossquare.R;
import com.brileno.royalpossquare.helper.AppConst;

public class MyTextView extends AppCompatTextView {
    public MyTextView(Context context) {
        super(context);
        if (isInEditMode())
            return;
        parseAttributes(null);

    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        parseAttributes(attrs);

    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        // Defaults to regular when no attributes are given, as with the code-only constructor, or
        // when the attribute is absent.
        int typefaceValue = 1;
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
            // Index 0 is the first attribute of the MyTextView styleable set.
            typefaceValue = ta.getInt(0, 1);
            ta.recycle();
        }
        setTypeface(getfont(typefaceValue));
    }

    public void setfontTypeface(int typeface) {
        this.setTypeface(getfont(typeface));
    }

    private Typeface getfont(int tf) {
        return getfont(getContext(), tf);
    }

    /**
     * Lazily loads each of the three fonts once; for example, the first call with 2 loads medium,
     * and later calls return the cached one without using context.
     */
    public static Typeface getfont(Context context, int tf) {
        switch (tf) {
            case font.regular:
                if (font.fontRegular == null) {
                    font.fontRegular = AppConst.font_regular(context);
                }
                return font.fontRegular;
            case font.medium:
                if (font.fontMedium == null) {
                    font.fontMedium = AppConst.font_medium(context);
                }
                return font.fontMedium;
            case font.italic:
                if (font.fontItalic == null) {
                    font.fontItalic = AppConst.font_italic(context);
                }
                return font.fontItalic;
            default:
                // Unknown values fall back to whatever regular font is cached (may be null)
                return font.fontRegular;
        }
    }

    public static class font {
        public static final int regular = 1;
        public static final int medium = 2;
        public static final int italic = 3;
        /**
         * Null until first requested.
         */
        private static Typeface fontRegular, fontItalic, fontMedium;
    }
}

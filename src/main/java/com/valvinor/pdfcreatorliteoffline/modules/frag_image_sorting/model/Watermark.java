package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;

/**
 * The text drawn on every page of a PDF, and how it is drawn.
 */
public class Watermark {

    private final String mWatermarkText;
    private final Font.FontFamily mFontFamily;
    private final float mTextSize;
    private final int mFontStyle;
    private final BaseColor mTextColor;
    private final float mRotationAngle;

    public Watermark(String watermarkText, Font.FontFamily fontFamily, float textSize, int fontStyle,
                     BaseColor textColor, float rotationAngle) {
        mWatermarkText = watermarkText;
        mFontFamily = fontFamily;
        mTextSize = textSize;
        mFontStyle = fontStyle;
        mTextColor = textColor;
        mRotationAngle = rotationAngle;
    }

    public String getWatermarkText() {
        return mWatermarkText;
    }

    public Font.FontFamily getFontFamily() {
        return mFontFamily;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public int getFontStyle() {
        return mFontStyle;
    }

    public BaseColor getTextColor() {
        return mTextColor;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }
}

/*
 * Stand-in for iText 5 (com.itextpdf.text, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text, LGPL/MPL, in the pom), which writes the real PDF: a colour. It is an AWT
 * colour because OpenPDF takes java.awt.Color (so the PDF code runs on a JVM, e.g. under
 * Robolectric, but not on an Android device, which has no java.awt).
 */
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {

    public static final BaseColor GRAY = new BaseColor(128, 128, 128);
    public static final BaseColor LIGHT_GRAY = new BaseColor(192, 192, 192);

    public BaseColor(int red, int green, int blue) {
        super(red, green, blue);
    }
}

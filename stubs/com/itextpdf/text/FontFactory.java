/*
 * Stand-in for iText 5 (com.itextpdf.text, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text, LGPL/MPL, in the pom), which writes the real PDF: makes a Font of one of the
 * 14 standard PDF fonts by name and size.
 */
package com.itextpdf.text;

public final class FontFactory {

    public static final String HELVETICA = com.lowagie.text.FontFactory.HELVETICA;
    public static final String TIMES_ROMAN = com.lowagie.text.FontFactory.TIMES_ROMAN;

    private FontFactory() {
    }

    public static Font getFont(String fontname, float size) {
        return new Font(com.lowagie.text.FontFactory.getFont(fontname, size));
    }

    public static Font getFont(String fontname, float size, int style) {
        return new Font(com.lowagie.text.FontFactory.getFont(fontname, size, style));
    }
}

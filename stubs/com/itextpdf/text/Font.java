/*
 * Stand-in for iText 5 (com.itextpdf.text, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text, LGPL/MPL, in the pom), which writes the real PDF: a font (family, size,
 * style, colour); style constants (BOLD, ...) are OpenPDF's.
 */
package com.itextpdf.text;

public class Font extends com.lowagie.text.Font {

    public Font() {
        super();
    }

    public Font(com.lowagie.text.Font other) {
        super(other);
    }
}

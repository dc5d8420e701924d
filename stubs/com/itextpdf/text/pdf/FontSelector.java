/*
 * Stand-in for iText 5 (com.itextpdf.text.pdf, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text.pdf, LGPL/MPL, in the pom), which writes the real PDF: turns text into a
 * Phrase set in the first added font that has each character's glyph.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class FontSelector extends com.lowagie.text.pdf.FontSelector {

    @Override
    public Phrase process(String text) {
        Phrase phrase = new Phrase();
        phrase.addAll(super.process(text));
        return phrase;
    }
}

/*
 * Stand-in for iText 5 (com.itextpdf.text.pdf, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text.pdf, LGPL/MPL, in the pom), which writes the real PDF: a table cell holding a
 * phrase, an image or a nested table, with its borders, padding, alignment and row/column span.
 */
package com.itextpdf.text.pdf;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

    public PdfPCell() {
        super();
    }

    /** Takes a Phrase or a Paragraph. */
    public PdfPCell(com.lowagie.text.Phrase phrase) {
        super(phrase);
    }

    public PdfPCell(com.lowagie.text.Image image) {
        super(image);
    }

    public PdfPCell(PdfPTable table) {
        super(table);
    }
}

/*
 * Stand-in for iText 5 (com.itextpdf.text.pdf, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text.pdf, LGPL/MPL, in the pom), which writes the real PDF: a table with a fixed
 * number of columns, filled cell by cell.
 */
package com.itextpdf.text.pdf;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {

    public PdfPTable(int numColumns) {
        super(numColumns);
    }
}

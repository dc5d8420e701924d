/*
 * Stand-in for iText 5 (com.itextpdf.text.pdf, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text.pdf, LGPL/MPL, in the pom), which writes the real PDF: binds a Document to the
 * stream the PDF is written to.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

import java.io.OutputStream;

public class PdfWriter {

    private PdfWriter() {
    }

    public static com.lowagie.text.pdf.PdfWriter getInstance(Document document, OutputStream os)
            throws com.lowagie.text.DocumentException {
        return com.lowagie.text.pdf.PdfWriter.getInstance(document, os);
    }
}

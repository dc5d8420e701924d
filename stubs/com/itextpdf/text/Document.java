/*
 * Stand-in for iText 5 (com.itextpdf.text, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text, LGPL/MPL, in the pom), which writes the real PDF: the document (A4 portrait,
 * 36pt margins) that elements are added to between open() and close(). add() throws OpenPDF's
 * DocumentException.
 */
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    public Document() {
        super();
    }
}

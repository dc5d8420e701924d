/*
 * Stand-in for iText 5 (com.itextpdf.text, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text, LGPL/MPL, in the pom), which writes the real PDF: a picture read from a file
 * (JPEG, PNG, GIF, BMP, ...), placed in a cell or scaled. Errors are OpenPDF's exceptions.
 */
package com.itextpdf.text;

import java.io.IOException;

public class Image extends com.lowagie.text.Image {

    public Image(com.lowagie.text.Image image) {
        super(image);
    }

    public static Image getInstance(String filename) throws com.lowagie.text.BadElementException, IOException {
        return new Image(com.lowagie.text.Image.getInstance(filename));
    }
}

/*
 * Stand-in for iText 5 (com.itextpdf.text, AGPL: not used) handing on to OpenPDF 2.0.5
 * (com.lowagie.text, LGPL/MPL, in the pom), which writes the real PDF: the element constants
 * (ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT, ...) come from OpenPDF's Element.
 */
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}

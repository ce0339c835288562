// Stand-in for AndroidPdfViewer (not served).
package com.github.barteksc.pdfviewer;

public class PDFView {
    public void fromFile(java.io.File file) {}
    public java.lang.Object /*FIXME*/ u(java.io.File file) { return null; }
}

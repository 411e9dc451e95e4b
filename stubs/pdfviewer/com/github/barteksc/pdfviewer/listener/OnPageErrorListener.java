// Stand-in for the PDF view (com.github.barteksc.pdfviewer): a page that fails to render.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}

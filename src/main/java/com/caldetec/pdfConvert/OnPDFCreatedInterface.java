/*
 * Callbacks for a PDF build: when it starts, then its result and path.
 */
package com.caldetec.pdfConvert;

public interface OnPDFCreatedInterface {
    void onPDFCreationStarted();

    void onPDFCreated(boolean success, String path);
}

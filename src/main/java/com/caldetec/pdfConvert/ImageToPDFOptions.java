package com.caldetec.pdfConvert;

/**
 * Options of an image-to-PDF merge; the screens merge with the defaults.
 */
public class ImageToPDFOptions {
}

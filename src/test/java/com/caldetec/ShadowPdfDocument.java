/*
 * Replaces PdfDocument's native calls for Robolectric. A document is an id in a static map of page
 * bitmaps. nativeStartPage adds a bitmap and returns the native pointer of a Canvas over it, so
 * drawing on the page fills the bitmap. nativeWriteTo serialises the pages into a PDF, and
 * nativeClose drops them. The map, canvas list and id counter are static and are shared by every
 * document in the JVM.
 */
package com.caldetec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's PDF renderer, which the test host lacks (native graphics mode): each
 * page is drawn on a real bitmap canvas and written as a JPEG page of a plain PDF file.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static final Map<Long, List<Bitmap>> documents = new HashMap<>();
    private static final List<Canvas> canvases = new ArrayList<>(); // the page canvases' natives are freed by the page
    /**
     * Ids start at 1 and only grow, so a closed document's id is never handed out again.
     */
    private static long next = 1;

    @Implementation
    protected long nativeCreateDocument() {
        documents.put(next, new ArrayList<>());
        return next++;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) throws Exception {
        Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        documents.get(document).add(page);
        Canvas canvas = new Canvas(page);
        canvases.add(canvas);
        // getNativeCanvasWrapper is not public API, so it is reached by reflection; the returned
        // pointer becomes the canvas of the framework's page.
        return (long) Canvas.class.getMethod("getNativeCanvasWrapper").invoke(canvas);
    }

    /**
     * Nothing to do here: drawing already went straight into the page's bitmap.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeClose(long document) {
        documents.remove(document);
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<Bitmap> pages = documents.get(document);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        // Objects are numbered catalog 1, page tree 2, then three per page from n = 3 + 3i: page,
        // content stream, image. Two pages give Kids [3 0 R 6 0 R].
        for (int i = 0; i < pages.size(); i++) kids.append(3 + i * 3).append(" 0 R ");
        // Offsets are recorded in object-number order because the xref table lists one entry per
        // object, from 1 upward.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj <</Type/Pages/Kids[" + kids + "]/Count " + pages.size() + ">> endobj\n");
        for (int i = 0; i < pages.size(); i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth(), h = page.getHeight(), n = 3 + i * 3;
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            // The content stream scales the unit image space to w by h and paints /Im; a 320×240
            // page gives "q 320 0 0 240 0 0 cm /Im Do Q".
            String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
            offsets.add(pdf.size());
            write(pdf, n + " 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 " + w + " " + h + "]/Contents " + (n + 1)
                    + " 0 R/Resources <</XObject <</Im " + (n + 2) + " 0 R>>>>>> endobj\n");
            offsets.add(pdf.size());
            write(pdf, (n + 1) + " 0 obj <</Length " + content.length() + ">> stream\n" + content + "\nendstream endobj\n");
            offsets.add(pdf.size());
            write(pdf, (n + 2) + " 0 obj <</Type/XObject/Subtype/Image/Width " + w + "/Height " + h
                    + "/ColorSpace/DeviceRGB/BitsPerComponent 8/Filter/DCTDecode/Length " + jpeg.size() + ">> stream\n");
            jpeg.writeTo(pdf);
            write(pdf, "\nendstream endobj\n");
        }
        int xref = pdf.size();
        // The entry count is the objects plus free object 0: one page makes five objects and a
        // subsection "0 6".
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        write(pdf, table + "trailer <</Size " + (offsets.size() + 1) + "/Root 1 0 R>>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    private static void write(ByteArrayOutputStream out, String text) {
        // ISO-8859-1 writes one byte per char, so string lengths used as stream Lengths agree with
        // buffer sizes used as offsets.
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}

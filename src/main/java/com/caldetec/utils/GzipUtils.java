package com.caldetec.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Server replies arrive as Base64 of the gzip of the JSON text.
 */
public class GzipUtils {

    public static String decrypt(String reply) throws IOException {
        byte[] zipped = Base64.decode(reply.trim(), Base64.DEFAULT);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

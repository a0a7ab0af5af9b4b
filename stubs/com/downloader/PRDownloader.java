// Stand-in for the PRDownloader library (com.mindorks.android:prdownloader, not served here).
// Only the calls the app makes: download(url, dir, name).build(), its listeners and start(), which
// really fetches the file over HTTP into dir/name and answers on the main thread.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {

    private static final AtomicInteger ids = new AtomicInteger();

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public static class Progress {
        public final long currentBytes, totalBytes;

        Progress(long currentBytes, long totalBytes) {
            this.currentBytes = currentBytes;
            this.totalBytes = totalBytes;
        }
    }

    public static class DownloadRequestBuilder {
        private final String url, dirPath, fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }

    public static class DownloadRequest {
        private final String url, dirPath, fileName;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnStartOrResumeListener onStartOrResume;
        private OnProgressListener onProgress;

        DownloadRequest(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            onStartOrResume = listener;
            return this;
        }

        // Pausing and cancelling are never asked for, so these listeners are kept nowhere.
        public DownloadRequest setOnPauseListener(OnPauseListener listener) {
            // PRDownloader keeps this listener and calls it when the download is paused, but this
            // stub drops it and offers no way to pause.
            return this;
        }

        public DownloadRequest setOnCancelListener(OnCancelListener listener) {
            // PRDownloader keeps this listener and calls it when the download is cancelled, but
            // this stub drops it and offers no way to cancel.
            return this;
        }

        public DownloadRequest setOnProgressListener(OnProgressListener listener) {
            onProgress = listener;
            return this;
        }

        public int start(OnDownloadListener listener) {
            if (onStartOrResume != null) main.post(onStartOrResume::onStartOrResume);
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        Error error = new Error(connection.getResponseCode() + " " + connection.getResponseMessage());
                        main.post(() -> listener.onError(error));
                        return;
                    }
                    File dir = new File(dirPath);
                    dir.mkdirs();
                    long total = connection.getContentLengthLong(), done = 0;
                    File part = new File(dir, fileName + ".part");
                    try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            Progress progress = new Progress(done, total);
                            if (onProgress != null) main.post(() -> onProgress.onProgress(progress));
                        }
                    }
                    if (!part.renameTo(new File(dir, fileName))) throw new java.io.IOException("Can't write " + fileName);
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    Error error = new Error(e.toString());
                    main.post(() -> listener.onError(error));
                }
            }).start();
            // This id only counts up by one for each call. PRDownloader instead derives the id
            // from the url, directory and file name, so the same file always gets the same id.
            return ids.incrementAndGet();
        }
    }
}

/*
 * Downloads one file over HTTP with a single shared OkHttp client and writes it into a given
 * folder. download enqueues a GET, and OkHttp runs the callback on its own worker thread. There
 * the body is streamed into a file named by generateFileName inside the folder returned by
 * ensureDirectory, with onProgress reported after each chunk. After the copy the file is handed to
 * the media scanner and onSuccess is called; a network error, a non-2xx status or any exception
 * during the copy ends in onFailure instead. Every listener call happens off the main thread.
 */
package com.norrolin.hanjukankan.utils;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.norrolin.hanjukankan.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 这是一个okhttp下载单例
 */
public class FileDownloader {
    private static FileDownloader instance;

    /**
     * Creates the instance lazily on the first call; later calls return the same object and so
     * share one client.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }

    private final OkHttpClient client;

    private FileDownloader() {
        client = new OkHttpClient();
    }

    /**
     * 下载文件
     *
     * @param url      下载地址
     * @param dir      文件所在文件夹
     * @param listener 下载回调
     */
    public void download(final String url, final String dir, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // The body is copied in 2048-byte chunks, so onProgress fires once per chunk read.
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                String savePath = ensureDirectory(dir);
                try {
                    is = response.body().byteStream();
                    // An error page is not the picture: it is reported as a failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    File file = new File(savePath, generateFileName(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes written so far against the Content-Length,
                        // truncated: for example, sum 512 of total 2048 gives 0.25 * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中回调
                        listener.onProgress(progress);
                    }
                    fos.flush();
                    // Asking the media scanner to index the saved file lets gallery apps list it
                    // without rescanning storage.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    MyApplication.getInstance().sendBroadcast(intent);

                    // 下载完回调
                    listener.onSuccess();
                } catch (Exception e) {
                    listener.onFailure();
                } finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    // 文件夹不存在就新建文件夹，返回文件夹的绝对路径
    private String ensureDirectory(String dirToCreate) throws IOException {
        // 检测是否存在文件夹
        // 生成文件
        File fileDir;
        fileDir = new File(dirToCreate);

        if (!fileDir.mkdirs()) {
            if (!fileDir.createNewFile()); {
                return fileDir.getAbsolutePath();
            }
        }
        return fileDir.getAbsolutePath();
    }

    /**
     * 基于时间戳生成文件名
     */
    @NonNull
    private String generateFileName(String url) {
        // 生成文件名
        StringBuilder sBuilder = new StringBuilder("p");
        // Name is "p", twelve time digits (hh is the 12-hour field), a dot, then the text after
        // the last dot of the URL's last path segment, query left out; a segment without a dot is
        // appended whole.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddhhmmss");
        sBuilder.append(sdf.format(new Date(System.currentTimeMillis())));
        // Example: for x/img/a.b.jpg?w=1 the query is cut, the last segment a.b.jpg remains, and
        // only jpg after its last dot is kept.
        String fileName = url.split("[?#]")[0];
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1);
        sBuilder.append("." + fileName);
        return sBuilder.toString();
    }
}

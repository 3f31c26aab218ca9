/*
 * Saves a picture from a URL into an hjkk folder under the shared Pictures directory by handing
 * the URL and that folder path to the FileDownloader singleton. The listener acts only on success,
 * posting a short Toast to the main thread; its progress and failure callbacks do nothing.
 */
package com.norrolin.hanjukankan.utils;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class DownloadHelper {

    /**
     * Kept only to show the success Toast, which runs after the download finishes.
     */
    private Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }

    /**
     * 下载图片
     */
    public void downloadPicture(String url) {
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath());
        sBuilder.append("/hjkk/");
        // Folder path with a trailing slash, used as the parent when FileDownloader builds the
        // target File.
        final String dirPath = sBuilder.toString();
        FileDownloader.getInstance().download(url, dirPath,
                new FileDownloader.DownloadListener() {
                    @Override
                    public void onSuccess() {
                        // 下载回调在后台线程执行，Toast需在主线程显示
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "下载成功，你可以在hjkk文件目录下查看", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onFailure() {

                    }
                });
    }
}

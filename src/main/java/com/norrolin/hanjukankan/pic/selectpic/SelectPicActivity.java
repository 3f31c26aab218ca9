/*
 * Shows the pictures saved by the app in a three-column grid and uploads the chosen one in two
 * steps. The adapter is given this activity, and setSelectedIndex and getSelectedIndex hold the
 * chosen position into imagePaths, which the upload button reads. uploadFile posts the file's
 * bytes with OkHttp and takes a successful answer's body as the picture's link. uploadPic then
 * sends that link with the stored channel value through UpPicApi, shows the reply and closes the
 * screen.
 */
package com.norrolin.hanjukankan.pic.selectpic;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.ShowImgsAdapter;
import com.norrolin.hanjukankan.api.UpPicApi;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.SpUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists the pictures the app saved under Pictures/hjkk. With "canadd" the checked one is uploaded
 * to the picture host and the link it answers is shared through UpPicApi; without it (the day's
 * uploads are used up) nothing is sent.
 */
public class SelectPicActivity extends AppCompatActivity {

    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * -1 means nothing is chosen; the upload button does nothing until an index of 0 or more is
     * set.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic);
        final boolean canAdd = getIntent().getBooleanExtra("canadd", false);
        // listFiles returns null when the folder is missing or cannot be read, and the list then
        // stays empty.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "hjkk").listFiles();
        if (files != null) {
            for (File file : files) {
                imagePaths.add(file.getAbsolutePath());
            }
        }
        RecyclerView rc_select_pic = (RecyclerView) findViewById(R.id.rc_select_pic);
        rc_select_pic.setLayoutManager(new GridLayoutManager(this, 3));
        rc_select_pic.setAdapter(new ShowImgsAdapter(this, imagePaths, this));
        Button bt_up_pic = (Button) findViewById(R.id.bt_up_pic);
        // Without canadd the button is disabled, and the click handler checks the flag again.
        bt_up_pic.setEnabled(canAdd);
        bt_up_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed, because selectedIndex stays -1 until a picture is
                // chosen.
                if (canAdd && selectedIndex >= 0) {
                    uploadFile(new File(imagePaths.get(selectedIndex)));
                }
            }
        });
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The file's name goes in the name query parameter and its raw bytes form the request body.
     */
    private void uploadFile(File file) {
        Request request = new Request.Builder()
                .url(HttpUrl.parse("http://api.example/upload/").newBuilder()
                        .addQueryParameter("name", file.getName()).build())
                .post(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Only a 2xx answer goes on, and its whole body text is used as the link.
                if (response.isSuccessful()) {
                    // OkHttp runs this callback on a background thread, so the second request is
                    // started from there.
                    uploadPic(response.body().string());
                }
            }
        });
    }

    private void uploadPic(String link) {
        // No converter is added, so the answer arrives as a raw ResponseBody.
        new Retrofit.Builder()
                .baseUrl("http://api.example/hanjuuppic/")
                .build()
                .create(UpPicApi.class)
                .uploadPic(link, SpUtils.getString(this, AppConfig.CHANNEL_KEY))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            Toast.makeText(SelectPicActivity.this, response.body().string(), Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The screen closes after the reply whether or not its text could be read.
                        finish();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }
}

/*
 * Requests the service time over HTTP with Retrofit and hands it to a ServiceTimeCallback as a raw
 * string. requestServiceTime enqueues the call and returns at once, and the value arrives later
 * through onResponse or onFailure. If the body is missing or unreadable, or the call fails, the
 * string saved under AppConfig.SERVICE_TIME is read through the stored Context and passed on
 * instead. The fetched value is never saved here.
 */
package com.norrolin.hanjukankan.home.ucenter;

import android.content.Context;

import com.norrolin.hanjukankan.api.ServiceTimeApi;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.SpUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.io.IOException;

import okhttp3.ResponseBody;

public class ServiceTimeFetcher {

    private Context context; // 上下文环境，用于读取本地保存的时间
    private ServiceTimeCallback callback;

    public ServiceTimeFetcher(Context context,ServiceTimeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void requestServiceTime() {

            // A new Retrofit instance is built on every request. No converter factory is added, so
            // only Retrofit's built-in converters apply and the response stays a raw ResponseBody.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://service.example/homepage/getservicetime/")
                    .build();


            ServiceTimeApi api = retrofit.create(ServiceTimeApi.class);
            Call<ResponseBody> call = api.getServiceTime();
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // 响应为空或读取失败时回退到本地保存的时间
                    try {
                        // Retrofit gives a null body for non-2xx statuses, so HTTP error responses
                        // also take the saved-value branch.
                        if (response.body() != null) {
                            String serviceTime = response.body().string();
                            callback.onServiceTime(serviceTime);
                        } else {
                            callback.onServiceTime(SpUtils.getString(context, AppConfig.SERVICE_TIME));
                        }
                    } catch (IOException e) {
                        callback.onServiceTime(SpUtils.getString(context, AppConfig.SERVICE_TIME));
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Retrofit reads the body before onResponse, so a failed read arrives here too.
                    callback.onServiceTime(SpUtils.getString(context, AppConfig.SERVICE_TIME));
                }
            });


    }
}

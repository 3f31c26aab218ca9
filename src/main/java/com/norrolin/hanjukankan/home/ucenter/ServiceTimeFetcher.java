package com.norrolin.hanjukankan.home.ucenter;

import android.content.Context;

import com.norrolin.hanjukankan.api.ServiceTimeApi;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.SpUtils;

import d.b_2;
import d.d_2;
import d.l;
import d.m;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Asks for the service time on each requestServiceTime call and passes the result to the callback.
 */
public class ServiceTimeFetcher {

    private Context context; // 上下文环境，用于读取本地保存的时间
    private ServiceTimeCallback callback;

    public ServiceTimeFetcher(Context context,ServiceTimeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Each call builds a new client and sends one request. The callback is only invoked from the
     * response handler below, never directly here.
     */
    public void requestServiceTime() {

            m retrofit = new m.a_2()
                    .a("http://service.example/homepage/getservicetime/")
                    .a();


            ServiceTimeApi api = retrofit.a(ServiceTimeApi.class);
            b_2<ResponseBody> call = api.getServiceTime();
            call.a(new d_2<ResponseBody>() {
                @Override
                public void a(b_2<ResponseBody> call, l<ResponseBody> response) {
                    // 响应为空或读取失败时回退到本地保存的时间
                    try {
                        if (response.b() != null) {
                            // The body is read as one string. An IOException while reading falls
                            // back to the saved value, same as a null body.
                            String serviceTime = response.b().string();
                            callback.onServiceTime(serviceTime);
                        } else {
                            callback.onServiceTime(SpUtils.getString2(context, AppConfig.SERVICE_TIME));
                        }
                    } catch (IOException e) {
                        callback.onServiceTime(SpUtils.getString2(context, AppConfig.SERVICE_TIME));
                        e.printStackTrace();
                    }
                }

                @Override
                public void a(b_2<ResponseBody> call, Throwable t) {

                }
            });


    }
}

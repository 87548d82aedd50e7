/*
 * Retrofit service for the member login and home page endpoints. Each method returns an RxJava
 * Observable that emits the parsed response bean.
 */
package com.dalravex.culture.protocol;

import com.dalravex.culture.bean.LoginBean;
import com.dalravex.culture.bean.WenMaiBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface UserService {

    /**
     * Every entry in params is sent as a query parameter on the login request.
     */
    @GET("WenMai/memberApi/login?")
    Observable<LoginBean> login(
            @QueryMap Map<String, Object> params
    );

    //获取首页数据
    @GET("WenMai/memberApi/homePage")
    Observable<WenMaiBean> homePage();

}

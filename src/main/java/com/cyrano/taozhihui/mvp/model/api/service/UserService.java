/*
 * Retrofit interface whose getUsers issues GET /users, filling the since and per_page query values
 * from its two int arguments.
 */
package com.cyrano.taozhihui.mvp.model.api.service;

import com.cyrano.taozhihui.mvp.model.entity.User;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface UserService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 获取用户列表
     *
     * @param lastIdQueried 用户id
     * @param perPage       每页的数量
     * @return .
     */
    @Headers(HEADER_API_VERSION)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int lastIdQueried, @Query("per_page") int perPage);

}

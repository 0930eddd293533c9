/*
 * Declares the slideshow HTTP calls that Retrofit turns into requests against its base URL. Two
 * calls read a slideshow in different response shapes, and two mark it as a favourite or clear
 * that mark. Each call sends the token unchanged as the Authorization header and puts the numeric
 * id into the path.
 */
package com.cyvafen.api;

import com.cyvafen.model.slideshow.Slideshow;
import com.cyvafen.model.slideshow.SlideshowResponse;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SlideshowService {

    @GET("slideshows/{slideshow_id}")
    Single<Slideshow> getSlideshow(@Header("Authorization") String token,
                                   @Path("slideshow_id") int slideshowId,
                                   @Query("locale") String localeCode);

    /**
     * This uses the same path and locale query as getSlideshow, so the only difference is the type
     * the response body is parsed into.
     */
    @GET("slideshows/{slideshow_id}")
    Single<SlideshowResponse> getSlideshowDetail(@Header("Authorization") String token,
                                                 @Path("slideshow_id") int slideshowId,
                                                 @Query("locale") String localeCode);

    /**
     * This POST has no body. The Completable completes when the request succeeds and signals an
     * error when it fails.
     */
    @POST("slideshows/{slideshow_id}/unfav")
    Completable unfav(@Header("Authorization") String token,
                      @Path("slideshow_id") int slideshowId);

    @POST("slideshows/{slideshow_id}/fav")
    Completable fav(@Header("Authorization") String token,
                    @Path("slideshow_id") int slideshowId);

}

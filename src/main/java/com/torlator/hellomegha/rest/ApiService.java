/*
 * Describes the app's HTTP backend as a Retrofit interface: each method is one endpoint, and
 * Retrofit generates the implementation at runtime. @Path arguments are substituted into the URL
 * template, @Query arguments are appended as name=value pairs, and a @Body object is serialized by
 * the configured converter. Every call returns an RxJava 1 Observable. With the RxJava call
 * adapter, no request is sent until that Observable is subscribed, and each new subscription sends
 * the request again. The interface holds no state of its own. The only ordering its signatures
 * imply is in the region lookups, where each level needs the codes chosen at the level above.
 */
package com.torlator.hellomegha.rest;

import com.google.gson.JsonObject;
import com.torlator.hellomegha.model.AddLikeItems;
import com.torlator.hellomegha.model.AddPlayListItems;
import com.torlator.hellomegha.model.ApiResponse;
import com.torlator.hellomegha.model.AppConfigDetails;
import com.torlator.hellomegha.model.AutoRenew;
import com.torlator.hellomegha.model.CampaginThings;
import com.torlator.hellomegha.model.ContentLanguagesResponse;
import com.torlator.hellomegha.model.ContinueWatchingResponse;
import com.torlator.hellomegha.model.CountryResponse;
import com.torlator.hellomegha.model.DeleteSession;
import com.torlator.hellomegha.model.DevicesResponse;
import com.torlator.hellomegha.model.DistrictResponse;
import com.torlator.hellomegha.model.ForgotPasswordOtpResponse;
import com.torlator.hellomegha.model.GovtIDResponse;
import com.torlator.hellomegha.model.HeartBeatRequest;
import com.torlator.hellomegha.model.HomeScreenResponse;
import com.torlator.hellomegha.model.ListResonse;
import com.torlator.hellomegha.model.ListResonseForListingFragment;
import com.torlator.hellomegha.model.LoggedInData;
import com.torlator.hellomegha.model.Login;
import com.torlator.hellomegha.model.MyPurchases;
import com.torlator.hellomegha.model.NextEpisodeResponse;
import com.torlator.hellomegha.model.PlayListDataResponse;
import com.torlator.hellomegha.model.PlayListResponse;
import com.torlator.hellomegha.model.PlaybackRequest;
import com.torlator.hellomegha.model.PlaybackUpdate;
import com.torlator.hellomegha.model.PlaylistAddItem;
import com.torlator.hellomegha.model.PlaylistRequestObject;
import com.torlator.hellomegha.model.PlaylistType;
import com.torlator.hellomegha.model.PopupData;
import com.torlator.hellomegha.model.PresignedUrlResponse;
import com.torlator.hellomegha.model.ProfileData;
import com.torlator.hellomegha.model.RecentSearchData;
import com.torlator.hellomegha.model.Responses;
import com.torlator.hellomegha.model.SearchListItems;
import com.torlator.hellomegha.model.ShareRecivedData;
import com.torlator.hellomegha.model.ShareRelatedData;
import com.torlator.hellomegha.model.ShortsData;
import com.torlator.hellomegha.model.ShowDetailsResponse;
import com.torlator.hellomegha.model.SignInRequest;
import com.torlator.hellomegha.model.SingleEpisode;
import com.torlator.hellomegha.model.StarCast;
import com.torlator.hellomegha.model.StateResponse;
import com.torlator.hellomegha.model.SubDistrictResponse;
import com.torlator.hellomegha.model.UpdateProfileRequest;
import com.torlator.hellomegha.model.UpdateUserRequest;
import com.torlator.hellomegha.model.UserDataRequest;
import com.torlator.hellomegha.model.UserPlanData;
import com.torlator.hellomegha.model.UserPlansModel;
import com.torlator.hellomegha.model.UserRequest;
import com.torlator.hellomegha.model.VerifyOtp;
import com.torlator.hellomegha.model.VillageResponse;
import com.torlator.hellomegha.model.WatchCount;
import com.torlator.hellomegha.model.WatchListResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Some URL templates are reached by several methods that differ only in the HTTP verb, the query
 * parameters or the response model. Which method is called therefore decides how the same JSON is
 * parsed. Parameters bind by their annotation value, not by the Java parameter name.
 */
public interface ApiService {

    @POST("/users/send_otp")
    Observable<Login> login(@Query("request_type") String requestType, @Body UserRequest extensionCode);

    /**
     * Posts a UserDataRequest to the sign-in endpoint and parses the reply into the same Login
     * model as login. Callers can therefore handle both replies the same way.
     */
    @POST("/users/sign_in")
    Observable<Login> testLogin(@Body UserDataRequest loginRequest);

    /**
     * The OTP is path-encoded into the URL, so a character such as "/" is sent as %2F rather than
     * as a new segment. verifyEmail, verifyOtp and verifyOtpLogin use the same template with
     * different queries and response models.
     */
    @GET("/users/verification/{otp}")
    Observable<LoggedInData> checkOtp(@Path("otp") String otp, @Query("type") String type, @Query("mobile_number") String mobileNumber);

    /**
     * Reads the membership and billing details. createMembershipDetails and
     * updateMembershipDetails write them back using POST and PUT.
     */
    @GET("/user/member_ship/{session_id}/details")
    Observable<ListResonse> getMemberAndBillingDetails(@Path("session_id") String sessionId);

    /**
     * This template has no leading slash, so Retrofit resolves it against the base URL's path. The
     * slash-prefixed templates replace that path from the host root.
     */
    @POST("user/member_ship/{session_id}")
    Observable<ListResonse> createMembershipDetails(@Path("session_id") String sessionId, @Body UpdateUserRequest updateUserRequest);

    @PUT("/user/member_ship/{session_id}/update")
    Observable<ListResonse> updateMembershipDetails(@Path("session_id") String sessionId, @Body UpdateUserRequest updateUserRequest);


    //  ProfileCreation

    @POST("/users/{session_id}/profiles.gzip")
    Observable<JsonObject> createProfile(@Path("session_id") String sessionId, @Body UpdateProfileRequest updateProfileRequest);

    /**
     * Same path as deleteProfile; only the HTTP verb (PUT here) and the UpdateProfileRequest body
     * distinguish an update.
     */
    @PUT("/users/{session_id}/profiles/{profile_id}")
    Observable<JsonObject> updateUserProfile(@Path("session_id") String sessionId, @Path("profile_id") String profileId, @Body UpdateProfileRequest updateProfileRequest);

    @POST("/users/{session_id}/assign_profile.gzip")
    Observable<JsonObject> assignProfile(@Path("session_id") String sessionId, @Body UpdateProfileRequest updateProfileRequest);

    @GET("/users/{session_id}/profiles")
    Observable<ProfileData> getAllUsers(@Path("session_id") String sessionId);


    /**
     * Uses POST on the profile path that updateUserProfile reaches with PUT. It takes no body, so
     * the two path segments alone identify the profile.
     */
    @POST("/users/{session_id}/profiles/{profile_id}")
    Observable<JsonObject> deleteProfile(@Path("session_id") String sessionId, @Path("profile_id") String profileId);

    /**
     * Declared as Observable<Object>, so the converter picks the runtime shape of the result and
     * callers must inspect it before use.
     */
    @GET("/get_user_details")
    Observable<Object> userDetails();

    /**
     * Relative template, resolved under the base URL's path. Both arguments travel as query
     * parameters, and a null one is left out of the URL.
     */
    @GET("users/admin_delete")
    Observable<JsonObject> deleteMyAccount(@Query("user_id") String userId, @Query("type") String apiKey);

    @POST("/users/{session_id}/playlists")
    Observable<PlayListDataResponse> createPlayList(@Path("session_id") String sessionId, @Body PlaylistType playlistType);

    /**
     * getContinueWatchingPage calls the same URL but sends page instead of page_size. Because int
     * is primitive, the value is always present, even 0: page_size=0 is sent literally.
     */
    @GET("/users/{user_id}/playlists/watchhistory/listitems.gzip")
    Observable<ContinueWatchingResponse> getContinueWatchingList(@Path("user_id") String user_id, @Query("page_size") int page_size);

    @GET("/users/{user_id}/playlists/watchhistory/listitems.gzip")
    Observable<ContinueWatchingResponse> getContinueWatchingPage(@Path("user_id") String user_id, @Query("page") int page);

    /**
     * Removes one watch-history entry. The item_id is path-encoded into the last segment before
     * the .gzip suffix.
     */
    @DELETE("/users/{session_id}/playlists/watchhistory/listitems/{item_id}.gzip")
    Observable<JsonObject> removeContinueWatchItem(@Path("session_id") String sessionId, @Path("item_id") String item_id);

    /**
     * The heartbeat body is posted to the watch-history playlist itself, so each report targets
     * the user in the path, not an item id.
     */
    @POST("/users/{user_id}/playlists/watchhistory.gzip")
    Observable<JsonObject> reportHeartBeat(@Path("user_id") String userId, @Body HeartBeatRequest heartBeatRequest);

    @DELETE("/users/{session_id}/playlists/watchhistory/clear_all")
    Observable<JsonObject> clearWatchHistory(@Path("session_id") String sessionId);

    @GET("/regions/autodetect/ip.gzip")
    Observable<JsonObject> getRegions();

    /**
     * Differs from getWatchLaterTabs only by the .gzip suffix and the model, ListResonse here
     * versus WatchListResponse.
     */
    @GET("/v2/users/{session_id}/playlists/watchlater/listitems.gzip")
    Observable<ListResonse> watchLaterTabs(@Path("session_id") String sessionid);

    @GET("/v2/users/{session_id}/playlists/watchlater/listitems")
    Observable<WatchListResponse> getWatchLaterTabs(@Path("session_id") String sessionid);

    @GET("/v2/users/{session_id}/account.gzip")
    Observable<ListResonse> getAccountDetails(@Path("session_id") String sessionid);

    @DELETE("/users/{session_id}/playlists/{playlistId}")
    Observable<JsonObject> deletePlaylist(@Path("session_id") String sessionId, @Path("playlistId") String playlistId);

    /**
     * A paged read: getAllPlaylist(id, 2, 20) requests
     * /v2/users/{id}/playlists?page=2&page_size=20. Query order follows parameter order.
     */
    @GET("/v2/users/{session_id}/playlists")
    Observable<PlayListDataResponse> getAllPlaylist(@Path("session_id") String sessionId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Pages through one playlist's items. The playlistId placeholder must match the annotation
     * exactly, so it is case-sensitive.
     */
    @GET("/v2/users/{session_id}/playlists/{playlistId}/listitems.gzip")
    Observable<ListResonse> getAllItemsPlaylist(@Path("session_id") String sessionId, @Path("playlistId") String playlistId, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Adds the items listed in the PlaylistAddItem body to the playlist named by playlistId under
     * the session in the path.
     */
    @POST("/users/{session_id}/playlists/{playlistId}/listitems")
    Observable<JsonObject> addtoPlaylistHere(@Path("session_id") String sessionId, @Path("playlistId") String playlistId, @Body PlaylistAddItem listItem_ids);

    @POST("/users/gdpr_status")
    Observable<JsonObject> setGDPRstatus(@Body JsonObject gdpr_status);

    @POST("/v2/users/get_all_details")
    Observable<PlayListResponse> getAllPlayListDetails(@Body PlaylistRequestObject musicRequest);

    /**
     * Same template as getLiveTvData. This variant also sends status, which is omitted when null.
     */
    @GET("/catalogs/{catalog_id}/items/{item_id}.gzip")
    Observable<ShowDetailsResponse> getShowDetailsResponse(@Path("catalog_id") String catalog_id, @Path("item_id") String item_id, @Query("status") String status);

    @GET("/catalogs/shows/{showId}/episodes/{episode_id}.gzip")
    Observable<SingleEpisode> getSingleEpisodeWithoutSeason(@Path("showId") String showId, @Path("episode_id") String episode_id);

    @GET("/catalogs/shows/subcategories/{subcategory_id}/episodes/{episode_id}.gzip")
    Observable<SingleEpisode> getEpisodesInSeasons(@Path("subcategory_id") String subcategory_id, @Path("episode_id") String episode_id, @Query("status") String status);

    /**
     * The template placeholder is subcategory_Id with a capital I; Retrofit matches it through the
     * annotation value, whatever the Java parameter is called.
     */
    @GET("/catalogs/shows/subcategories/{subcategory_Id}/episodes.gzip")
    Observable<ListResonse> getItemsInSeasons(@Path("subcategory_Id") String season_id, @Query("order_by") String order_by, @Query("status") String status);

    /**
     * Combines paging (page, page_size) with a server-side order_by string. All five values go
     * into the URL.
     */
    @GET("/catalogs/{catalog_id}/items/{item_id}/episode_list.gzip")
    Observable<ListResonse> getAllEpisodesUnderShow(@Path("catalog_id") String catalog_id, @Path("item_id") String item_id, @Query("page") int page, @Query("page_size") int page_size, @Query("order_by") String order_by);


    /**
     * pagination is a String, not a flag, so its text is passed through unchanged. The result is
     * parsed into the listing-fragment model rather than ListResonse.
     */
    @GET("/catalog_lists/{home_link_id}")
    Observable<ListResonseForListingFragment> getListingData(@Path("home_link_id") String home_link_id, @Query("page") int page, @Query("pagination") String pagination);

    /**
     * Overloaded with the one-argument variant below. Although they share a Java name, they call
     * different paths: all-channels with theme/page/category, and livetv-tab with item_language.
     */
    @GET("/catalog_lists/all-channels")
    Observable<ListResonse> getAllChannelList(@Query("theme") String theme, @Query("page") int page, @Query("category") String category);

    @GET("/catalog_lists/livetv-tab.gzip")
    Observable<ListResonse> getAllChannelList(@Query("item_language") String category);


    /**
     * getFullSchedule uses the same programs URL and adds start_time. This variant omits it.
     */
    @GET("/catalogs/{catalog_id}/items/{item_id}/programs")
    Observable<ListResonse> getNextPrograms(@Path("catalog_id") String catalog_id, @Path("item_id") String item_id, @Query("status") String status);

    @GET("/catalogs/{catalog_id}/items/{item_id}/programs")
    Observable<ListResonse> getFullSchedule(@Path("catalog_id") String catalog_id, @Path("item_id") String item_id, @Query("status") String status, @Query("start_time") String start_time);

    /**
     * The v2 signup, resend, verify and forgot-user-id calls all post the same UserRequest body
     * type and parse the reply into ApiResponse. The endpoint alone selects the action.
     */
    @POST("/v2/signup")
    Observable<ApiResponse> signUp(@Body UserRequest userRequest);

    @POST("/v2/users/resend_otp")
    Observable<ApiResponse> resendOtp(@Body UserRequest userRequest);

    @POST("/v2/users/verify")
    Observable<ApiResponse> verifyMobile(@Body UserRequest userRequest);

    @POST("/v2/users/forgot_user_id")
    Observable<ApiResponse> forgotUserId(@Body UserRequest userRequest);

    /**
     * Takes a raw JsonObject body, so the caller chooses the field names sent for pass-code
     * verification.
     */
    @POST("/v2/users/verify_pass_code")
    Observable<ForgotPasswordOtpResponse> forgotPasswordVerifyOtp(@Body JsonObject params);

    @POST("/v2/users/get_user_id")
    Observable<ApiResponse> getUserId(@Body UserRequest userRequest);

    @POST("/v2/users/set_new_pass")
    Observable<ApiResponse> setPassword(@Body JsonObject param);

    @POST("/v2/users/forgot_password")
    Observable<JsonObject> forgotPassword(@Body JsonObject param);


    /**
     * Relative v2 path with a JsonObject body. The overload below uses the slash-prefixed /users
     * path with a typed request. Overload resolution by the body's static type picks which
     * endpoint is hit.
     */
    @POST("v2/users/{session_id}/change_password")
    Observable<JsonObject> changePassword(@Path("session_id") String sessionId, @Body JsonObject param);

    @POST("/users/{session_id}/change_password")
    Observable<JsonObject> changePassword(@Path("session_id") String sessionId, @Body PasswordChangeRequest passwordChangeRequest);

    @POST("/v2/users/login")
    Observable<Login> loginWithPassword(@Body JsonObject param);

    @POST("/v2/users/registration")
    Observable<JsonObject> registration(@Body JsonObject param);

    @PUT("/v2/users/{session_id}/update")
    Observable<ApiResponse> updateAccount(@Body UserRequest userRequest, @Path("session_id") String sessionId);

    @POST("/v2/users/update")
    Observable<ListResonse> updateUserDetails(@Body UpdateUserRequest updateUserRequest);

    /**
     * The region lookups cascade. getCountries yields country codes; getStates needs one;
     * getDistricts adds state_code; getSubDistricts adds MDDS_DTC; and getVillages adds
     * MDDS_Sub_DT. Each level's query carries every code from the levels above it.
     */
    @GET("/v2/regions/get_states.gzip")
    Observable<StateResponse> getStates(@Query("country_code") String country_code);

    @GET("/v2/regions/get_coutries.gzip")
    Observable<CountryResponse> getCountries();

    @GET("/v2/regions/get_districts.gzip")
    Observable<DistrictResponse> getDistricts(@Query("state_code") String state_code, @Query("country_code") String country_code);

    @GET("/v2/regions/get_sub_districts.gzip")
    Observable<SubDistrictResponse> getSubDistricts(@Query("state_code") String state_code, @Query("country_code") String country_code, @Query("MDDS_DTC") String mddsCode);

    @GET("/v2/regions/get_villages.gzip")
    Observable<VillageResponse> getVillages(@Query("state_code") String state_code, @Query("country_code") String country_code, @Query("MDDS_DTC") String mddsCode, @Query("MDDS_Sub_DT") String mddsSubDt);

    /**
     * Filters a catalog's items by content_category and status, paged by page. A null filter is
     * simply left out of the query.
     */
    @GET("/catalogs/{catalog_id}/items")
    Observable<ListResonse> getLiveChannels(@Path("catalog_id") String catalog_id, @Query("content_category") String content_category, @Query("status") String status, @Query("page") int page);

    @GET("/catalogs/all-channels/items/{home_link}/programs.gzip")
    Observable<ListResonse> getProgramsUnderLiveTvDetails(@Path("home_link") String home_link);

    @GET("/catalogs/{home_link_id}/items.gzip")
    Observable<ListResonse> getMoreBasedOnGenre(@Path("home_link_id") String item_id, @Query("genre") String genre, @Query("page") int page);

    @GET("/catalog_lists/classic-more-in-comedy")
    Observable<ListResonse> getMoreComedy();

    /**
     * This URL template is shared by getShorts, both getHomeScreenDetailsBasedOnHomeLink
     * overloads, getReads and getEventsScreenDetailsBasedOnHomeLink. The method chosen fixes the
     * model the same endpoint is parsed into.
     */
    @GET("/catalog_lists/{home_link}.gzip")
    Observable<ListResonse> getMovieScreenDetailsBasedOnHomeLink(@Path("home_link") String home_link);

    @GET("/starcast_search/{item_id}.gzip")
    Observable<StarCast> getActorDetails(@Path("item_id") String item_id);

    @GET("/catalogs/{home_link_id}/episodes")
    Observable<ListResonse> getAllEpisodes(@Path("home_link_id") String item_id);

    @GET("/catalog_lists/coming-soon.gzip")
    Observable<HomeScreenResponse> getComingSoonData();

    @GET("/catalog_lists/catalog-tabs.gzip")
    Observable<HomeScreenResponse> getHomeScreenTabs();


    @GET("/catalogs/{catalog_id}/items/{item_id}.gzip")
    Observable<ShowDetailsResponse> getLiveTvData(@Path("catalog_id") String catalog_id, @Path("item_id") String item_id);

    /**
     * Sends both page_size and npage_size alongside page and pagination. All int values are always
     * present in the URL.
     */
    @GET("/catalog_lists/{home_link}.gzip")
    Observable<ShortsData> getShorts(@Path("home_link") String home_link, @Query("pagination") String pagination, @Query("page_size") int page_size, @Query("page") int page, @Query("npage_size") int npage_size);

    @GET("/catalog_lists/{home_link}.gzip")
    Observable<HomeScreenResponse> getHomeScreenDetailsBasedOnHomeLink(@Path("home_link") String home_link);

    /**
     * The paged overload of the one-argument version above, with the same path. The extra query
     * parameters are the only difference.
     */
    @GET("/catalog_lists/{home_link}.gzip")
    Observable<HomeScreenResponse> getHomeScreenDetailsBasedOnHomeLink(@Path("home_link") String home_link, @Query("pagination") String pagination, @Query("page_size") int page_size, @Query("page") int page, @Query("npage_size") int npage_size);

    /**
     * Same as the paged home-screen call plus session_id as a query parameter rather than a path
     * segment.
     */
    @GET("/catalog_lists/{home_link}.gzip")
    Observable<HomeScreenResponse> getReads(@Path("home_link") String home_link, @Query("pagination") String pagination, @Query("page_size") int page_size, @Query("page") int page, @Query("npage_size") int npage_size, @Query("session_id") String sessionId);

    @GET("/catalog_lists/live-channel.gzip")
    Observable<ListResonse> getAllLiveChannels(@Query("page_size") int page_size);

    /**
     * page_size is a String here, unlike the int used elsewhere, so a null leaves it out of the
     * URL entirely.
     */
    @GET("/catalog_lists/{home_link}.gzip")
    Observable<ListResonse> getEventsScreenDetailsBasedOnHomeLink(@Path("home_link") String home_link, @Query("page") int page, @Query("page_size") String page_size);

    @GET("/catalog_lists/trending-search.gzip")
    Observable<SearchListItems> getTrendingSearchDataSet();

    /**
     * Every search input is a query parameter, auth_token and session_id included. A null argument
     * drops that pair, so searchDataSet(null, null, null, "abc", null) requests
     * /search.gzip?q=abc.
     */
    @GET("/search.gzip")
    Observable<SearchListItems> searchDataSet(@Query("auth_token") String authToken, @Query("region") String region, @Query("filters") String filters, @Query("q") String query, @Query("session_id") String sessionId);

    /**
     * Sends the app's current version as current_version and parses the reply into
     * AppConfigDetails.
     */
    @GET("/catalogs/message/items/app-config-params")
    Observable<AppConfigDetails> getConfigParms(@Query("current_version") String version_code);

    @GET("/users/{session_id}/search_list")
    Observable<RecentSearchData> getRecentSearchList(@Path("session_id") String session_id);

    /**
     * Same GET URL as getRecentSearchList; only the extra type query parameter differs between the
     * two requests.
     */
    @GET("/users/{session_id}/search_list")
    Observable<RecentSearchData> getClearRecentSearch(@Path("session_id") String session_id, @Query("type") String type);

    @GET("/catalogs/{catalog_id}/items/{item_id}/videolists.gzip")
    Observable<ListResonse> getAssociatedVideos(@Path("catalog_id") String catalog_id, @Path("item_id") String item_id);

    @POST("/generate_session_tv")
    Observable<JsonObject> generateSessionForTV(@Body SignInRequest request);

    @GET("/users/{session_id}/playlists/like/listitems.gzip")
    Observable<ListResonse> getPlayListDataForLike(@Path("session_id") String session_id);

    @GET("/users/{session_id}/playlists/watchlater/listitems.gzip")
    Observable<ListResonse> getPlayListDataForWatchLater(@Path("session_id") String session_id);

    /**
     * Posts the details carried by a share link and parses the server's reply into
     * ShareRecivedData.
     */
    @POST("/users/get_share_parameters.gzip")
    Observable<ShareRecivedData> getDetailsFromShareUrl(@Body ShareRelatedData shareRelatedData);

    @POST("/users/otp_verification")
    Observable<JsonObject> checkOtpWithPostCall(@Body SignInRequest requestObject);

    @GET("/users/verification/{key}")
    Observable<LoggedInData> verifyEmail(@Path("key") String key);

    @POST("/users/external_auth/sign_in")
    Observable<LoggedInData> fbLogin(@Body SignInRequest signInRequest);

    /**
     * Requests a presigned URL for one file. The returned URL is separate from this interface's
     * base URL and is used outside these methods.
     */
    @GET("/bg/bucket/presigned_url.gzip")
    Observable<PresignedUrlResponse> getPresignedUrl(@Query("file_name") String file_name, @Query("folder_path") String folder_path, @Query("usage_name") String usage_name);

    @POST("/users/{session_id}/sign_out")
    Observable<ApiResponse> signOut(@Path("session_id") String sessionId, @Body SignOutDetails deviceType);

    @POST("/users/resend_verification_link.gzip")
    Observable<JsonObject> resendVerificationCode(@Body SignInRequest requestObject);

    @POST("/users/reset_password")
    Observable<JsonObject> resetPassword(@Body SignInRequest requestObject);

    @POST("/users/{user_id}/account")
    Observable<JsonObject> setParentalControl(@Body SignInRequest signInRequest, @Path("user_id") String userId);

    /**
     * Likes post to the fixed "like" list. setWatchLater takes the list name as a path segment, so
     * the same method can target any named list.
     */
    @POST("/users/{session_id}/playlists/like.gzip")
    Observable<JsonObject> setLike(@Path("session_id") String session_id, @Body AddLikeItems gdpr_status);

    @POST("/users/{session_id}/playlists/{listname}.gzip")
    Observable<JsonObject> setWatchLater(@Path("session_id") String session_id, @Path("listname") String listname, @Body AddPlayListItems gdpr_status);

    @POST("/users/{session_id}/verify_password")
    Observable<JsonObject> verifyPassowrd(@Body SignInRequest requestObject, @Path("session_id") String sessionId);

    /**
     * Posts a caller-built JsonObject and returns per-item status as PlayListResponse for the
     * session in the path.
     */
    @POST("/users/{session_id}/listitem_status")
    Observable<PlayListResponse> getShowLikeStatus(@Body JsonObject param, @Path("session_id") String session_id);

    @POST("/nine_mobile/_doc")
    Observable<PlaybackUpdate> reportPlaybackTime(@Body PlaybackRequest param);

    /**
     * Signs out all of the account's sessions. getDevicesList reads them and deleteFirstSession
     * removes one by a UserRequest body.
     */
    @POST("/users/{session_id}/sign_out_all")
    Observable<JsonObject> getAllDevicesLogout(@Path("session_id") String sessionId);

    @GET("/v2/users/{session_id}/sessions.gzip")
    Observable<DevicesResponse> getDevicesList(@Path("session_id") String sessionId);

    @POST("/v2/users/delete_first_session")
    Observable<DeleteSession> deleteFirstSession(@Body UserRequest userRequest);

    /**
     * The watch-later and liked-item removals share one shape: DELETE on the list's item path,
     * with the item id path-encoded before the .gzip suffix.
     */
    @DELETE("/users/{session_id}/playlists/watchlater/listitems/{listitem_id}.gzip")
    Observable<JsonObject> removeWatchLaterItem(@Path("session_id") String sessionId, @Path("listitem_id") String listitem_id);

    @DELETE("/users/{session_id}/playlists/like/listitems/{listitem_id}.gzip")
    Observable<JsonObject> removeLikedItem(@Path("session_id") String sessionId, @Path("listitem_id") String listitem_id);

    @GET("/users/verification/{otp}")
    Observable<VerifyOtp> verifyOtp(@Path("otp") String otp, @Query("mobile_number") String mobileNumber);

    /**
     * Same verification URL as verifyOtp, plus device_name, device_type and device_id queries.
     * Those values are filled from the sessionId, deviceType and imieNumber arguments in that
     * order.
     */
    @GET("/users/verification/{otp}")
    Observable<VerifyOtp> verifyOtpLogin(@Path("otp") String otp, @Query("mobile_number") String mobileNumber, @Query("device_name") String sessionId, @Query("device_type") String deviceType, @Query("device_id") String imieNumber);

    @POST("/users/cancel_auto_renew.gzip")
    Observable<Responses> cancelAutoRenew(@Body AutoRenew autoRenew);

    @GET("/users/get_popup_details")
    Observable<PopupData> getPopups(@Query("ext_user_id") String ext_user_id);

    @GET("/users/tvod_library_details")
    Observable<MyPurchases> getPurchases(@Query("ext_user_id") String ext_user_id);

    /**
     * Filters by genres and languages, each a single string value, and pages with page and
     * page_size.
     */
    @GET("/catalogs/{catalogId}/items.gzip")
    Observable<ListResonse> getRecommetedList(@Path("catalogId") String catalogId, @Query("genres") String genres, @Query("languages") String languages, @Query("page") int page, @Query("page_size") int pageSize);

    @GET("/v2/users/{session_id}/playlists/{play_list_id}/listitems")
    Observable<ListResonse> getPlayLists(@Path("session_id") String sessionId, @Path("play_list_id") String play_list_id, @Query("page") int page);

    /**
     * userPlans and getUserPlans fill the same template position from differently named
     * placeholders and parse into different models, UserPlanData and UserPlansModel.
     */
    @GET("/users/{session_id}/user_plans")
    Observable<UserPlanData> userPlans(@Path("session_id") String session_id);

    @GET("/users/{user_id}/user_plans")
    Observable<UserPlansModel> getUserPlans(@Path("user_id") String user_id);

    /**
     * POST to the account path; account() below reads the same path with GET.
     */
    @POST("/users/{session_id}/account")
    Observable<ListResonse> updateAccountDetails(@Path("session_id") String sessionId, @Body AccountUpdateRequest accountUpdateRequest);

    @GET("/platform_settings/avail_languages.gzip")
    Observable<ContentLanguagesResponse> getContentLanguages();

    @GET("/platform_settings/avail_govt_ids.gzip")
    Observable<GovtIDResponse> getGovtIDLists();

    @GET("/live/watch_count")
    Observable<WatchCount> getViewCount(@Query("item_id") String item_id);

    /**
     * Posts a CampaginThings body to the campaign_data endpoint for the session in the path.
     */
    @POST("/users/{session_id}/campaign_data.gzip")
    Observable<JsonObject> campaginThings(@Path("session_id") String sessionId, @Body CampaginThings param);

    /**
     * Arguments bind by annotation: the second argument fills {showId} and the third fills
     * {episode_id}, whatever their Java names.
     */
    @GET("/catalog/{catalog_id}/show/{showId}/episode/{episode_id}/next_item")
    Observable<NextEpisodeResponse> getNextEpisodeData(@Path("catalog_id") String catalogId, @Path("showId") String episode_id, @Path("episode_id") String param);

    /**
     * Reads the account with GET on the path that updateAccountDetails posts to, parsing the reply
     * into PlayListResponse.
     */
    @GET("/users/{session_id}/account")
    Observable<PlayListResponse> account(@Path("session_id") String sessionId);

}

/*
 * Signs a smart URL with an MD5 token, fetches it over HTTP and decodes the JSON reply either as a
 * SmartUrls object or as a list of GetVideoUrl entries. Each fetch builds the signed URL on the
 * calling thread, runs the blocking OkHttp request on an RxJava io thread, and hands the result or
 * the error to a listener on the Android main thread. The two fetch methods pair with two listener
 * types, each with its own setOnFinishListener overload: getSmartUrls reports to
 * SmartUrlFetcherListener, and getVideoUrls reports to SmartUrlFetcherFinishListener.
 */
package com.lansarex.ott.instaplaysdk.smarturl;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Builds the signed smart URL and fetches the playback URLs from it.
 */
public class SmartUrlFetcher {

	private final String mSmartUrl;
	private final String mProtocol;
	private final String mAuthToken;
	/**
	 * Sent as service_id; the three-argument constructor sets it to "1".
	 */
	private final String mServiceID;

	/**
	 * Holds the last list decoded by getVideoUrls; it is assigned on the io thread and is also the
	 * value that call passes on.
	 */
	private ArrayList<GetVideoUrl> mVideoUrls;

	public SmartUrlFetcher(String smartUrl, String protocol, String authToken) {

		// Assign member vars.
		mSmartUrl = smartUrl;
		mProtocol = protocol;
		mAuthToken = authToken;
		mServiceID = "1";
	}
	
	public SmartUrlFetcher(String smartUrl, String protocol, String authToken, String serviceId) {

		// Assign member vars.
		mSmartUrl = smartUrl;
		mProtocol = protocol;
		mAuthToken = authToken;
		mServiceID = serviceId;
	}

	/**
	 * Appends the query and then the signature. With service id 1 and protocol hls, S becomes
	 * S?service_id=1&protocol=hls&play_url=yes&us= followed by the hex MD5 of the auth token
	 * joined to that whole string, so the token itself never appears in the URL.
	 */
	private String getFinalURL(String smarturl) {
		String finalUrl = smarturl + "?service_id=" + mServiceID + "&protocol=" + mProtocol + "&play_url=yes&us=";
		finalUrl += md5(mAuthToken + finalUrl);

		return finalUrl;
	}

	/**
	 * Returns 32 lowercase hex characters for the 16-byte digest. Each byte is masked with 0xFF so
	 * negative bytes map to 0-255, and single digits are zero padded: 10 gives "0a" and -1 gives
	 * "ff".
	 */
	private String md5(String s) {
		if (s == null) {
			return null;
		}
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String, two digits per byte
			StringBuilder hexString = new StringBuilder();
			for (byte element : messageDigest) {
				String hex = Integer.toHexString(0xFF & element);
				while (hex.length() < 2)
					hex = "0" + hex;
				hexString.append(hex);
			}
			return hexString.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void getSmartUrls() {

		// getFinalURL runs here, on the caller's thread, when the chain is built; only the map
		// step moves to the io scheduler.
		Observable.just(getFinalURL(mSmartUrl))
				.map(new Func1<String, SmartUrls>() {
					@Override
					public SmartUrls call(String url) {
						SmartUrls smartUrls = null;
						OkHttpClient client = new OkHttpClient();
						com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
								.url(url)
								.build();

						try {
							com.squareup.okhttp.Response response = client.newCall(request).execute();
							// A non-2xx status becomes an IOException, so it reaches the error
							// callback instead of being parsed.
							if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
							Type type = new TypeToken<SmartUrls>(){}.getType();
							String strResponse = response.body().string();
							smartUrls = new Gson().fromJson(strResponse, type);
							Log.d("Success Response", "Response is::::"+ strResponse);

						} catch (IOException e) {
							e.printStackTrace();
							// Wraps the checked exception so it can leave Func1.call and be routed
							// to the error Action1.
							throw Exceptions.propagate(e);
						}

						return smartUrls;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<SmartUrls>() {
					@Override
					public void call(SmartUrls smartUrls) {
						// The listener is read only when the result arrives on the main thread, so
						// a listener set after delivery is not told. A body that Gson decodes to
						// null is still passed on as null.
						if (smartUrlFetcherListener != null) {
							if (smartUrls != null && smartUrls.getAdaptiveUrls() != null && !smartUrls.getAdaptiveUrls().isEmpty())
								Log.d("!!", "!Smart url is "+ smartUrls.getAdaptiveUrls().get(0).getPlaybackUrl());
							smartUrlFetcherListener.onFinished(smartUrls);
						}
					}
				},
						new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								throwable.printStackTrace();
								Log.d("Inside GetVideoURL", "Response is****Failed");
								if (smartUrlFetcherListener != null) {
									smartUrlFetcherListener.onError(throwable);
								}
							}
						});
	}

	public void getVideoUrls() {

		Observable.just(getFinalURL(mSmartUrl))
				.map(new Func1<String, ArrayList<GetVideoUrl>>() {
					@Override
					public ArrayList<GetVideoUrl> call(String url) {

						OkHttpClient client = new OkHttpClient();
						com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
								.url(url)
								.build();

						Log.d("HI","!request "+request);
						Log.d("HI","!Request "+request.url());
						Log.d("HI","!Request "+request.method());
						Log.d("HI","!Request "+request.headers());

						try {
							com.squareup.okhttp.Response response = client.newCall(request).execute();
							if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
							Type type = new TypeToken<ArrayList<GetVideoUrl>>(){}.getType();
							String strResponse = response.body().string();
							mVideoUrls = new Gson().fromJson(strResponse, type);
							Log.d("Success Response", "Response is::::"+ strResponse);

						} catch (IOException e) {
							e.printStackTrace();
							throw Exceptions.propagate(e);
						}

						return mVideoUrls;
					}
				}).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<ArrayList<GetVideoUrl>>() {
					@Override
					public void call(ArrayList<GetVideoUrl> getVideoUrls) {
						if (mListener != null) {
							mListener.onFinished(getVideoUrls);
						}
					}
				},
						new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								throwable.printStackTrace();
								Log.d("Inside GetVideoURL", "Response is****Failed");
								if (mListener != null) {
									mListener.onError(throwable);
								}
							}
						});
	}

	// Listener
	private SmartUrlFetcherFinishListener mListener;

	public interface SmartUrlFetcherFinishListener {
		void onFinished(ArrayList<GetVideoUrl> getVideoUrls);
		void onError(Throwable throwable);
	}

	public void setOnFinishListener(SmartUrlFetcherFinishListener listener) {
		mListener = listener;
	}

	// Listener
	private SmartUrlFetcherListener smartUrlFetcherListener;

	public interface SmartUrlFetcherListener {
		void onFinished(SmartUrls smartUrls);
		void onError(Throwable throwable);
	}

	public void setOnFinishListener(SmartUrlFetcherListener listener) {
		smartUrlFetcherListener = listener;
	}
}

package com.elrifen.impl;

import android.app.Application;
import android.content.Context;
import android.webkit.CookieManager;

import logging.Logger;
import web.WebUtils;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 	Session manager for the ElriFen library.
 * 	Manages the ElriFen session cookie and the stored profile ids.
 *
 */
public class CookieSessionManager {

	private static final Logger LOG = Logger.getLogger("PROFILE_ID");
	private final Context context;
	private final ProfileStore profileIds;
	private final ProfileConfig config;
	/**
	 * Shared by all instances; cookie sync runs only while this flag is true.
	 */
	private final static AtomicBoolean cookieSyncNeeded = new AtomicBoolean(false);

	CookieSessionManager(Application app) {
		this.context = app;
		this.profileIds = ProfileStore.restore("bc_profile_id", app);
		this.config = ProfileConfig.restore("bc_profile_conf", app);
	}
	
	/**
	 * 	Formats a date as an HTTP date in UTC.
	 *
	 */
	static String formatHttpDate(final Date date) {
		// A new formatter is built on each call because SimpleDateFormat is not thread-safe.
		final DateFormat httpDateFormat =  new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
		httpDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		return httpDateFormat.format(date);
	}
	
	/**
	 * 	Method that syncs the cookies.
	 * 	Calls CookieSyncManager.sync() through reflection.
	 *
	 */
	private static void syncCookies() {
		// Reflection means that if the class or its methods cannot be found, only an error is
		// logged.
		try {
            Class clazz = Class.forName("android.webkit.CookieSyncManager");
            Method method = clazz.getMethod("getInstance");
            Object manager = method.invoke(null, null);
            method = clazz.getMethod("sync");
            method.invoke(manager, null);
	    } catch (Exception e) {
			LOG.error("Unable to use the cookie sync manager. ", e);
		}
	}
	
	/**
	 * 	Method that deletes a cookie by setting it with an expiry date in the past.
	 *
	 */
	static void deleteCookie(final String name, final String baseUrl) {
		// Without a cookie manager or any cookies for baseUrl, nothing is deleted.
		final CookieManager manager = WebUtils.getCookieManager();
		if (manager == null) {
			return;
		}
		final String cookiesVal = manager.getCookie(baseUrl);
		if(cookiesVal == null) {
			return;
		}
		final String[] parts = cookiesVal.split(";");
		for(final String av : parts) {
			// Names are compared after trimming, so the space that follows each ';' in the header
			// does not block a match.
			String[] nv = av.split("=");
			if(nv.length>0) {
				String n = nv[0].trim();
				if(name.equals(n)) {
					LOG.info("Delete cookie: " + name);
					// An empty value with a fixed expiry in the past makes the manager drop the
					// cookie.
					final String v = name + "=;expires=Mon, 17 Oct 2011 10:47:11 UTC;";
					manager.setCookie(baseUrl, v);
				}
			}
		}
	}
	
	/**
	 * 	Method that sets a session cookie.
	 *
	 * 	@param sessionId the session id to set
	 * 	@param baseUrl the base url
	 * 	@param clientName the client name to set the cookie on
	 */
	static void setSessionCookie(final String sessionId, final String baseUrl, final String clientName) {
		final CookieManager manager = WebUtils.getCookieManager();
		if (manager == null) {
			return;
		}
		// Example: baseUrl "B" and clientName "c" give url "B/DG/c" and cookie path "/DG/c".
		final String url = buildCookieUrl(baseUrl, clientName);
		final Calendar cal = Calendar.getInstance();
		// The session cookie expires one year from now.
		cal.add(Calendar.YEAR, 1);
		final String cookie = "BCSessionID" + "=" + sessionId + ";path=/DG/" + clientName + ";expires=" + formatHttpDate(cal.getTime());
		LOG.info("Set cookie '" + cookie + "' for url: '" + url + "'");
		// Any old session cookie is removed first, so only the new id remains for the url.
		deleteCookie("BCSessionID", url);
		manager.setCookie(url, cookie);
		if(cookieSyncNeeded.get()) {
			syncCookies();
		}
	}
	
	private static String buildCookieUrl(String baseUrl, String clientName) {
		final String url = baseUrl + "/DG/" + clientName;
		return url;
	}

	/**
	 * 	Method to find a cookie value.
	 * 
	 * 	@param name the name of the cookie
	 * 	@param cookieString the cookie string
	 * 	@return the cookie value
	 */
	public static String findCookieValue(final String name, final String cookieString) {
		if(name==null||cookieString==null) {
			return null;
		}
		final String[] parts = cookieString.split(";");
		for(String valPart : parts) {
			String[] nameVal = valPart.split("=");
			// Only parts that split into exactly two pieces match, so a value containing '='
			// yields null.
			if(nameVal.length==2&&nameVal[0].trim().equals(name)) {
				return nameVal[1].trim();
			}
		}
		return null;
	}
	
	public static void setCookies(final List cookieVals, final String baseUrl, final String clientName) {
		final String url = buildCookieUrl(baseUrl, clientName);
		final CookieManager manager = WebUtils.getCookieManager();
		if (cookieVals == null || manager == null) {
			return;
		}
		for(final Iterator it = cookieVals.iterator(); it.hasNext();) {
			final String cookieValue = (String) it.next();
			// The session cookie is excluded here; only setSessionCookie writes it.
			if(cookieValue!=null && !cookieValue.startsWith("BCSessionID")) {
				manager.setCookie(url, cookieValue);
				LOG.info("Set cookie '" + cookieValue + "' for url: '" + url + "'");
			}
			if(cookieSyncNeeded.get()) {
				syncCookies();
			}
		}
	}
	
	/**
	 * 	Method to get a sessionId.
	 * 	The cookie is read and if not available, the stored id is used and set as cookie.
	 * 
	 * 	@param baseUrl the base url
	 * 	@param client the client name
	 * 	@return the session id
	 */
	public String getSessionId(final String baseUrl, final String client) {
		final CookieManager manager = WebUtils.getCookieManager();
		final String url = buildCookieUrl(baseUrl, client);
		// A cookie that is present wins over the stored id.
		if (manager != null) {
			final String cookieVal = manager.getCookie(url);
			final String sessionId =  findCookieValue("BCSessionID", cookieVal);
			if(sessionId != null) {
				return sessionId;
			}
		}
		// Stored ids are keyed by the cookie url, so the id belongs to one baseUrl and client
		// pair.
		final String id = (String) profileIds.get(url);
		// The stored id is put back into the cookie store so later reads find it there.
		if(id!=null && baseUrl!=null && client!=null) {
			setSessionCookie(id, baseUrl, client);
		}
		return id;
	}
	
	public Boolean isEnabled() {
		Boolean en = config.getEnabled();
		// A null flag counts as enabled.
		return en!=null ? en : true;
	}
	
	/**
	 * 	Method that sets a session id.
	 *
	 * 	@param sessionId the session id
	 * 	@param baseUrl the base url
	 * 	@param client the client name to set the cookie on
	 */
	public void setProfileId(final String sessionId, final String baseUrl, final String client) {
		if(sessionId!=null) {
			// put takes the value first and the key second, so the url is the key.
			profileIds.put(sessionId, buildCookieUrl(baseUrl, client));
		}
		setSessionCookie(sessionId, baseUrl, client);
		profileIds.save("bc_profile_id",context);
	}
}

/*
 * Maps string keys to string values; CookieSessionManager stores session ids under cookie URLs
 * here. Persisted through SerializableStore: put sets a transient dirty flag, and save writes only
 * when consumeDirty reports a change. restore returns the stored instance, or a new empty one on a
 * null read or any exception.
 */
package com.elrifen.impl;

import android.content.Context;

import logging.Logger;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 	Class that defines a store for profiles.
 *
 */
public class ProfileStore implements Serializable  {

	private static final Logger LOG = Logger.getLogger("BC_PROFILE");
	private final Map values = new ConcurrentHashMap();
	private transient boolean dirty = false;
	
	static ProfileStore restore(String restoreKey, Context context) {
		ProfileStore pi = null;
		try {
			pi = (ProfileStore) new SerializableStore().readFile(restoreKey, context);
			if(pi!=null) {
				return pi;
			}
		} catch(Exception e) {}
		return new ProfileStore();
	}
	
	private synchronized void markDirty() {
		dirty = true;
	}
	
	synchronized void save(String storeKey, Context context) {
		if(!consumeDirty()) {
			return;
		}
		dirty = false;
		try {
			new SerializableStore().writeFile(this, storeKey, context);
		} catch(Exception e) {
			LOG.error("Saved profile failed: ", e);
		}
	}
	
	synchronized boolean consumeDirty() {
		boolean dz = this.dirty;
		this.dirty = false;
		return dz;
	}
	
	public synchronized String get(final String key) {
		return (String) values.get(key);
	}

	/**
	 * Takes the value first and the key second; CookieSessionManager passes the session id, then
	 * the URL.
	 */
	public synchronized void put(final String value, final String key) {
		values.put(key, value);
		markDirty();
	}
}

/*
 * Holds a string label and a map from key to an ordered set of strings, persisted through
 * SerializableStore. addEntries replaces a key's set with an insertion-ordered copy, and clear
 * empties only the entries, leaving the label. Changes set a transient dirty flag, and save writes
 * only when isDirty, which also resets the flag, reports a change. restore returns the stored
 * cache, or an empty one on a null read or any exception.
 */
package com.elrifen.impl;

import android.content.Context;

import logging.Logger;
import util.JsonUtils;
import util.Strings;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 	Class that defines a page cache.
 *
 */
public class PageCache implements Serializable  {
	
	private static final Logger LOG = Logger.getLogger("BC_CACHE");
	private static final long serialVersionUID = 5174093829917069704L;
	/**
	 * Key to a LinkedHashSet of values; getEntries returns a shallow copy of this map.
	 */
	private final Map entries = new ConcurrentHashMap();
	private final Map extras = new ConcurrentHashMap();
	private String label = null;
	private transient boolean dirty = false;
	
	private synchronized void markDirty() {
		dirty = true;
	}

	static PageCache restore(String restoreKey, Context context) {
		PageCache pe = null;
		try {
			pe = (PageCache) new SerializableStore().readFile(restoreKey, context);
			if(pe!=null) {
				LOG.info("Restored cache: (" + pe.getEntries().size() + ")");
				return pe;
			}
		} catch(Exception e) {
			LOG.error("Failed to restore cache: ", e);
		}
		return new PageCache();
	}
	
	public synchronized void clear() {
		entries.clear();
		markDirty();
	}
	
	public synchronized String getLabel() {
		return label;
	}
	
	public synchronized String getJson() {
		return JsonUtils.toJson(entries);
	}
	
	public synchronized Map getEntries() {
		return new HashMap(entries);
	}
	
	synchronized void save(Context context, String storeKey) {
		// isDirty clears the flag as it reads it.
		if(!isDirty()) {
			return;
		}
		dirty = false;
		try {
			new SerializableStore().writeFile(this, storeKey, context);
			LOG.info("Saved cache ");
		} catch(Exception e) {
			LOG.error("Saved CommitLog failed: ", e);
		}
	}
	
	public synchronized void setLabel(String label) {
		this.label = label;
		markDirty();
	}
	/**
	 * Replaces rather than merges any existing set for the key; keys rejected by Strings.isEmpty
	 * and null values are ignored.
	 */
	public synchronized void addEntries(String key, final Collection<String> values) {
		if(Strings.isEmpty(key) || values==null) {
			return;
		}
		Set<String> per = new LinkedHashSet<String>(values);
		entries.put(key, per);
		markDirty();
	}
	
	synchronized boolean isDirty() {
		boolean dz = this.dirty;
		this.dirty = false;
		return dz;
	}
}

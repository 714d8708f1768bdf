/*
 * Holds an enabled flag, true by default, restored through SerializableStore. restore swallows
 * every failure and falls back to a new config, so it never returns null.
 */
package com.elrifen.impl;

import android.content.Context;

import logging.Logger;

import java.io.Serializable;

/**
 * 	Class that defines a profile configuration. 
 *
 */
public class ProfileConfig implements Serializable  {

	private static final Logger LOG = Logger.getLogger("BC_PROFILE");
	private Boolean enabled = true;
	
	static ProfileConfig restore(String restoreKey, Context context) {
		ProfileConfig pi = null;
		try {
			pi = (ProfileConfig) new SerializableStore().readFile(restoreKey, context);
			if(pi!=null) {
				return pi;
			}
		} catch(Exception e) {}
		return new ProfileConfig();
	}
	
	public synchronized Boolean getEnabled() {
		return enabled;
	}
	
}

/*
 * Parses a JSON array into ProfileResult objects using a Gson instance built once in a static
 * block. The same PluginListDeserializer type is registered for the single-result class and for
 * the collection type, so parseList's output comes from that adapter. ProfileResult and
 * ResponseItem copy their inputs on construction and hand out copies from their getters, so
 * callers cannot change their contents.
 */
package com.elrifen.impl;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 	Class that wraps Json profiles.
 *
 */
public abstract class ProfileJson {

	/**
	 * Captures the generic type Collection<ProfileResult> through an anonymous TypeToken subclass,
	 * since a class literal cannot carry type arguments.
	 */
	private static final Type collectionType = new TypeToken<Collection<ProfileResult>>(){}.getType();
	
	private static final Gson gson;
	static {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(ProfileResult.class, new PluginListDeserializer());
		builder.registerTypeAdapter(collectionType, new PluginListDeserializer());
		gson = builder.create();
	}
	
	public static List<ProfileResult> parseList(String poolJson) {
		// Gson returns null for a null input string; otherwise the collection built by the
		// registered adapter is returned as a List.
		return gson.fromJson(poolJson, collectionType);
	}
	
	public static class ProfileResult {
		
		private final Map attributes = new HashMap();
		private final Map traits = new HashMap();
		private final Map properties = new HashMap();
		private final List audiences = new ArrayList();
		private final List segments = new ArrayList();
		private final List channels = new ArrayList();
		
		/**
		 * Each argument must be non-null, since putAll and addAll throw NullPointerException on
		 * null.
		 */
		public ProfileResult(Map attributes, Map traits, Map properties, List audiences, List segments, List channels) {
			this.attributes.putAll(attributes);
			this.traits.putAll(traits);
			this.properties.putAll(properties);
			this.audiences.addAll(audiences);
			this.segments.addAll(segments);
			this.channels.addAll(channels);
		}
		
		public List getSegments() {
			return new ArrayList(segments);
		}
		
		public List getAudiences() {
			return new ArrayList(audiences);
		}
		
		public Map getTraits() {
			return new HashMap(traits);
		}
		
		public Map getProperties() {
			return new HashMap(properties);
		}
		
		public List getChannels() {
			return new ArrayList(channels);
		}
		
		public Map getAttributes() {
			return new HashMap(attributes);
		}
	}
	
	public static class ResponseItem {
		
		private final String label;
		private final String title;
		private final String code;
		private final String kind;
		
		private final String subtitle;
		private final String summary;
		private final String imageUrl;
		private final String linkUrl;
		private final String target;
		
		private final String key;
		/**
		 * Filled from the constructor argument, which must be non-null for putAll; getExtras
		 * returns a fresh copy.
		 */
		private final Map extras = new HashMap();
		
		public ResponseItem(String label, String title,  String code, String kind , String subtitle, String summary, String imageUrl, 
				String linkUrl, String target, String key, Map extras) {
			this.label = label;
			this.title = title;
			this.kind = kind;
			this.subtitle = subtitle;
			this.code = code;
			this.summary = summary;
			this.imageUrl = imageUrl;
			this.linkUrl = linkUrl;
			this.target = target;
			this.key = key;
			this.extras.putAll(extras);
		}
		
		public String getKey() {
			return key;
		}
		
		public String getLabel() {
			return this.label;
		}
		
		public String getCode() {
			return this.code;
		}
		
		public Map getExtras() {
			return new HashMap(extras);
		}

		public String getKind() {
			return kind;
		}
	}
	
}

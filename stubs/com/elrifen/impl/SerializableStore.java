// Stand-in for the com.elrifen SDK's file store (not served by any registry): the SDK's state
// objects (ProfileConfig, ProfileStore, CommitLog, PageCache) are Serializable and are kept in the
// app's private files under the key they are saved with.
package com.elrifen.impl;

import android.content.Context;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

class SerializableStore {

	/** The object saved under key, or null when nothing was saved under it yet. */
	Object readFile(String key, Context context) throws IOException, ClassNotFoundException {
		if (!context.getFileStreamPath(key).exists()) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
			return in.readObject();
		}
	}

	/** Replaces what was saved under key with value. */
	void writeFile(Object value, String key, Context context) throws IOException {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
			out.writeObject(value);
		}
	}
}

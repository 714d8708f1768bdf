/*
 * Records pending changes keyed by string so they can be persisted and folded into another log.
 * Each key holds at most one current value set in sets (an ADD or SET Operation), a list of
 * INCREMENT Operations in pendingOps, and per-InteractionType tallies in counts. Mutators mark the
 * log dirty, and save writes it through SerializableStore only when consumeDirty reports a change;
 * restore reads it back. merge replays another log's operations and counts into this one, then
 * clears the other log.
 */
package com.elrifen.impl;

import android.content.Context;

import com.elrifen.impl.Interaction.InteractionType;

import logging.Logger;
import util.Strings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 	Class that defines a commit log.
 *
 */
public class CommitLog  implements Serializable {
	
	private static final Logger LOG = Logger.getLogger("BC_COMMITLOG");
	private static final long serialVersionUID = 7749538940790914097L;
	/**
	 * Key to the single Operation holding that key's value set; a SET replaces it and an ADD
	 * unions into it.
	 */
	private final Map sets = new ConcurrentHashMap();
	/**
	 * Key to a list of INCREMENT operations. It is not final so readObject can supply a map when
	 * the stream gives null.
	 */
	private Map pendingOps = new ConcurrentHashMap();
	/**
	 * Key to a CountMap of per-type tallies.
	 */
	private final Map counts = new ConcurrentHashMap();
	/**
	 * Transient, so a freshly deserialized log starts clean and is not rewritten until it changes.
	 */
	private transient boolean dirty = false;
	
	public static enum OpType {
		ADD, SET, INCREMENT
	}
	
	public class Operation implements Serializable {
		
		private static final long serialVersionUID = 669596162664021612L;
		private final OpType type;
		private final Set values;
		
		/**
		 * Copies the given values into an insertion-ordered set, so later changes to the caller's
		 * set do not reach the operation; null gives an empty set.
		 */
		public Operation(OpType type, Set values) {
			this.type = type;
			this.values = new LinkedHashSet();
			if(values!=null) {
				this.values.addAll(values);
			}
		}
		
		public OpType getType() {
			return type;
		}
		
		/**
		 * Returns a copy, so callers may modify the result; addValues relies on this and writes
		 * the result back through replaceValues.
		 */
		public synchronized Set getValues() {
			return values!=null ?  new LinkedHashSet(values) : Collections.emptySet();
		}
		
		/**
		 * A null argument leaves the current values unchanged.
		 */
		public synchronized void replaceValues(Set value) {
			if(value != null) {
				this.values.clear();
				this.values.addAll(value);
			}
		}
	}

	public class CountMap implements Serializable {
		
		private static final long serialVersionUID = 133396162664021612L;
		private final Map counts = new ConcurrentHashMap();
		
		/**
		 * A new map starts with a tally of 1 for the type that created it.
		 */
		public CountMap(InteractionType type) {
			counts.put(type, 1);
		}
		
		public synchronized Map getCounts() {
			return new HashMap(counts);
		}
		
		/**
		 * An unseen type starts at count, and a known one adds count to its tally.
		 */
		public synchronized void increment(InteractionType type, int count) {
			Integer i = (Integer) counts.get(type);
			if(i==null) {
				counts.put(type, count);
			} else {
				counts.put(type, i.intValue() + count);
			}
		}
	}

	private synchronized void markDirty() {
		dirty = true;
	}

	/**
	 * Because a new CountMap already holds 1, only count - 1 more is added: count 5 on a new key
	 * gives 1 + 4 = 5. Counts below 2 leave a new key at 1.
	 */
	private synchronized void addCount(InteractionType type, String key, int count) {
		CountMap map = (CountMap) counts.get(key);
		if(map!=null) {
			map.increment(type, count);
		} else {
			map = new CountMap(type);
			if(count>1) {
				map.increment(type, count-1);
			}
			counts.put(key, map);
		}
	}
	
	/**
	 * Iterates snapshots from the other log's getCounts and each CountMap.getCounts, adding every
	 * key and type tally here through addCount.
	 */
	private void mergeCounts(CommitLog log) {
		for(Iterator it = log.getCounts().entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, CountMap> entry = (Entry<String, CountMap>) it.next();
			String key = entry.getKey();
			CountMap cm = entry.getValue();
			for(Iterator cIt = cm.getCounts().entrySet().iterator(); cIt.hasNext();) {
				Map.Entry<InteractionType, Integer> type = (Entry<InteractionType, Integer>) cIt.next();
				addCount(type.getKey(), key, type.getValue());
			}
		}
	}
	
	/**
	 * Only replayOps calls this, so INCREMENT operations arrive through merge. Each call appends a
	 * new operation holding a copy of values; existing operations are not combined.
	 */
	private synchronized void addIncrement(String key, final Collection<String> values) {
		if(Strings.isEmpty(key) || values==null) {
			return;
		}
		List ops = (List) pendingOps.get(key);
		if(ops==null) {
			ops = new ArrayList();
			pendingOps.put(key, ops);
		}
		ops.add(new Operation(OpType.INCREMENT, new LinkedHashSet(values)));
		markDirty();
	}
	
	/**
	 * The sets entry for each key is replayed before its INCREMENT operations, because a SET
	 * drops the key's pending operations.
	 */
	private void replayOps(CommitLog log) {
		for(Iterator it =  log.getOperations().entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, List<Operation>> entry = (Entry<String, List<Operation>>) it.next();
			String key = entry.getKey();
			for(Iterator vIt = entry.getValue().iterator(); vIt.hasNext();) {
				Operation op = (Operation) vIt.next();
				if(op.getType()==OpType.SET) {
					// setValues also removes this log's pending INCREMENTs for the key.
					setValues(key, op.getValues());
				} else if(op.getType()==OpType.ADD) {
					// An ADD unions its values into any set already held here for the key, and
					// that entry keeps its own type.
					addValues(key, op.getValues());
				}
			}
			for(Iterator vIt = entry.getValue().iterator(); vIt.hasNext();) {
				Operation op = (Operation) vIt.next();
				if(op.getType()==OpType.INCREMENT) {
					addIncrement(key, op.getValues());
				}
			}
		}
	}
	
	/**
	 * Never returns null: a missing file, a null read or any exception yields an empty log.
	 */
	static CommitLog restore(String restoreKey, Context context) {
		CommitLog cl = null;
		try {
			cl = (CommitLog) new SerializableStore().readFile(restoreKey, context);
			if(cl!=null) {
				LOG.info("Restored commitLog: " + cl.size2());
				return cl;
			}
		} catch(Exception e) {
			LOG.error("Failed to restore commitlog: ", e);
		}
		return new CommitLog();
	}
	
	/**
	 * Replaces a null pendingOps after reading so later calls can use it.
	 */
	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		ois.defaultReadObject();
		if(pendingOps==null) {
			pendingOps = new HashMap();
		}
	}
	
	
	/**
	 * An existing entry keeps its type, so adding {b} to SET {a} leaves SET {a, b}. A new key gets
	 * an ADD entry.
	 */
	public synchronized void addValues(String key, Collection<String> values) {
		if(Strings.isEmpty(key) || values==null) {
			return;
		}
		Operation op = (Operation) sets.get(key);
		if(op!=null) {
			Set exst = op.getValues();
			exst.addAll(values);
			op.replaceValues(exst);
		} else {
			Set<String> per = new HashSet<String>(values);
			Operation n = new Operation(OpType.ADD, per);
			sets.put(key, n);
		}
		markDirty();
	}
	
	/**
	 * Marks the log dirty so the next save writes the emptied log.
	 */
	public synchronized void clear() {
		sets.clear();
		counts.clear();
		pendingOps.clear();
		markDirty();
	}
	
	public synchronized void incrementCount(InteractionType type, String key) {
		if(type!=null && !Strings.isEmpty(key)) {
			addCount(type, key, 1);
			markDirty();
		}
	}
	
	/**
	 * The copy is shallow; the CountMap objects are shared with this log.
	 */
	synchronized Map getCounts() {
		return new HashMap(counts);
	}
	
	/**
	 * Each key's list holds its pending INCREMENTs with the sets entry appended last, and a key
	 * only in sets gets a one-element list. For example, sets {a} with pendingOps {a:[i1]} gives
	 * {a:[i1, set]}.
	 */
	synchronized Map getOperations() {
		Map<String, List<Operation>> ops = new HashMap<String, List<Operation>>(pendingOps);
		for(Iterator it = sets.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Operation> entry = (Entry<String, Operation>) it.next();
			List lst = (List) ops.get(entry.getKey());
			if(lst==null || lst.isEmpty()) {
				ops.put((String)entry.getKey(), Collections.singletonList(entry.getValue()));
			} else {
				// copy so the stored pending list is not modified
				lst = new ArrayList(lst);
				lst.add(entry.getValue());
				ops.put((String)entry.getKey(), lst);
			}
		}
		return ops;
	}
	
	/**
	 * Counts distinct operation keys plus count keys, so a key in both counts twice: sets {a},
	 * pendingOps {b}, counts {a} gives 2 + 1 = 3.
	 */
	public synchronized int size2() {
		return getOperations().size() + counts.size();
	}
	
	public synchronized boolean isEmpty2() {
		return getOperations().isEmpty() && counts.isEmpty();
	}
	
	/**
	 * Empties the other log after merging so its entries are not applied again.
	 */
	public void merge(CommitLog log) {
		if(log.isEmpty2()) {
			return;
		}
		replayOps(log);
		mergeCounts(log);
		log.clear();
	}
	
	/**
	 * consumeDirty resets the flag before the write.
	 */
	synchronized void save(Context context, String storeKey) {
		if(!consumeDirty()) {
			return;
		}
		try {
			new SerializableStore().writeFile(this, storeKey, context);
			LOG.info("Saved CommitLog: " + size2());
		} catch(Exception e) {
			LOG.error("Saved CommitLog failed: ", e);
		}
	}
	/**
	 * Replaces any entry for the key and drops its pending INCREMENTs, so increments recorded
	 * earlier do not survive the SET.
	 */
	public synchronized void setValues(String key, Collection<String> values) {
		if(Strings.isEmpty(key) || values==null) {
			return;
		}
		Set<String> per = new HashSet<String>(values);
		Operation op = new Operation(OpType.SET, per);
		sets.put(key, op);
		pendingOps.remove(key);
		markDirty();
	}
	
	/**
	 * Reads and resets the flag in one locked step.
	 */
	synchronized boolean consumeDirty() {
		boolean dz = this.dirty;
		this.dirty = false;
		return dz;
	}
	
}

/*
 * Caches entities loaded through Hibernate by class and id, holding them only by weak reference,
 * and otherwise passes every interceptor callback on to an optional user interceptor. The
 * constructor groups the given class names by length into a sorted length table with parallel rows
 * of pool entries, and lookups binary-search the length before comparing names within one row.
 * onLoad stores each loaded entity, mapping a subclass to its base class name through the
 * hierarchy map, and getEntity reads the same cache. When a user interceptor is set, its return
 * values win, and void callbacks call it before the superclass.
 */
package org.orm;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.hibernate.CallbackException;
import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;
import org.hibernate.Interceptor;
import org.hibernate.Transaction;
import org.hibernate.type.Type;

/**
 * Interceptor specific to O/R-Mapper.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ORMInterceptor extends EmptyInterceptor {
    /**
     * Sorted distinct class name lengths; each index matches a row of _objectTable.
     */
    private int[] _lengthTable;

    /**
     * Pool entries grouped by class name length.
     */
    private ORMPoolEntry[][] _objectTable;

    /**
     * Pool entry.
     */
    protected static class ORMPoolEntry {

        private final String _key;

        /**
         * Maps an entity id to a weak reference, so a cached entity can be reclaimed once nothing
         * else holds it.
         */
        private Map<Object, WeakReference<Object>> _values;

        public ORMPoolEntry(String key) {
            _key = key;
            _values = new HashMap<Object, WeakReference<Object>>();
        }

        public String getKey() {
            return _key;
        }

        public Object getValue(Object key) {
            WeakReference reference = _values.get(key);
            // Null comes back both for an id never recorded and for one whose referent has already
            // been cleared.
            if (reference == null) {
                return null;
            } else {
                return reference.get();
            }
        }

        /**
         * A second value for the same id replaces the earlier reference.
         */
        public void addValue(Object key, Object value) {
            _values.put(key, new WeakReference<Object>(value));
        }

        /**
         * Cleared references are still counted, since no code here removes entries.
         */
        public int count() {
            return _values.size();
        }
    }

    // Subclass name to base class name; a name missing from this map is used unchanged.
    private final Map<String, String> _classHierarchyMap;

    // When non-null, every forwarded callback reaches it first.
    protected Interceptor _userInterceptor;

    // classnames must be non-null with no null element, because each name's length() is read.
    public ORMInterceptor(final Map<String, String> classHierarchyMap, final String[] classnames) {
        this._classHierarchyMap = classHierarchyMap;
        HashMap lengthClasses = new HashMap();

        // Walking backwards stores each row in reverse input order; with the reverse scan in
        // getORMPoolEntry, the earliest occurrence wins. For ["a.X", "a.X"] the row is [entry of
        // index 1, entry of index 0], and lookup returns the entry of index 0.
        for (int i = classnames.length - 1; i >= 0; i--) {
            String classname = classnames[i];

            Integer length = Integer.valueOf(classname.length());
            ArrayList list = (ArrayList) lengthClasses.get(length);
            if (list == null) {
                list = new ArrayList();
                lengthClasses.put(length, list);
            }

            list.add(classname);
        }

        _lengthTable = new int[lengthClasses.size()];
        _objectTable = new ORMPoolEntry[lengthClasses.size()][];

        Object[] keys = lengthClasses.keySet().toArray();
        // The keys are Integers, so they sort numerically; binarySearch in getORMPoolEntry depends
        // on _lengthTable being ascending. For "a.B" and "x.Yz" the table becomes [3, 4], with row
        // 0 holding "a.B".
        Arrays.sort(keys);

        for (int i = 0; i < keys.length; i++) {
            Integer length = (Integer) keys[i];
            _lengthTable[i] = length.intValue();

            ArrayList classes = (ArrayList) lengthClasses.get(length);
            _objectTable[i] = new ORMPoolEntry[classes.size()];

            int j = 0;
            for (Iterator iter = classes.iterator(); iter.hasNext(); ) {
                _objectTable[i][j++] = new ORMPoolEntry((String) iter.next());
            }
        }
    }

    /**
     * Retrieves the ORMPoolEntry for the given class name.
     *
     * @param className name of class
     * @return ORMPoolEntry for the given class name
     */
    protected ORMPoolEntry getORMPoolEntry(String className) {
        // Every key in a matching row has this same length, which is the precondition stringEquals
        // relies on.
        final int length = className.length();

        // Binary Search the correct length block.
        int index = Arrays.binarySearch(_lengthTable, length);
        // A negative result means no registered class has this length, so the method falls through
        // to null.
        if (index >= 0) {
            ORMPoolEntry[] entries = _objectTable[index];
            for (int i = entries.length - 1; i >= 0; i--) {
                ORMPoolEntry entry = entries[i];
                if (stringEquals(entry.getKey(), className)) {
                    return entry;
                }
            }
        }

        // Null for any name not given to the constructor; callers then skip the cache.
        return null;
    }

    /**
     * Compares the given strings using my own algorithm.
     *
     * @param s1 first string
     * @param s2 second string
     * @return true for equality, false otherwise
     * @note both strings must have same length!
     */
    protected boolean stringEquals(String s1, String s2) {
        // Identical references match at once; otherwise the characters are compared from the last
        // one backwards.
        if (s1 == s2) {
            return true;
        }

        // Only s1's length is used, so s2 must be at least as long; getORMPoolEntry guarantees
        // equal lengths.
        int i = s1.length();
        // Going from the end checks the trailing simple class name before the shared package
        // prefix.
        while (--i >= 0) {
            if (s1.charAt(i) != s2.charAt(i)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean onLoad(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types)
            throws CallbackException {
        String className = entity.getClass().getName();

        // Map the classname for hierarchy with subclasses
        // In this case, the entities will be registered with the base class.
        className = _classHierarchyMap.get(className);
        if (className == null) {
            className = entity.getClass().getName();
        }

        // Entities of classes not passed to the constructor are not cached.
        ORMPoolEntry entry = getORMPoolEntry(className);
        if (entry != null) {
            entry.addValue(id, entity);
        }

        // Without a user interceptor, false is returned, reporting that the loaded state was not
        // changed.
        if (_userInterceptor != null) {
            return _userInterceptor.onLoad(entity, id, state, propertyNames, types);
        } else {
            return false;
        }
    }

    @Override
    public String getEntityName(Object object) throws CallbackException {
        if (_userInterceptor != null) {
            return _userInterceptor.getEntityName(object);
        } else {
            // Falls back to the runtime class name of the object.
            return object.getClass().getName();
        }
    }

    @Override
    public Object getEntity(String entityName, Serializable id) throws CallbackException {
        Object o = null;

        // Uses the same mapping as onLoad, so a lookup by subclass name finds entities stored
        // under the base class.
        String className = _classHierarchyMap.get(entityName);
        if (className == null) {
            className = entityName;
        }

        ORMPoolEntry entry = getORMPoolEntry(className);
        if (entry != null) {
            o = entry.getValue(id);
        }

        // A user interceptor's answer replaces the cached object; the cache lookup result is then
        // unused.
        if (_userInterceptor != null) {
            return _userInterceptor.getEntity(entityName, id);
        } else {
            return o;
        }
    }

    public Interceptor getUserInterceptor() {
        return _userInterceptor;
    }

    public void setUserInterceptor(Interceptor interceptor) {
        this._userInterceptor = interceptor;
    }

    @Override
    public void afterTransactionBegin(Transaction tx) {
        // The user interceptor runs before the superclass, and the same order holds for each void
        // callback below.
        if (_userInterceptor != null) {
            _userInterceptor.afterTransactionBegin(tx);
        }

        super.afterTransactionBegin(tx);
    }

    @Override
    public void afterTransactionCompletion(Transaction tx) {
        if (_userInterceptor != null) {
            _userInterceptor.afterTransactionCompletion(tx);
        }

        super.afterTransactionCompletion(tx);
    }

    @Override
    public void beforeTransactionCompletion(Transaction tx) {
        if (_userInterceptor != null) {
            _userInterceptor.beforeTransactionCompletion(tx);
        }

        super.beforeTransactionCompletion(tx);
    }

    @Override
    public int[] findDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
                           String[] propertyNames, Type[] types) {
        // Only one of the two is consulted, so a user interceptor's dirty array is returned as-is.
        if (_userInterceptor != null) {
            return _userInterceptor.findDirty(entity, id, currentState, previousState, propertyNames, types);
        } else {
            return super.findDirty(entity, id, currentState, previousState, propertyNames, types);
        }
    }

    @Override
    public Object instantiate(String entityName, EntityMode entityMode, Serializable id) {
        if (_userInterceptor != null) {
            return _userInterceptor.instantiate(entityName, entityMode, id);
        } else {
            return super.instantiate(entityName, entityMode, id);
        }
    }

    @Override
    public Boolean isTransient(Object entity) {
        if (_userInterceptor != null) {
            return _userInterceptor.isTransient(entity);
        }

        return super.isTransient(entity);
    }

    @Override
    public void onCollectionRecreate(Object collection, Serializable key) throws CallbackException {
        if (_userInterceptor != null) {
            _userInterceptor.onCollectionRecreate(collection, key);
        }

        super.onCollectionRecreate(collection, key);
    }

    @Override
    public void onCollectionRemove(Object collection, Serializable key) throws CallbackException {
        if (_userInterceptor != null) {
            _userInterceptor.onCollectionRemove(collection, key);
        }

        super.onCollectionRemove(collection, key);
    }

    @Override
    public void onCollectionUpdate(Object collection, Serializable key) throws CallbackException {
        if (_userInterceptor != null) {
            _userInterceptor.onCollectionUpdate(collection, key);
        }

        super.onCollectionUpdate(collection, key);
    }

    @Override
    public void onDelete(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        if (_userInterceptor != null) {
            _userInterceptor.onDelete(entity, id, state, propertyNames, types);
        }

        super.onDelete(entity, id, state, propertyNames, types);
    }

    @Override
    public boolean onFlushDirty(Object entity, Serializable id, Object[] currentState, Object[] previousState,
                                String[] propertyNames, Type[] types) {
        if (_userInterceptor != null) {
            return _userInterceptor.onFlushDirty(entity, id, currentState, previousState, propertyNames, types);
        } else {
            return super.onFlushDirty(entity, id, currentState, previousState, propertyNames, types);
        }
    }

    @Override
    public String onPrepareStatement(String sql) {
        // A user interceptor may rewrite the SQL; its result is used in place of the superclass's.
        if (_userInterceptor != null) {
            return _userInterceptor.onPrepareStatement(sql);
        }

        return super.onPrepareStatement(sql);
    }

    @Override
    public boolean onSave(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        if (_userInterceptor != null) {
            return _userInterceptor.onSave(entity, id, state, propertyNames, types);
        } else {
            return super.onSave(entity, id, state, propertyNames, types);
        }
    }

    @Override
    public void postFlush(Iterator entities) {
        // The same iterator instance is handed to the user interceptor and then to the superclass.
        if (_userInterceptor != null) {
            _userInterceptor.postFlush(entities);
        }

        super.postFlush(entities);
    }

    @Override
    public void preFlush(Iterator entities) {
        if (_userInterceptor != null) {
            _userInterceptor.preFlush(entities);
        }

        super.preFlush(entities);
    }

}

/*
 * Static helpers for collections of objects that expose a generic id, matching elements by equals
 * on their ids rather than on the objects; find does the lookup that remove and removeRight build
 * on.
 */
package com.beldaro.smob.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface IId<T> {
    T getId();
    void setId(T id);

    public static class Util {
        /**
         * Returns the first element in iteration order whose id equals the given one, or null;
         * every element must implement IId with a non-null id.
         */
        public static<X,T> X find(Collection<X> objs, T id) {
            for (X obj: objs) {
                IId<T> idObj = (IId<T>) obj;
                if(idObj.getId().equals(id)) {
                    return obj;
                }
            }
            return null;
        }

        public static<X,T> void remove(Collection<X> objs, T id) {
            X delObj = find(objs, id);
            if(delObj != null) {
                objs.remove(delObj);
            }
        }

        /**
         * Keeps in coll2 only elements whose id also occurs in coll1; for example, coll1 ids {1,2}
         * and coll2 ids {2,3} leave {2}. Removal waits until iteration ends, which avoids
         * ConcurrentModificationException.
         */
        public static void removeRight(Collection coll1, Collection coll2) {
            List delObjs = new ArrayList();
            for (Object obj: coll2) {
                IId idObj = (IId) obj;
                if(find(coll1, idObj.getId()) == null) {
                    delObjs.add(obj);
                }
            }
            for (Object obj: delObjs) {
                coll2.remove(obj);
            }
        }

        public static <T> List<T> getIds(Collection<? extends IId<T>> col) {
            List<T> ids = new ArrayList<T>();
            for (IId<T> obj: col) {
                ids.add(obj.getId());
            }

            return ids;
        }
    }
}

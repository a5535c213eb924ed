/*
 * Static helpers for collections of objects with Long ids, matching elements by id value; find
 * drives remove and removeRight, and getIds lists the ids in iteration order.
 */
package com.beldaro.smob.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ILongId {
    Long getId();
    void setId(Long id);

    public static class Util {
        /**
         * Matches on Long.equals, so ids compare by value; a null id argument matches nothing and
         * yields null.
         */
        public static<X> X find(Collection<X> objs, Long id) {
            for (X obj: objs) {
                ILongId idObj = (ILongId) obj;
                if(idObj.getId().equals(id)) {
                    return obj;
                }
            }
            return null;
        }

        /**
         * Removes only the first match; a missing id leaves the collection unchanged.
         */
        public static<X> void remove(Collection<X> objs, Long id) {
            X delObj = find(objs, id);
            if(delObj != null) {
                objs.remove(delObj);
            }
        }

        /**
         * Drops from coll2 each element whose id is absent from coll1, collecting them first so
         * coll2 is not changed mid-iteration; for example, {5,7} against coll2 {7,9} leaves {7}.
         */
        public static void removeRight(Collection coll1, Collection coll2) {
            List delObjs = new ArrayList();
            for (Object obj: coll2) {
                ILongId idObj = (ILongId) obj;
                if(find(coll1, idObj.getId()) == null) {
                    delObjs.add(obj);
                }
            }
            for (Object obj: delObjs) {
                coll2.remove(obj);
            }
        }

        public static List<Long> getIds(Collection<? extends ILongId> col) {
            List<Long> ids = new ArrayList<Long>();
            for (ILongId obj: col) {
                ids.add(obj.getId());
            }

            return ids;
        }
    }
}

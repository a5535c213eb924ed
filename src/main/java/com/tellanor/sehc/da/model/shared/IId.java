/*
 * Lets an object expose and change an id of type T, and Util runs lookups and removals by id over
 * collections of such objects.
 */
package com.tellanor.sehc.da.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface IId<T> {
	public T getId();

	public void setId(T id);

	public static class Util {
		/**
		 * Linear scan that returns the first element whose id equals the given one, or null if
		 * none does. Each element is cast to IId, so every element must implement it.
		 */
		public static <X, T> X find(Collection<X> objs, T id) {
			X foundObj = null;
			for (X obj : objs) {
				IId<T> idObj = (IId<T>) obj;
				if (idObj.getId().equals(id)) {
					foundObj = obj;
					break;
				}
			}
			return foundObj;
		}

		/**
		 * Removes at most one element, the first match that find returns.
		 */
		public static <X, T> void remove(Collection<X> objs, T id) {
			X delObj = find(objs, id);
			if (delObj != null) {
				objs.remove(delObj);
			}
		}
		
		/**
		 * Keeps in coll2 only the elements whose id also occurs in coll1. Matches are collected
		 * first and removed afterwards, because removing during the loop over coll2 would break
		 * the iteration. Example: coll1 ids {1,2} and coll2 ids {2,3} leave coll2 holding only id
		 * 2.
		 */
		static public void removeRight(Collection coll1, Collection coll2) {
			List delObjs = new ArrayList();
			for(Object obj: coll2) {
				IId idObj = (IId)obj;
				if(find(coll1, idObj.getId()) == null) {
					delObjs.add(obj);
				}
			}
			for(Object obj: delObjs) {
				coll2.remove(obj);
			}
		}
		
		/**
		 * Returns ids in iteration order and keeps any duplicates.
		 */
		public static <T> List<T> getIds(Collection<? extends IId<T>> col) {
			List<T> ids = new ArrayList<T>();
			for (IId<T> obj : col) {
				ids.add(obj.getId());
			}
			return ids;
		}
	}
}

/*
 * Contract for objects with a Long id, plus static helpers in Util that search, remove, filter and
 * convert collections by comparing ids with equals. find underpins remove and removeRight. Each
 * helper walks its collection in iteration order.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ILongId
{
  public Long	getId();

  public void	setId(Long id);

  public static class Util
  {
  	/**
  	 * Casts each element to ILongId, so any element that does not implement it throws
  	 * ClassCastException. A stored null id throws NullPointerException, while a null argument
  	 * simply never matches. Returns the first match, or null if there is none.
  	 */
  	public static <X> X find(Collection<X> objs, Long id)
  	{
  		for(X obj : objs)
  		{
  			ILongId idObj = ((ILongId) obj);
  			if(idObj.getId().equals(id))
  				return obj;
  		}
  		return null;
  	}

  	public static <X>
  	void remove(Collection<X> objs, Long id)
  	{
  		// Removes only the first element whose id matches; later elements with the same id stay.
  		X delObj = find(objs, id);
  		if(delObj != null)
  			objs.remove(delObj);
  	}
  	
  	/**
  	 * Keeps in coll2 only the elements whose id also appears in coll1, leaving coll1 unchanged.
  	 * For example, coll1 ids {1,2} and coll2 ids {2,3} leave coll2 with id 2. Each check scans
  	 * coll1.
  	 */
  	public static void
  	removeRight(Collection coll1, Collection coll2)
  	{
  		// Collects first and removes afterwards, because removing from coll2 while iterating it
  		// would throw ConcurrentModificationException.
  		List delObjs = new ArrayList();
  		
  		for(Object obj : coll2)
  		{
  			ILongId idObj = (ILongId) obj;
  			if(find(coll1, idObj.getId()) == null)
  				delObjs.add(obj);
  		}
  		
  		for(Object obj : delObjs)
  			coll2.remove(obj);
  	}

    public static List<Long> getIds(
    	Collection<? extends ILongId> col
    )
    {
        List<Long> ids =
    			new ArrayList<Long>();

        for(ILongId obj : col)
        	ids.add(obj.getId());

        return ids;
    }

    public static List<String> toString(
    	Collection<? extends ILongId> col
    )
    {
        List<String> ids =
    			new ArrayList<String>();

        for(ILongId obj : col)
        	ids.add(toString(obj));

        return ids;
    }

    /**
     * Throws NullPointerException when the id is null.
     */
    public static String toString(ILongId iid)
    {
    	return iid.getId().toString();
    }
  }
}

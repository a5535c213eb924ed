/*
 * Static helpers that treat lists of SBNAction as sets: membership tests, adding an implied View,
 * removal, order-free comparison, conversion to names, and building action lists from a file's
 * type. inheritActns and remActns change the passed list in place, while the other methods return
 * new lists. Every membership check goes through hasActn.
 */
package com.beldaro.acord.model.shared;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SBNActionModelHelper {	

	/**
	 * Linear scan that stops at the first match and returns false for an empty list.
	 */
	public static boolean hasActn(List<SBNAction> actns, SBNAction lkpActn) {
		
		boolean rslt = false;
		
		Iterator<SBNAction> actnIter = actns.iterator();
		while (actnIter.hasNext()) {
			SBNAction actn = actnIter.next();
			
			if (actn.equals(lkpActn)) {
				rslt = true;
				break;
			}			
		}
		
		return rslt;
	}
	
	/** Currently, assume that view is inherent to both modify and sign.
	 */
	public static void inheritActns(List<SBNAction> actns) {

		// Missing View entries are gathered here and appended after the loop, because adding to
		// actns while iterating over it would throw ConcurrentModificationException; View is added
		// once at most. Example: [Modify, Sign] becomes [Modify, Sign, View].
		List<SBNAction> newActns = new ArrayList<SBNAction>();
		
		for (SBNAction actn : actns) {			
			
			if (actn.equals(SBNAction.Modify) || actn.equals(SBNAction.Sign)) {

				if (hasActn(actns, SBNAction.View) == false) {

					if (hasActn(newActns, SBNAction.View) == false) {
						
						newActns.add(SBNAction.View);
					}
				}
			}
		}
		
		actns.addAll(newActns);
	}		
	
	public static void remActns(List<SBNAction> actns, List<SBNAction> actnsToRem) {

		// Walks backwards so removing index i does not shift entries still to be checked, and
		// every copy of a listed action is removed.
		for (int i = (actns.size() - 1); i >= 0; i--) {			
			
			if (hasActn(actnsToRem, actns.get(i))) {
				actns.remove(i);
			}
		}
	}		

	/**
	 * Ignores order and duplicates, so [View, View] and [View] compare true.
	 */
	public static boolean compare(List<SBNAction> actns0, List<SBNAction> actns1) {
		
		for (SBNAction actn : actns0) {
			
			if (hasActn(actns1, actn) == false) {
				return false;
			}
		}
		
		for (SBNAction actn : actns1) {
			
			if (hasActn(actns0, actn) == false) {
				return false;
			}
		}		
		
		return true;
	}
	
	public static List<String> toStringList(List<SBNAction> actns) {
		
		List<String> rslt = new ArrayList<String>();;
		
		for (SBNAction actn : actns) {			
			
			rslt.add(actn.name());
		}
		
		return rslt;
	}
	
	public static List<SBNAction> workspaceActns(FileMetadataDTO file) {

		List<SBNAction> rslt = new ArrayList<SBNAction>();

		String fileType = file.getType();
		
		rslt.add(SBNAction.Template);

		// Template is always offered, and Sign only when the type is set, non-empty and neither CF
		// nor ACF.
		if (fileType != null && fileType.equals("") == false
				&& fileType.equals(FileMetadataType.CF.name()) == false
				&& fileType.equals(FileMetadataType.ACF.name()) == false) {
		
			rslt.add(SBNAction.Sign);					
		}		
		
		return rslt;
	}
	
	/** To get actions in the cert center, the file must be signable, and thus not a CF or ACF.		
	 */
	public static List<SBNAction> certCenterActns(FileMetadataDTO file) {

		List<SBNAction> rslt = new ArrayList<SBNAction>();

		String fileType = file.getType();
		
		if (fileType != null && fileType.equals("") == false
				&& fileType.equals(FileMetadataType.CF.name()) == false
				&& fileType.equals(FileMetadataType.ACF.name()) == false) {
		
			rslt.add(SBNAction.Template);
			rslt.add(SBNAction.Sign);					
		}		
		
		return rslt;
	}	
	
	public static List<SBNAction> certCenterActnsToExclude() {

		List<SBNAction> rslt = new ArrayList<SBNAction>();
		
		rslt.add(SBNAction.Sign);
		
		return rslt;		
	}
}

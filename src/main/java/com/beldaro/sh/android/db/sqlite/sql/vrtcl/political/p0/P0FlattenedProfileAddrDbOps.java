/*
 * Runs mailing-address queries against the profile table. One where-clause builder matches
 * target-role rows on five address parts, ignoring case, and the list and count methods share it.
 * The visited check repeats that filter and looks for target rows missing from view
 * vw_p0_flt_prfl_vstd. The paging query lists distinct uppercased addresses and turns each row
 * into a CAddress through loadMailAddr, which needs the seven mail columns under their own names.
 */
package com.beldaro.sh.android.db.sqlite.sql.vrtcl.political.p0;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import com.beldaro.alc.database.DatabaseUtil;
import com.beldaro.alc.model.BasePagingLoadResult;
import com.beldaro.alc.model.PagingLoadResult;
import com.beldaro.sh.android.db.model.cmmn.CAddress;
import com.beldaro.sh.android.db.model.vrtcl.political.p0.P0FlattenedProfile;
import com.beldaro.sh.android.model.vrtcl.political.p0.TargetAddrCriteria;
import com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0.P0SysRoleDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Mailing address related database operations on the P0FlattenedProfile
 * table.
 */
public class P0FlattenedProfileAddrDbOps {

	/**
	 * substring caps the tag at the 23 characters Android log tags allow, giving
	 * "P0FlattenedProfileAddrD". A class name shorter than 23 characters would make this throw
	 * when the class loads.
	 */
	public final static String LOG_TAG = P0FlattenedProfileAddrDbOps.class
			.getSimpleName().substring(0, 23);

	/**
	 * Read and create instance of mail addresses.
	 * 
	 * @param db
	 * @param cursor
	 * @return
	 */
	public static CAddress loadMailAddr(SQLiteDatabase db, Cursor cursor) {

		// ordinal position of columns
		int maLn1IDX = cursor
				.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_LN_1);
		// Columns are looked up by name, so the query may list them in any order, but each must
		// appear under its exact column name or the index is -1.
		int maLn1nmbrIDX = cursor
				.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_LN_1_NMBR);
		int maLn1nmIDX = cursor
				.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_LN_1_NM);
		int maLn2IDX = cursor
				.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_LN_2);
		int maCtyIDX = cursor
				.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_CTY);
		int maStIDX = cursor.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_ST);
		int maZpIDX = cursor.getColumnIndex(P0FlattenedProfileDDL.Cols.MA_ZP);

		CAddress result = new CAddress();

		result.setAddressLine1(cursor.getString(maLn1IDX));
		// A NULL house number reads back as 0 here.
		result.setAddressLine1Number(cursor.getInt(maLn1nmbrIDX));
		result.setAddressLine1Name(cursor.getString(maLn1nmIDX));
		result.setAddressLine2(cursor.getString(maLn2IDX));
		result.setCity(cursor.getString(maCtyIDX));
		result.setState(cursor.getString(maStIDX));
		result.setZip(cursor.getString(maZpIDX));

		return result;
	}

	/**
	 * Maps each of the seven mail columns to itself. getDistinctTargetAddrs relies on that,
	 * because it looks up each value as a key.
	 */
	public static HashMap<String, String> getMailAddrProjectMap() {
		// same as column name
		HashMap<String, String> projectionMap = new HashMap<String, String>();

		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_LN_1,
				P0FlattenedProfileDDL.Cols.MA_LN_1);
		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_LN_1_NMBR,
				P0FlattenedProfileDDL.Cols.MA_LN_1_NMBR);
		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_LN_1_NM,
				P0FlattenedProfileDDL.Cols.MA_LN_1_NM);
		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_LN_2,
				P0FlattenedProfileDDL.Cols.MA_LN_2);
		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_CTY,
				P0FlattenedProfileDDL.Cols.MA_CTY);
		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_ST,
				P0FlattenedProfileDDL.Cols.MA_ST);
		projectionMap.put(P0FlattenedProfileDDL.Cols.MA_ZP,
				P0FlattenedProfileDDL.Cols.MA_ZP);

		return projectionMap;
	}

	// Quotes the value as a SQL string literal (O'Brien becomes 'O''Brien'); a
	// missing part is SQL NULL, which IS matches only to NULL.
	private static String escape(String value) {
		return value == null ? "NULL" : "'" + value.replace("'", "''") + "'";
	}
	
	public static String getTargetsAtAddrInWhereClause(CAddress addr) {
		StringBuilder inWhereBuilder = new StringBuilder();
		inWhereBuilder.append(P0FlattenedProfileDDL.Cols.ROLE).append("='")
				.append(P0SysRoleDTO.Role.TARGET.name()).append("' ");

		inWhereBuilder.append(" AND UPPER(")
				.append(P0FlattenedProfileDDL.Cols.MA_LN_1).append(")")
				.append(" IS UPPER(").append(escape(addr.getAddressLine1())).append(") ");

		inWhereBuilder.append(" AND UPPER(")
				.append(P0FlattenedProfileDDL.Cols.MA_LN_2).append(")")
				.append(" IS UPPER(").append(escape(addr.getAddressLine2())).append(") ");

		inWhereBuilder.append(" AND UPPER(")
				.append(P0FlattenedProfileDDL.Cols.MA_ST).append(")")
				.append(" IS UPPER(").append(escape(addr.getState())).append(") ");

		inWhereBuilder.append(" AND UPPER(")
				.append(P0FlattenedProfileDDL.Cols.MA_CTY).append(")")
				.append(" IS UPPER(").append(escape(addr.getCity())).append(") ");

		inWhereBuilder.append(" AND UPPER(")
				.append(P0FlattenedProfileDDL.Cols.MA_ZP).append(")")
				.append(" IS UPPER(").append(escape(addr.getZip())).append(") ");

		return inWhereBuilder.toString();
	}

	/**
	 * Get {@link P0FlattenedProfile} targets at the given mailing {@link CAddress}.
	 * 
	 * @param db
	 * @param addr
	 * @param lazyLoad
	 * 
	 * @return
	 */
	public static List<P0FlattenedProfile> getTargetsAtAddr(SQLiteDatabase db, CAddress addr,
			boolean lazyLoad) {

		// The clause goes through unchanged, and lazyLoad is passed on to the profile loader.
		String inWhere = getTargetsAtAddrInWhereClause(addr);
		return P0FlattenedProfileDbOps.getInstance().get(db, 
				inWhere, lazyLoad);
	}

	/**
	 * Returns count of targets at the given mailing {@link CAddress}.
	 * 
	 * @param db
	 * @param addr
	 * 
	 * @return
	 */
	public static int countTargetsAtAddr(SQLiteDatabase db, CAddress addr) {
		String inWhere = getTargetsAtAddrInWhereClause(addr); 


		StringBuilder qsBuilder = new StringBuilder();

		// COUNT(id) over the same filter as getTargetsAtAddr, so both agree on which rows are at
		// the address.
		qsBuilder.append("SELECT COUNT(").append(P0FlattenedProfileDDL.Cols.ID)
				.append(") ");
		qsBuilder.append(" FROM ").append(P0FlattenedProfileDDL.TABLE_NAME);
		qsBuilder.append(" WHERE ").append(inWhere);

		String qs = qsBuilder.toString();

		Cursor cursor = db.rawQuery(qs, null);

		// first cursor position is 0
		cursor.moveToFirst();

		// An aggregate without GROUP BY always yields one row, so moveToFirst succeeds and the
		// count is 0 when nothing matches.
		int count = cursor.getInt(0);
		DatabaseUtil.closeCursor(cursor);

		return count;
	}

	/**
	 * Checks if all targets at the given {@link CAddress} are visited.
	 * 
	 * @param db
	 * @param addr
	 * @return
	 */
	public static boolean isTargetAddrVisited(SQLiteDatabase db, CAddress addr) {
		// Repeats the five-part address filter inline with city before state, which does not
		// change the result. The t1 alias is what the correlated subquery below refers to.
		String qs = "SELECT t1." + P0FlattenedProfileDDL.Cols.ID + " FROM "
				+ P0FlattenedProfileDDL.TABLE_NAME + " t1 WHERE ";

		String inWhere = P0FlattenedProfileDDL.Cols.ROLE + "='"
				+ P0SysRoleDTO.Role.TARGET.name() + "' ";

		inWhere += " AND UPPER(" + P0FlattenedProfileDDL.Cols.MA_LN_1 + ")"
				+ " IS UPPER(" + escape(addr.getAddressLine1()) + ") ";

		inWhere += " AND UPPER(" + P0FlattenedProfileDDL.Cols.MA_LN_2 + ")"
				+ " IS UPPER(" + escape(addr.getAddressLine2()) + ") ";

		inWhere += " AND UPPER(" + P0FlattenedProfileDDL.Cols.MA_CTY + ")"
				+ " IS UPPER(" + escape(addr.getCity()) + ") ";

		inWhere += " AND UPPER(" + P0FlattenedProfileDDL.Cols.MA_ST + ")"
				+ " IS UPPER(" + escape(addr.getState()) + ") ";

		inWhere += " AND UPPER(" + P0FlattenedProfileDDL.Cols.MA_ZP + ")"
				+ " IS UPPER(" + escape(addr.getZip()) + ") ";

		// Keeps only target rows whose id is absent from the visited view, so the query returns
		// the unvisited targets at the address.
		inWhere += " AND NOT EXISTS ( SELECT v1."
				+ P0FlattenedProfileDDL.Cols.ID
				+ " FROM vw_p0_flt_prfl_vstd v1  WHERE  v1."
				+ P0FlattenedProfileDDL.Cols.ID + " = t1."
				+ P0FlattenedProfileDDL.Cols.ID + ") ";

		qs += inWhere;

		if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
			Log.d(LOG_TAG, qs);
		}
		Cursor cursor = db.rawQuery(qs, null);

		// no unvisited target left at this address
		boolean visited = cursor.getCount() == 0 ? true : false;
		DatabaseUtil.closeCursor(cursor);

		return visited;
	}

	/**
	 * Get distinct paged {@link CAddress}es by criteria.
	 * 
	 * @param db
	 * @param criteria
	 * @param firstResult
	 * @param maxResults
	 * @return
	 */
	public static PagingLoadResult<CAddress> getDistinctTargetAddrs(
			SQLiteDatabase db, TargetAddrCriteria criteria, int firstResult,
			int maxResults) {

		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setProjectionMap(P0FlattenedProfileAddrDbOps.getMailAddrProjectMap());
		qb.setTables(P0FlattenedProfileDDL.TABLE_NAME);
		qb.setDistinct(true);

		StringBuilder qsBuilder = new StringBuilder();

		// The select list comes from the projection map, so its column order follows HashMap
		// iteration. loadMailAddr reads by name, so the order does not matter.
		qsBuilder.append("SELECT DISTINCT ");

		HashMap<String, String> projMap = P0FlattenedProfileAddrDbOps
				.getMailAddrProjectMap();
		for (Iterator<Map.Entry<String, String>> iterator = projMap.entrySet()
				.iterator(); iterator.hasNext();) {

			Map.Entry<String, String> entry = iterator.next();

			// Every part except the house number is wrapped in UPPER and aliased back to its
			// column name. DISTINCT then merges case variants such as "Elm St" and "ELM ST". The
			// number stays numeric and keeps its plain name.
			if (entry.getKey().equals(P0FlattenedProfileDDL.Cols.MA_LN_1_NMBR)) {
				qsBuilder.append(" ").append(
						projMap.get(entry.getValue()));
			} else {
				qsBuilder.append(" UPPER(").append(projMap.get(entry.getValue()))
						.append(") ").append(entry.getKey());
			}

			// A separator goes between entries, never after the last one.
			if (iterator.hasNext()) {
				qsBuilder.append(", ");
			}
		}

		qsBuilder.append(" FROM ").append(P0FlattenedProfileDDL.TABLE_NAME)
				.append(" t1 WHERE ");

		qsBuilder.append(P0FlattenedProfileDDL.Cols.ROLE).append(" ='")
				.append(P0SysRoleDTO.Role.TARGET.name()).append("' ");

		// The correlated subquery is true when the visited view holds this row's id.
		String vstdQs = " SELECT v1." + P0FlattenedProfileDDL.Cols.ID
				+ " FROM vw_p0_flt_prfl_vstd v1  WHERE  v1."
				+ P0FlattenedProfileDDL.Cols.ID + " = t1."
				+ P0FlattenedProfileDDL.Cols.ID;

		// DISTINCT runs after row filtering, so the filter applies per profile row, not per
		// address. If one target at an address is visited and another is not, that address appears
		// under both UNVISITED and VISITED. Any other filter lists every target address.
		switch (criteria.getFilter()) {
		case UNVISITED:

			qsBuilder.append(" AND NOT EXISTS ( " + vstdQs + " )");
			break;

		case VISITED:

			qsBuilder.append(" AND EXISTS ( " + vstdQs + " ) ");
			break;

		default:
			break;
		}

		// Both sorts order street names ascending by the uppercased aliased name; only the
		// house-number direction differs. Any other sort value adds no ORDER BY, so the order is
		// whatever SQLite returns.
		switch (criteria.getSort()) {
		case ASC_ST_NBR:

			qsBuilder.append(" ORDER BY ")
					.append(P0FlattenedProfileDDL.Cols.MA_LN_1_NM)
					.append(" ASC,")
					.append(P0FlattenedProfileDDL.Cols.MA_LN_1_NMBR).append(" ASC ");
			break;

		case DESC_ST_NBR:

			qsBuilder.append(" ORDER BY ")
					.append(P0FlattenedProfileDDL.Cols.MA_LN_1_NM)
					.append(" ASC,")
					.append(P0FlattenedProfileDDL.Cols.MA_LN_1_NMBR)
					.append(" DESC ");
			break;
		default:
			break;

		}

		String qs = qsBuilder.toString();

		// Every distinct address is fetched; the page is cut out of the cursor below.
		Cursor cursor = db.rawQuery(qs, null);

		List<CAddress> resultData = new ArrayList<CAddress>();

		int count = cursor.getCount();
		if (count > 0) {
			// For example, with 25 rows, firstResult 20 and maxResults 10, positions 20 to 24
			// load, and moveToPosition(25) returns false and ends the loop with 5 addresses. If
			// the sum overflows int it turns negative and nothing loads.
			int maxPosition = maxResults + firstResult;
			for (int position = firstResult; position < maxPosition
					&& cursor.moveToPosition(position); position++) {
				resultData.add(P0FlattenedProfileAddrDbOps.loadMailAddr(
						db, cursor));
			}
		}

		// The result carries the page, its starting offset and the total distinct count, not the
		// page size.
		PagingLoadResult<CAddress> result = new BasePagingLoadResult<CAddress>(
				resultData, firstResult, count);
		DatabaseUtil.closeCursor(cursor);
		return result;
	}
}

/*
 * Contract for the street part of canvass block criteria: a filter type, a street name, a numeric
 * begin and end range, and a mile radius, each with a getter and a setter.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

public interface ICanvassBlockStreetDefineCriteria {
	
	enum StreetFilterType {
		ALL, 
		RANGE,
		DISTANCE,
	}
	
	StreetFilterType getStreetFilterType();
	void setStreetFilterType(StreetFilterType value);
	
	String getStreetName();
	void setStreetName(String value);
	
	Integer getStreetRangeBegin();
	void setStreetRangeBegin(Integer value);
	
	Integer getStreetRangeEnd();
	void setStreetRangeEnd(Integer value);
	
	enum MileRadius {
		_1("1 Mile"), 
		_2("2 Miles"), 
		_3("3 Miles"), 
		_4("4 Miles");
		
		/**
		 * Display text for the radius; for example, _2 gives "2 Miles".
		 */
		private String descr;
		private MileRadius(String descr) {
			this.descr = descr;
		}
		
		public String getDescr() {
			return descr;
		}
	}
	
	MileRadius getStreetMileRadius();
	void setStreetMileRadius(MileRadius value);
}

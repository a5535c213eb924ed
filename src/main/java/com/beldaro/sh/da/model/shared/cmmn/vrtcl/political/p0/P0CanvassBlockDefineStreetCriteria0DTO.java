/*
 * Serializable holder for the street criteria contract, where each setter stores its argument in
 * the matching field and each getter returns it unchanged, with no validation. No field is
 * initialized, so the filter type, name, both boxed Integer range bounds and the radius all read
 * as null until set, and readers must handle null. Nothing checks that the range begin is less
 * than or equal to the range end.
 */
package com.beldaro.sh.da.model.shared.cmmn.vrtcl.political.p0;

import java.io.Serializable;

public class P0CanvassBlockDefineStreetCriteria0DTO implements Serializable, ICanvassBlockStreetDefineCriteria {

	private static final long serialVersionUID = 1633119971279240329L;
	private StreetFilterType streetFilterType;
	private String streetName;
	private Integer streetRangeBegin;
	private Integer streetRangeEnd;
	private MileRadius streetMileRadius;
	
	/**
	 * Explicit no-argument constructor that assigns nothing, so every field starts null.
	 */
	public P0CanvassBlockDefineStreetCriteria0DTO(){
	}
	@Override
	public StreetFilterType getStreetFilterType() {
		return streetFilterType;
	}



	@Override
	public MileRadius getStreetMileRadius() {
		return streetMileRadius;
	}

	@Override
	public String getStreetName() {
		return streetName;
	}
	@Override
	public Integer getStreetRangeBegin() {
		return streetRangeBegin;
	}

	@Override
	public Integer getStreetRangeEnd() {
		return streetRangeEnd;
	}

	@Override
	public void setStreetFilterType(StreetFilterType value) {
		streetFilterType=value;
	}

	@Override
	public void setStreetMileRadius(MileRadius value) {
		streetMileRadius=value;
	}
	@Override
	public void setStreetName(String value) {
		streetName=value;		
	}
	@Override
	public void setStreetRangeBegin(Integer value) {
		streetRangeBegin=value;		
	}

	@Override
	public void setStreetRangeEnd(Integer value) {
		streetRangeEnd=value;		
	}
}

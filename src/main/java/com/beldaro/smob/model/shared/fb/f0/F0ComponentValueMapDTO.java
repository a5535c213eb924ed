/*
 * Carries a submitted value for one component, identified by componentId. The value is a text
 * value, a flag saying binary data comes with it, or the ids of chosen options. The static helpers
 * convert between a component id and the request parameter name used for its upload.
 */
package com.beldaro.smob.model.shared.fb.f0;

import com.beldaro.smob.model.shared.cmmn.IMobileClientModel;

import java.io.Serializable;
import java.util.List;

@IMobileClientModel
public class F0ComponentValueMapDTO implements Serializable {

	private static final long serialVersionUID = -5385846058154416736L;

	private Long componentId;
	private String value;
	private boolean hasBinaryValue = false;
	private List<Long> selectedOptionIds;

	/**
	 * Appends the id to the prefix, e.g. 42 gives "u_F0Cmpnnt_42"; a null id throws
	 * NullPointerException.
	 */
	public static String getUploadReqParamName(Long componentId) {
		return F0ComponentValueMapDtoConstants.REQ_PARAM_UPLOAD_PREFIX + componentId.toString();
	}

	/**
	 * Reverses getUploadReqParamName: it removes the first occurrence of the prefix and parses
	 * what is left, e.g. "u_F0Cmpnnt_42" gives 42. replaceFirst reads the prefix as a regular
	 * expression, which has no special characters here. Leftover text that is not a number throws
	 * NumberFormatException.
	 */
	public static Long getComponentId(String uploadReqParamName) {
		return Long.parseLong(uploadReqParamName.replaceFirst(F0ComponentValueMapDtoConstants.REQ_PARAM_UPLOAD_PREFIX, ""));
	}

	public Long getComponentId() {
		return componentId;
	}

	public void setComponentId(Long componentId) {
		this.componentId = componentId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * @return the hasBinaryValue
	 */
	public boolean isHasBinaryValue() {
		return hasBinaryValue;
	}

	/**
	 * @param hasBinaryValue the hasBinaryValue to set
	 */
	public void setHasBinaryValue(boolean hasBinaryValue) {
		this.hasBinaryValue = hasBinaryValue;
	}

	public List<Long> getSelectedOptionIds() {
		return selectedOptionIds;
	}

	public void setSelectedOptionIds(List<Long> selectedOptionIds) {
		this.selectedOptionIds = selectedOptionIds;
	}

}

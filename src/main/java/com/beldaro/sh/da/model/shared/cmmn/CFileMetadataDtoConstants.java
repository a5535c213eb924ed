/*
 * Declares NAME_MAX_SIZE, a fixed limit of 256 for file metadata names.
 */
package com.beldaro.sh.da.model.shared.cmmn;

public interface CFileMetadataDtoConstants {
	
	int NAME_MAX_SIZE = 256;	

}

/*
 * Serializable type with no fields yet; only its serialization version is fixed.
 */
package com.beldaro.sh.da.model.shared.cmmn;

import java.io.Serializable;

/**
 * Metadata of a stored file.
 */
public class CFileMetadataDTO implements Serializable {

	private static final long serialVersionUID = 51461313L;
}

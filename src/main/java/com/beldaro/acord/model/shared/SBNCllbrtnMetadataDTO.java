package com.beldaro.acord.model.shared;

import java.io.Serializable;

/** A capture of data found about a collaboration invttn/pass.
 * 
 *
 */
public class SBNCllbrtnMetadataDTO implements Serializable {

	private static final long serialVersionUID = 2094224909345842128L;
	
	public static final int CNNCTN_OK = 1;
	public static final int CNNCTN_BAD_0 = 2;
	public static final int CNNCTN_BAD_1 = 3;
	
	private SBNInvttnDTO invttn;
	private SBNGuestPassDTO pass;
	/**
	 * -1 is none of the CNNCTN_ codes, so it marks that no code has been set.
	 */
	private int cnntcnRsltCode = -1;

	/** Find the email address of the connecting account on an invttn or pass.  
	 * 
	 * @param dto The dto wrapping an invttn or pass.
	 * @return the email address, or null if neither an invttn nor a pass is set
	 */
	public static String getCllbrtngEmlAddr(SBNCllbrtnMetadataDTO dto) {
		
		String rslt = null;
		
		// The invttn wins when both are set. A null dto, or a null anywhere from connection to
		// contact, throws NullPointerException.
		if (dto.getInvttn() != null) {
			
			rslt = dto.getInvttn().getAccntCnnctn().getCnctngAccnt().getProfile().getContact().getEmail();
		}
		else if (dto.getPass() != null) {
			
			rslt = dto.getPass().getAccntCnnctn().getCnctngAccnt().getProfile().getContact().getEmail();
		}		
		
		return rslt;
	}	

	public int getCnntcnRsltCode() {
		return cnntcnRsltCode;
	}

	public void setCnntcnRsltCode(int cnntcnRsltCode) {
		this.cnntcnRsltCode = cnntcnRsltCode;
	}

	public SBNInvttnDTO getInvttn() {
		return invttn;
	}

	public void setInvttn(SBNInvttnDTO invttn) {
		this.invttn = invttn;
	}

	public SBNGuestPassDTO getPass() {
		return pass;
	}

	public void setPass(SBNGuestPassDTO pass) {
		this.pass = pass;
	}
}

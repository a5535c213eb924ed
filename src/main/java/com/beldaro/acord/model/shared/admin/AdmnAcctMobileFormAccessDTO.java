/*
 * Serializable holder of mobile form access settings for a product and tier: whether forms may be
 * read, how submission is allowed, and an unused ticket count. Read is false and submit is N until
 * set.
 */
package com.beldaro.acord.model.shared.admin;

import com.beldaro.acord.constants.AdminConstants;

import java.io.Serializable;

public class AdmnAcctMobileFormAccessDTO implements Serializable {

	private static final long serialVersionUID = -4061741890526565110L;
	
	private AdminConstants.Product product;
	private AdminConstants.Tier tier;
	private boolean allowRead = false; // can read mobile forms
	private Access allowSubmit = Access.N; // can submit mobile forms. N - No, Y - for free, PPU - Pay per unit
	private int unusedTcktCount;
	
	public static enum Access {
		
		N,
		PPU,
		Y
	}
	
	public AdmnAcctMobileFormAccessDTO() {}

	/**
	 * unusedTcktCount stays at zero here.
	 */
	public AdmnAcctMobileFormAccessDTO(AdminConstants.Product product, AdminConstants.Tier tier, boolean allowRead, Access allowSubmit) {

		this.product = product;
		this.tier = tier;
		this.allowRead = allowRead;
		this.allowSubmit = allowSubmit;
	}
	
	public AdminConstants.Tier getTier() {
		return tier;
	}

	public void setTier(AdminConstants.Tier tier) {
		this.tier = tier;
	}

	/**
	 * Matches the exact constant name: valueOf throws IllegalArgumentException for an unknown name
	 * and NullPointerException for null.
	 */
	public void setTierString(String tier) {
		this.tier = AdminConstants.Tier.valueOf(tier);
	}

	/**
	 * Throws NullPointerException if tier was never set, as after the no-argument constructor.
	 */
	public String getTierString() {
		return this.tier.name();
	}
	
	public AdminConstants.Product getProduct() {
		return product;
	}
	public void setProduct(AdminConstants.Product product) {
		this.product = product;
	}
	public boolean isAllowRead() {
		return allowRead;
	}
	public void setAllowRead(boolean allowRead) {
		this.allowRead = allowRead;
	}
	public Access getAllowSubmit() {
		return allowSubmit;
	}
	public void setAllowSubmit(Access allowSubmit) {
		this.allowSubmit = allowSubmit;
	}

	public int getUnusedTcktCount() {
		return unusedTcktCount;
	}

	public void setUnusedTcktCount(int unusedTcktCount) {
		this.unusedTcktCount = unusedTcktCount;
	}	
}

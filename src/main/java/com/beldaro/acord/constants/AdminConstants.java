/*
 * Enums of fixed admin choices: pay periods, products and entities with display text, tiers, and
 * units that each carry a Double amount. Only Unit has logic, a reverse lookup from an amount to
 * its constant.
 */
package com.beldaro.acord.constants;

public class AdminConstants {
	
	public static enum PayPeriod {
		Monthly,
		Yearly;
	}
	
	public static enum Product {
		CDA ("Cap-Dat ACORD"),
		TELLANOR ("TellaNor"),
		TELLANOR_LITE ("TellaNor Lite");
		
		private String descr;
		
		Product (String descr) {
			this.descr = descr;
		}
		
		public String getDescr () { return descr; }
	}
	
	public static enum Tier {
		T1_0,
		T1_1,
		T1_2,
		T1_3,
		
		T1_4, // Tier 1, # 4      
		T2_1, // Tier 2, # 1
		T2_2, // Tier 2, # 2
		T2_3, // Tier 2, # 3
		T3_1, // Tier 3, # 1
		T3_2, // Tier 3, # 2
		T3_3  // Tier 3, # 3
	}

	public static enum Unit {
		/**
		 * Empty holds a null amount, so getVal can return null. valueOf also falls back to Empty.
		 */
		Empty (null),
		_1Count (1d),
		_5Count (5d),
		_20Count (20d),
		_200Count (200d),
		_5000Count (5000d),
		OneKB(1024d),
		/**
		 * Byte sizes are powers of 1024, so OneMB is 1048576 and TenMB is 10485760.
		 */
		OneMB (1024d * 1024d),
		TenMB (1024d * 1024 * 10d),
		OneHundredMB (1024d * 1024 * 100d),
		ThreeHundredMB (1024d * 1024 * 300d),
		FiveHundredMB (1024d * 1024 * 500d);
		
		private Double val;
		
		Unit (Double val) {
			this.val = val;
		}
		
		public Double getVal () { return val; }
		
		/**
		 * Matches with Double.equals, which needs the exact value: 1024d finds OneKB, but 1024.5
		 * or a null argument gives Empty, never null. No two amounts are equal, so at most one
		 * constant can match.
		 */
		public static Unit valueOf (Double val) {
			if (val != null) {
				Unit[] units = values();
				for (int i = 0; i < units.length; i++) {
					if (units[i].getVal() != null && units[i].getVal().equals(val)) {
						return units[i];
					}
				}
			}
			return Empty;
		}
	}
	
	public static enum Entity {
		StorageSlot ("Storage Slot"),
		StorageQuota ("Storage Quota"),
		Profile ("Profile"),
		CollaborateProfile ("Collaborate Profile"),
		Reminder ("Reminder"),
		PublishableForm ("Publishable Form"),
		CertificateCenter ("Certificate Center"),
		IxportCertificateHolder ("Import/Export Certificate Holder");
		
		private String prettyDisplay;
		
		Entity (String prettyDisplay) {
			this.prettyDisplay = prettyDisplay;
		}
		
		public String getPrettyDisplay () { return prettyDisplay; }
	}
}

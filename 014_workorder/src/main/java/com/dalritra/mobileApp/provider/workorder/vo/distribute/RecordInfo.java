/*
 * Holds four string identifiers and six long values, and defines equality, hashing and text over
 * all ten fields in declaration order. Strings compare with String.equals, with two nulls treated
 * as equal, and longs compare with !=. hashCode starts at 1, and for each field multiplies by 59
 * and adds that field's hash. The setters do no checking, so any value, including null, is stored
 * as given.
 */
package com.dalritra.mobileApp.provider.workorder.vo.distribute;

public class RecordInfo {

	private String cityID;
	/**
	 * Primitive long with no range check; defaults to 0 when never set.
	 */
	private long   multi;
	private String parentID;
	/**
	 * Compared and hashed as one whole string, with no parsing.
	 */
	private String selectObjs;
	/**
	 * The five show fields are plain longs with no range check, each defaulting to 0, and each
	 * takes part in equality and hashing.
	 */
	private long   showCenter;
	private long   showCorp;
	private long   showPerson;
	private long   showStation;
	private long   showTeam;
	private String specialtyID;

	public String getCityID() {
		return this.cityID;
	}

	public long getMulti() {
		return this.multi;
	}

	public String getParentID() {
		return this.parentID;
	}

	public String getSelectObjs() {
		return this.selectObjs;
	}

	public long getShowCenter() {
		return this.showCenter;
	}

	public long getShowCorp() {
		return this.showCorp;
	}

	public long getShowPerson() {
		return this.showPerson;
	}

	public long getShowStation() {
		return this.showStation;
	}

	public long getShowTeam() {
		return this.showTeam;
	}

	public String getSpecialtyID() {
		return this.specialtyID;
	}

	public void setCityID(final String cityID) {
		this.cityID = cityID;
	}

	public void setMulti(final long multi) {
		this.multi = multi;
	}

	public void setParentID(final String parentID) {
		this.parentID = parentID;
	}

	public void setSelectObjs(final String selectObjs) {
		this.selectObjs = selectObjs;
	}

	public void setShowCenter(final long showCenter) {
		this.showCenter = showCenter;
	}

	public void setShowCorp(final long showCorp) {
		this.showCorp = showCorp;
	}

	public void setShowPerson(final long showPerson) {
		this.showPerson = showPerson;
	}

	public void setShowStation(final long showStation) {
		this.showStation = showStation;
	}

	public void setShowTeam(final long showTeam) {
		this.showTeam = showTeam;
	}

	public void setSpecialtyID(final String specialtyID) {
		this.specialtyID = specialtyID;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof RecordInfo)) {
			return false;
		}
		final RecordInfo other = (RecordInfo) o;
		// The other side's canEqual must accept this type, which keeps the check symmetric for
		// subclasses.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$cityID = this.getCityID();
		final Object other$cityID = other.getCityID();
		// Null-safe string check: both null is a match, one null is a mismatch.
		if (this$cityID == null ? other$cityID != null : !this$cityID.equals(other$cityID)) {
			return false;
		}
		// Checks run in declaration order and return at the first mismatch, so later getters are
		// not reached.
		if (this.getMulti() != other.getMulti()) {
			return false;
		}
		final Object this$parentID = this.getParentID();
		final Object other$parentID = other.getParentID();
		if (this$parentID == null ? other$parentID != null : !this$parentID.equals(other$parentID)) {
			return false;
		}
		final Object this$selectObjs = this.getSelectObjs();
		final Object other$selectObjs = other.getSelectObjs();
		if (this$selectObjs == null ? other$selectObjs != null : !this$selectObjs.equals(other$selectObjs)) {
			return false;
		}
		// Compared by value, so a never-set field matches an explicit 0.
		if (this.getShowCenter() != other.getShowCenter()) {
			return false;
		}
		if (this.getShowCorp() != other.getShowCorp()) {
			return false;
		}
		if (this.getShowPerson() != other.getShowPerson()) {
			return false;
		}
		if (this.getShowStation() != other.getShowStation()) {
			return false;
		}
		if (this.getShowTeam() != other.getShowTeam()) {
			return false;
		}
		final Object this$specialtyID = this.getSpecialtyID();
		final Object other$specialtyID = other.getSpecialtyID();
		if (this$specialtyID == null ? other$specialtyID != null : !this$specialtyID.equals(other$specialtyID)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof RecordInfo;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $cityID = this.getCityID();
		// For a fresh object, null cityID gives 1*59+43 = 102. Then multi 0 gives 102*59 = 6018,
		// and null parentID gives 6018*59+43 = 355105.
		result = result * PRIME + ($cityID == null ? 43 : $cityID.hashCode());
		final long $multi = this.getMulti();
		// XORs the high half into the low half before the int cast. For example, 4294967297 folds
		// to 0.
		result = result * PRIME + (int) ($multi >>> 32 ^ $multi);
		final Object $parentID = this.getParentID();
		result = result * PRIME + ($parentID == null ? 43 : $parentID.hashCode());
		final Object $selectObjs = this.getSelectObjs();
		result = result * PRIME + ($selectObjs == null ? 43 : $selectObjs.hashCode());
		final long $showCenter = this.getShowCenter();
		result = result * PRIME + (int) ($showCenter >>> 32 ^ $showCenter);
		final long $showCorp = this.getShowCorp();
		result = result * PRIME + (int) ($showCorp >>> 32 ^ $showCorp);
		final long $showPerson = this.getShowPerson();
		result = result * PRIME + (int) ($showPerson >>> 32 ^ $showPerson);
		final long $showStation = this.getShowStation();
		result = result * PRIME + (int) ($showStation >>> 32 ^ $showStation);
		final long $showTeam = this.getShowTeam();
		result = result * PRIME + (int) ($showTeam >>> 32 ^ $showTeam);
		final Object $specialtyID = this.getSpecialtyID();
		// After ten multiplications the running int overflows and wraps silently. hashCode allows
		// this, as long as equal objects give equal results.
		result = result * PRIME + ($specialtyID == null ? 43 : $specialtyID.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Nulls print as "null" and longs in decimal, so a fresh object prints cityID=null,
		// multi=0 and so on for all ten fields.
		return "RecordInfo(cityID=" + this.getCityID() + ", multi=" + this.getMulti() + ", parentID="
				+ this.getParentID() + ", selectObjs=" + this.getSelectObjs() + ", showCenter=" + this.getShowCenter()
				+ ", showCorp=" + this.getShowCorp() + ", showPerson=" + this.getShowPerson() + ", showStation="
				+ this.getShowStation() + ", showTeam=" + this.getShowTeam() + ", specialtyID=" + this.getSpecialtyID()
				+ ")";
	}
}

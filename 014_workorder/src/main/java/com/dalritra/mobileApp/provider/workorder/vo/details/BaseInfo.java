/*
 * Pairs an ActionOps with a long flag and compares, hashes and prints both. equals and hashCode
 * recurse into ActionOps, so comparison reaches down through the Actionop list.
 */
package com.dalritra.mobileApp.provider.workorder.vo.details;

public class BaseInfo {

	private ActionOps actionOps;
	private long      isLegal;

	public ActionOps getActionOps() {
		return this.actionOps;
	}

	public long getIsLegal() {
		return this.isLegal;
	}

	public void setActionOps(final ActionOps actionOps) {
		this.actionOps = actionOps;
	}

	public void setIsLegal(final long isLegal) {
		this.isLegal = isLegal;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof BaseInfo)) {
			return false;
		}
		final BaseInfo other = (BaseInfo) o;
		// Calling other.canEqual(this) rather than this.canEqual(other) keeps equality symmetric
		// when one side is a subclass that narrows canEqual.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$actionOps = this.getActionOps();
		final Object other$actionOps = other.getActionOps();
		if (this$actionOps == null ? other$actionOps != null : !this$actionOps.equals(other$actionOps)) {
			return false;
		}
		// isLegal is a primitive long compared by value, so it needs no null handling, and a
		// never-set field (0) matches an explicit 0.
		if (this.getIsLegal() != other.getIsLegal()) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof BaseInfo;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $actionOps = this.getActionOps();
		result = result * PRIME + ($actionOps == null ? 43 : $actionOps.hashCode());
		final long $isLegal = this.getIsLegal();
		// Folds the 64-bit value into 32 bits by XORing its high half into its low half, as
		// Long.hashCode does. 1 gives 1, while 4294967297 (high 1, low 1) gives 0, the same as 0.
		// With null actionOps and isLegal 0 the total is 102*59 = 6018.
		result = result * PRIME + (int) ($isLegal >>> 32 ^ $isLegal);
		return result;
	}

	@Override
	public String toString() {
		return "BaseInfo(actionOps=" + this.getActionOps() + ", isLegal=" + this.getIsLegal() + ")";
	}
}

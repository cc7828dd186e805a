/*
 * Holds a list of Actionop entries and gives it value semantics. equals and hashCode defer to the
 * list, so two holders match when their lists match element by element in order, and toString
 * prints the list through the list's own toString.
 */
package com.dalritra.mobileApp.provider.workorder.vo.details;

import java.util.List;

public class ActionOps {

	/**
	 * Stored as the reference passed in, and the getter returns that same list. Changing the list
	 * after the holder is put in a hash set therefore changes its hash.
	 */
	private List<Actionop> actionop;

	public List<Actionop> getActionop() {
		return this.actionop;
	}

	public void setActionop(final List<Actionop> actionop) {
		this.actionop = actionop;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ActionOps)) {
			return false;
		}
		final ActionOps other = (ActionOps) o;
		// The other object is asked whether it accepts this one, so a subclass that narrows
		// canEqual is unequal from either side.
		if (!other.canEqual(this)) {
			return false;
		}
		final Object this$actionop = this.getActionop();
		final Object other$actionop = other.getActionop();
		if (this$actionop == null ? other$actionop != null : !this$actionop.equals(other$actionop)) {
			return false;
		}
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof ActionOps;
	}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $actionop = this.getActionop();
		// A null list adds 43, so an unset holder hashes to 1*59+43 = 102.
		result = result * PRIME + ($actionop == null ? 43 : $actionop.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ActionOps(actionop=" + this.getActionop() + ")";
	}
}

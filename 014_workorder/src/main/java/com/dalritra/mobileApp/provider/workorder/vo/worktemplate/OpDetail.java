/*
 * Holds a BaseInfo and a RecordInfo; the hand-written getters replace Lombok's, so callers never
 * receive null.
 */
package com.dalritra.mobileApp.provider.workorder.vo.worktemplate;

import lombok.Data;

@Data
public class OpDetail {

	private BaseInfo baseInfo;

	private RecordInfo recordInfo;

	/**
	 * When unset, returns a new empty BaseInfo that is not stored, so changes made to it are lost.
	 */
	public BaseInfo getBaseInfo() {
		return baseInfo == null ? new BaseInfo() : baseInfo;
	}

	/**
	 * Same fallback as getBaseInfo, with the same unstored result.
	 */
	public RecordInfo getRecordInfo() {
		return recordInfo == null ? new RecordInfo() : recordInfo;
	}

}

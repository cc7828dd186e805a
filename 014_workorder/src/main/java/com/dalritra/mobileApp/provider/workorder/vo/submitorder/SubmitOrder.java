/*
 * Wraps one OpDetail, which resolves to this package's BaseInfo-and-RecordInfo holder.
 */
package com.dalritra.mobileApp.provider.workorder.vo.submitorder;

import lombok.Data;

@Data
public class SubmitOrder {

	private OpDetail opDetail;

}

/*
 * Carries only a BaseInfo, which resolves to this result package's own class, since there is no
 * import.
 */
package com.dalritra.mobileApp.provider.workorder.vo.submitorder.result;

import lombok.Data;

@Data
public class OpDetail {

	private BaseInfo baseInfo;
}

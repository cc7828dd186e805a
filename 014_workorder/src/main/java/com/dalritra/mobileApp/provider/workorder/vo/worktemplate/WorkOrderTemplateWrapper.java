/*
 * Wraps a worktemplate OpDetail, and its chained Lombok setters return the wrapper itself.
 */
package com.dalritra.mobileApp.provider.workorder.vo.worktemplate;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class WorkOrderTemplateWrapper {

	/**
	 * Because setOpDetail returns the wrapper, this builds and fills it in one expression; a null
	 * argument is stored as is.
	 */
	public static WorkOrderTemplateWrapper asOpDetail(OpDetail opDetail) {
		return new WorkOrderTemplateWrapper().setOpDetail(opDetail);
	}

	private OpDetail opDetail;

}

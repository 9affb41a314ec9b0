/*
 * Carries one HomeBean in its Data field on top of the BaseEntity base class.
 */
package com.elnetia.youcai.entity.home;

import com.wman.sheep.common.base.BaseEntity;

/****
 *  首页 
 *
 */
public class HomeDataResponse extends BaseEntity{
	
	
	private HomeBean Data;

	public HomeBean getData() {
		return Data;
	}

	public void setData(HomeBean data) {
		Data = data;
	}
		

}

/*
 * Generic contract to save or update an object and name its save and update methods.
 */
package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.util.PSRMResponse;

public interface IPSRMDataService<T> {
	PSRMResponse saveOrUpdatePsrmObj(T taxRate);


	String getSaveMethodName();

	String getUpdateMethodName();
}

package com.ibm.cic.common.commonNativeAdapterData;

import com.ibm.cic.common.core.model.adapterdata.CommonAdapterData;
import com.ibm.cic.common.core.model.adapterdata.IAdapterData;

import java.util.ArrayList;
import java.util.List;

/**
 * The native adapter data of an installable unit, in the order it was read.
 */
public class NativeAdapterData implements IAdapterData {

	/**
	 * Keeps read order and duplicates; getData hands out this same list, so a caller's changes
	 * show here.
	 */
	private final List<CommonAdapterData> data = new ArrayList<CommonAdapterData>();

	public void addData(CommonAdapterData commonData) {
		data.add(commonData);
	}

	public List<CommonAdapterData> getData() {
		return data;
	}
}

/*
 * A literal segment whose calculated value is simply its own rule text.
 */
package com.melnelor.api.number.attributes;

import com.melnelor.api.number.NumberAttribute;

public class StringAttribute extends NumberAttribute{
	/**
	 * 序列化id
	 */
	private static final long serialVersionUID = 8264713035882428036L;

	@Override
	public void calculate() {
		setValue(getRule());
	}

	
}

/*
 * Serializable carrier for JPEG data as bytes and as a string, plus arm/disarm and recording ints
 * defaulting to 0.
 */
package com.rentaro.af.video;

import java.io.Serializable;

public class SCT_VideoData implements Serializable{
	private static final long serialVersionUID = 1801952889349460350L;
	/**
	 * Protected with no accessors, so only subclasses or classes in this package can read or set
	 * these fields.
	 */
	protected byte[] jpg_data = null;
    protected String jpg_string = "";
    protected int arm_or_disarm = 0;
    protected int recording_run = 0;
}

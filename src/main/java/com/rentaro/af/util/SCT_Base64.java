package com.rentaro.af.util;

import java.util.Base64;

/**
 * Base64 with the standard alphabet and no line wrapping.
 */
public class SCT_Base64 {

	public String encode(byte[] data) {
		return Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Text that is not Base64 throws ArrayIndexOutOfBoundsException, the exception the video
	 * thread catches for a damaged line.
	 */
	public byte[] decode(String s) {
		try {
			// The basic decoder rejects line breaks and any character outside the standard
			// alphabet.
			return Base64.getDecoder().decode(s);
		} catch (IllegalArgumentException e) {
			// The decoder's message is kept so the damaged input can still be told apart.
			throw new ArrayIndexOutOfBoundsException(e.getMessage());
		}
	}
}

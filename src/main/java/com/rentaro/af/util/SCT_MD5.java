package com.rentaro.af.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SCT_MD5 {

	/**
	 * MD5 of the UTF-8 bytes of s as 32 lowercase hex digits.
	 */
	public String getMD5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
			// Signum 1 reads the digest as unsigned. %032x restores leading zeros that BigInteger
			// would drop, so the result is always 32 digits.
			return String.format("%032x", new BigInteger(1, d));
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform must provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}
}

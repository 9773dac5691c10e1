package com.rentaro.af.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES (ECB, PKCS5 padding) with the 8 UTF-8 bytes of key; the cipher text comes back as Base64.
 */
public class SCT_DES {

	public static String encode(String key, String data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// The key length counts UTF-8 bytes, so each non-ASCII character uses several of the 8.
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "DES"));
		// PKCS5 padding always adds 1 to 8 bytes. 5 bytes of data give 8 cipher bytes (12 Base64
		// chars), and 8 bytes give 16 (24 chars).
		return new SCT_Base64().encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
	}
}

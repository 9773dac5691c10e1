/*
 * Declares a public class with no fields or methods of its own, only the implicit no-argument
 * constructor.
 */
package com.rentaro.af.util;

public class HttpsMyX509TrustManager {
}

/*
 * Declares an empty class; it has no fields or methods.
 */
package com.rentaro.af.audio.speex;

public class JSpeex {
}

/*
 * Checked exception with only the implicit no-argument constructor, so it carries no message.
 */
package com.tortetro.cjg.exception;

public class MD5NoMatchException extends Exception {

}

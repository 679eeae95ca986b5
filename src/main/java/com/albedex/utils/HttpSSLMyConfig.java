/*
 * Declares an empty public class with no members.
 */
package com.albedex.utils;

public class HttpSSLMyConfig {
}

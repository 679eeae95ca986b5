/*
 * Unchecked exception that carries only a message.
 */
package com.snail.statistic.update;

public class FileNotValidException extends RuntimeException {

	public FileNotValidException(String message) {
		super(message);
	}
}

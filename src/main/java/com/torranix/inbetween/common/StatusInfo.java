/*
 * Holds a status code and its message as strings, each an empty string until its setter is called.
 */
package com.torranix.inbetween.common;

/**
 * A status code with its message.
 */
public class StatusInfo {
	private String statusCode = "";
	private String statusMessage = "";

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	public void setStatusMessage(String statusMessage) {
		this.statusMessage = statusMessage;
	}
}

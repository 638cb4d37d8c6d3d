/*
 * Pairs a payload string with an expiry value, both given at construction.
 */
package com.dralevo.model;

public class PushBroadcast {

	public long expir;

	public String data;

	public PushBroadcast(long expir, String data) {
		this.expir = expir;
		this.data = data;
	}
}

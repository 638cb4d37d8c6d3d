/*
 * Plain pair of a feedback category's id and name, both strings.
 */
package com.dralevo.model;

public class FeedbackBean {

	public String cata_name;

	public String cata_id;
}

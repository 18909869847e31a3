/*
 * Serializable holder of a title, a link text and a link.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import java.io.Serializable;

public class CrifEntry implements Serializable {
	
	public String Title;
	public String LinkText;
	public String Link;

}

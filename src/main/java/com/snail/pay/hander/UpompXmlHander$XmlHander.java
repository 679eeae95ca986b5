/*
 * SAX callback that copies the text of respCode and respDesc elements into public fields, which
 * the outer handler reads once parsing ends.
 */
package com.snail.pay.hander;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class UpompXmlHander$XmlHander extends DefaultHandler{
	private String currentTag;
	public String respCode;
	public String respDesc;
	final UpompXmlHander handler;
	public UpompXmlHander$XmlHander(UpompXmlHander hander) {
		handler = hander;
	}
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		currentTag = (localName == null || localName.length() == 0) ? qName : localName;
	}
	@Override
	public void characters(char[] ch, int start, int length) {
		String data = String.valueOf(ch, start, length);
		if ("respCode".equals(currentTag)) {
			respCode = data;
		} else if ("respDesc".equals(currentTag)) {
			respDesc = data;
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String qName) {
		// Clearing the tag keeps text between elements, such as whitespace after a closing
		// respCode, from overwriting the stored value.
		currentTag = null;
	}
}

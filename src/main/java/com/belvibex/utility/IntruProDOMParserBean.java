package com.belvibex.utility;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Parses an XML file, such as version.xml, into a DOM document.
 */
public class IntruProDOMParserBean {

	public static Document getDocument(String path) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(path));
	}

}

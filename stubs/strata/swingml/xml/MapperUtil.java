/*
 * Stand-in for the SwingML host, written from how this project calls it (not the real product):
 * parses spec XML and copies its elements into a SwingMLModel tree.
 */
package strata.swingml.xml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

import strata.swingml.SwingMLModel;

public class MapperUtil {

	/** Returns the parsed DOM document; XML that does not parse throws IllegalArgumentException. */
	public Object parse(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
		}
		catch (Exception e) {
			throw new IllegalArgumentException("Not a SwingML spec: " + e.getMessage(), e);
		}
	}

	/** Fills the model from a document's root element or from an element. */
	public void iterate(Object node, SwingMLModel model) {
		Element element = node instanceof Document ? ((Document)node).getDocumentElement() : (Element)node;
		model.setTag(element.getTagName());
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			model.setAttribute(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		StringBuffer text = new StringBuffer();
		for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				SwingMLModel childModel = new SwingMLModel();
				iterate(child, childModel);
				model.getChildren().add(childModel);
			}
			else if (child instanceof Text) {
				text.append(child.getNodeValue());
			}
		}
		model.setText(text.toString().trim());
	}
}

/*
 * Fetches per-term index feeds as XML from a URL and keeps the parsed entries in one shared map,
 * keyed by the term id as a decimal string, with a DefaultDictionary for each value. getIndexList
 * creates the single instance on its first call and builds a base URL ending in "term-id=".
 * loadTermIndex fetches a term only when its key is absent. getIndexFeed appends the id, parses
 * the feed with SAX and lets IndexParser fill that term's dictionary. The parser registers or
 * clears the dictionary before parsing starts, so a refetch replaces earlier entries instead of
 * adding to them.
 */
package com.veldadex.swingml.index;

import com.veldadex.autocomplete.DefaultDictionary;

import java.io.IOException;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Extends a raw HashMap, so a term's dictionary is read directly with get on the term id string.
 */
public class IndexList extends HashMap {

    /**
     * Holds the one instance that getIndexList hands out; the loading methods and the parser all
     * write into it rather than into this.
     */
    protected static IndexList indexList;
    private StringBuffer m_indexSource;
    private static final String TERM_ID = "term-id=";
    
    protected IndexList(String xmlURL) {
        super(10);
        m_indexSource = new StringBuffer(xmlURL);
        // Builds the base query: "feed.xml" becomes "feed.xml?term-id=", while "feed.xml?lang=en"
        // becomes "feed.xml?lang=en&term-id=", ready for an id to be appended. An empty URL gets
        // no suffix at all.
        if (m_indexSource != null && m_indexSource.length() > 0) {
            if (m_indexSource.indexOf("?") >= 0) {
                m_indexSource.append('&');
            } else {
                m_indexSource.append('?');
            }
            m_indexSource.append(TERM_ID);
        }
    }
    
    /**
     * Only the first call's URL is used; later calls return the existing instance whatever URL
     * they pass.
     */
    public static IndexList getIndexList(String xmlURL) {
        if (indexList == null) {
            indexList = new IndexList(xmlURL);
        }
        return indexList;
    }
    
    public void loadTermIndex(long termId) {
        // A key is registered as soon as an IndexParser is created, so after any fetch attempt
        // that got that far, successful or not, this skips the term; getIndexFeed refetches it
        // directly.
        if (!indexList.containsKey(Long.toString(termId))) {
            getIndexFeed(termId);
        }
    }
    
    public void getIndexFeed(long termId) {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setValidating(false);
            factory.setNamespaceAware(false);
            // the feed is fetched remotely, so external entities are not resolved
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            // setFeature throws SAXNotRecognizedException or SAXNotSupportedException, both
            // SAXExceptions, when the parser lacks a feature; the SAXException handler below then
            // prints it and nothing is fetched.
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            SAXParser parser = factory.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            
            // Creating the handler registers or clears the term's dictionary before any data is
            // read.
            reader.setContentHandler(new IndexParser(termId, indexList));
            // Copies the base so that appending the id leaves it unchanged: base
            // "feed.xml?term-id=" with id 42 gives "feed.xml?term-id=42".
            StringBuffer feedURL = new StringBuffer(m_indexSource.toString());
            feedURL.append(Long.toString(termId));
            System.out.println(feedURL.toString());
            
            // An InputSource built from a system id makes the parser open the URL itself, so
            // network failures arrive as IOException.
            reader.parse(new InputSource(feedURL.toString()));
        } catch(IOException e) {
            // an unreachable feed leaves the index empty
        } catch(SAXException e) {
            e.printStackTrace();
        } catch(ParserConfigurationException e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Receives the SAX events for one term's feed and adds the TEXT attribute of each ITEM element
     * to that term's dictionary; every other callback is left empty.
     */
    protected class IndexParser implements ContentHandler {

        private long m_termId;
        private DefaultDictionary m_termIndex;
        
        private final String ITEM = "ITEM";
        private final String TEXT = "TEXT";
        
        public IndexParser(long termId, IndexList indexList) {
            m_termId = termId;
            // Reusing and clearing an existing dictionary keeps any reference already held to it
            // valid while its contents are replaced.
            if (!indexList.containsKey(Long.toString(termId))) {
                m_termIndex = new DefaultDictionary();
                indexList.put(Long.toString(termId), m_termIndex);
            } else {
                m_termIndex = (DefaultDictionary) indexList.get(Long.toString(termId));
                m_termIndex.clear();
            }
        }
        
        
        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#setDocumentLocator(org.xml.sax.Locator)
         */
        public void setDocumentLocator(Locator arg0) {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#startDocument()
         */
        public void startDocument() throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#endDocument()
         */
        public void endDocument() throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#startPrefixMapping(java.lang.String, java.lang.String)
         */
        public void startPrefixMapping(String arg0, String arg1) throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#endPrefixMapping(java.lang.String)
         */
        public void endPrefixMapping(String arg0) throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
         */
        public void startElement(
                String namespaceURI,
                String localName,
                String rawName,
                Attributes attrs
        ) throws SAXException {
            // Element names match ITEM in any case, but the attribute lookup uses the exact
            // qualified name: <item TEXT="apple"/> adds "apple", while <ITEM text="apple"/> adds
            // nothing. With namespace awareness off, rawName is the qualified name.
            if (rawName.equalsIgnoreCase(ITEM) && attrs.getIndex(TEXT) >= 0) {
                m_termIndex.add(attrs.getValue(TEXT));
            }
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
         */
        public void endElement(
                String namespaceURI, 
                String localName, 
                String rawName) throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#characters(char[], int, int)
         */
        public void characters(char[] ch, int start, int length) throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#ignorableWhitespace(char[], int, int)
         */
        public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#processingInstruction(java.lang.String, java.lang.String)
         */
        public void processingInstruction(String target, String data) throws SAXException {
        }

        /* (non-Javadoc)
         * @see org.xml.sax.ContentHandler#skippedEntity(java.lang.String)
         */
        public void skippedEntity(String name) throws SAXException {
        }

    }

}

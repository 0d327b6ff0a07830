/*
 * Fetches an XML document from a URL and reads text out of DOM elements. fetchDocument opens the
 * URL, parses the stream with a DocumentBuilder whose entity resolver answers every external
 * entity with empty input, and closes the stream. Any failure there yields null. getChildText and
 * getNodeText return the first text child of the first matching element, or an empty string when
 * there is none.
 */
package com.dralato.util;

import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XmlUtils
{

    public static String getChildText(Element parent, String tag)
    {
        return getNodeText(parent.getElementsByTagName(tag).item(0));
    }

    /**
     * Only the first direct child of type TEXT_NODE is returned. Text split by a child element
     * yields only its first part, and CDATA sections are passed over.
     */
    public static final String getNodeText(Node elem)
    {
        String out = "";
        if (elem != null)
        {
            if (elem.hasChildNodes())
            {
                Node child = elem.getFirstChild();
                while (child != null)
                {
                    if (child.getNodeType() == Node.TEXT_NODE)
                    {
                        out = child.getNodeValue();
                        break;
                    }
                    child = child.getNextSibling();
                }
            }
        }
        return out;
    }

    private static Document parseDocument(InputStream input) throws Exception
    {
        DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // external entities and DTDs resolve to nothing
        builder.setEntityResolver(new EntityResolver()
        {
            @Override
            public InputSource resolveEntity(String publicId, String systemId)
            {
                // Empty input in place of each external entity means DTDs and entities are never
                // fetched or expanded.
                return new InputSource(new StringReader(""));
            }
        });
        return builder.parse(input);
    }

    public static Document fetchDocument(String url)
    {
        Document rs = null;
        try
        {
            URL realUrl = new URL(url);
            URLConnection connection = realUrl.openConnection();
            InputStream in = connection.getInputStream();
            try
            {
                rs = parseDocument(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (Exception e)
        {

        }
        return rs;
    }
}

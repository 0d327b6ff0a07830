package com.dralato.util;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlUtils
{

    public static String getChildText(Element parent, String tag)
    {
        return getNodeText(parent.getElementsByTagName(tag).item(0));
    }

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
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(input);
    }

    public static Document fetchDocument(String url)
    {
        Document rs = null;
        try
        {
            URL realurl = new URL(url);
            URLConnection yc = realurl.openConnection();
            rs = parseDocument(yc.getInputStream());
        }
        catch (Exception e)
        {

        }
        return rs;
    }
}

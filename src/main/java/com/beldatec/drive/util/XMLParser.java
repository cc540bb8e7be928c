/*
 * Turns a page.xml stream into Icon objects, one for each icon start tag, in document order,
 * whatever their nesting; every other tag is skipped. Only key, image and content are filled, so
 * the caller must still set each Drawable.
 */
package com.beldatec.drive.util;

import android.util.Xml;

import com.beldatec.drive.entity.Icon;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the home grid's topics from page.xml: each &lt;icon&gt; element gives its key, image and
 * content as attributes.
 */
public class XMLParser {

	public List<Icon> parserHomePager(InputStream is) throws XmlPullParserException, IOException {
		List<Icon> list = new ArrayList<Icon>();
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "UTF-8");
		for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
			if (type == XmlPullParser.START_TAG && parser.getName().equals("icon")) {
				Icon icon = new Icon();
				// An absent attribute comes back as null, so an icon without content yields an
				// Icon whose content is null.
				icon.setKey(parser.getAttributeValue(null, "key"));
				icon.setImage(parser.getAttributeValue(null, "image"));
				icon.setContent(parser.getAttributeValue(null, "content"));
				list.add(icon);
			}
		}
		return list;
	}
}

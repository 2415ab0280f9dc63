/*
 * Provides a SAX handler that fills either an AdItem or a ClickItem from server XML, chosen by the
 * flag given at construction. startElement remembers the current tag and creates the item at
 * "channel". characters routes text into that item's fields, and endElement clears the tag. The
 * caller reads the result with getAd or getClick after parsing ends.
 */
package cn.solrelin.adsystem;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssKeywordParser extends DefaultHandler {
	/**
	 * Holds the local name of the open element. It is reset to "" at each end tag, so whitespace
	 * between elements matches no field.
	 */
	private String sCurTag;
	private AdItem adItem;
	private ClickItem clickItem;
	private int iFlag;

	/**
	 * Leaves iFlag at 0, which equals FLAG_LOAD_AD, so this handler builds an AdItem.
	 */
	public RssKeywordParser() {
	}
	
	public RssKeywordParser(int iFlag) {
		this.iFlag = iFlag;
	}
	
	public AdItem getAd() {
		return adItem;
	}

	public ClickItem getClick() {
		return clickItem;
	}

	public void startDocument() throws SAXException {
		sCurTag = "";
	}

	public void endDocument() throws SAXException {

	}

	/**
	 * Tags are matched by localName, which the parser fills only when it is namespace-aware.
	 */
	public void startElement(final String namespaceURI,
			final String localName, final String qName, final Attributes atts)
			throws SAXException {
		sCurTag = localName;

		if(iFlag==SolrelinAd.FLAG_LOAD_AD){
			if (sCurTag.equals("channel")) {
				adItem = new AdItem();
			}
		}else if(iFlag==SolrelinAd.FLAG_GET_CLICKINFO){
			if (sCurTag.equals("channel")) {
				clickItem = new ClickItem();
			}
		}

	}

	public void endElement(final String namespaceURI, final String localName,
			final String qName) throws SAXException {
		sCurTag = "";

	}

	/**
	 * SAX may deliver one element's text in several calls, so the string fields are appended to.
	 * Numeric tags are parsed from the chunk after trimming, e.g. " 320 " gives 320.
	 */
	public void characters(final char[] ch, final int start, final int length) {
		if(iFlag==SolrelinAd.FLAG_LOAD_AD){
			if (sCurTag.equals("description")) {
				String s = new String(ch, start, length);
				adItem.setData(adItem.getData() + s);
			} else if (sCurTag.equals("guid")) {
				String s = new String(ch, start, length);
				adItem.setCode(adItem.getCode() + s);
			} else if (sCurTag.equals("status")) {
				adItem.setStatus(Integer.valueOf(new String(ch, start, length).trim()));
			} else if (sCurTag.equals("width")) {
				adItem.setWidth(Integer.valueOf(new String(ch, start, length).trim()));
			} else if (sCurTag.equals("height")) {
				adItem.setHeight(Integer.valueOf(new String(ch, start, length).trim()));
			} else if (sCurTag.equals("right")) {
				adItem.setRight(Integer.valueOf(new String(ch, start, length).trim()));
			} else if (sCurTag.equals("tips")) {
				String s = new String(ch, start, length);
				adItem.setTips(adItem.getTips() + s);
			}
		}else if(iFlag==SolrelinAd.FLAG_GET_CLICKINFO){
			if (sCurTag.equals("code")) {
				clickItem.setClickFlag(Integer.valueOf(new String(ch, start,
						length).trim()));
			} else if (sCurTag.equals("link")) {
				String s = new String(ch, start, length);
				clickItem.setLink(clickItem.getLink() + s);
			}
		}

	}

}

/*
 * SAX handler that fills one UpdateItem from a channel element and a list of PromotionItem objects
 * from item elements. startElement creates the objects and records the current tag, characters
 * routes text to a field by that tag and by whether parsing is inside promotion, and endElement
 * adds each finished item to the list. Callers read the results through the getters after parsing.
 */
package cn.solrelin.checkversion;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RssKeywordParser extends DefaultHandler{	
	
	private UpdateItem updateItem = null;
	private PromotionItem promotionItem = null;
	
	/**
	 * True between the start and end of promotion; switches characters between promotion fields
	 * and update fields.
	 */
	private boolean bPromotion;
	
    /**
     * Reset to empty at every end tag, so whitespace between elements matches no case and is
     * dropped.
     */
    private String sCurTag;
    
    private ArrayList<PromotionItem> arrPromotion;
    
    public UpdateItem getUpdateInfo()
	{
		return updateItem;
	}

    public ArrayList<PromotionItem> getArrPromotion() {
		return arrPromotion;
	}

	@Override
    public void startDocument() throws SAXException {
    	sCurTag = "";
    	bPromotion = false;
    }
  
    @Override
    public void endDocument() throws SAXException {
    } 
  
    @Override
    public void startElement(String namespaceURI, String localName,  
            String qName, Attributes atts) throws SAXException { 
    	// characters writes into updateItem, so a channel element has to open before any of its
    	// text; a second channel replaces the first.
    	if(localName.equals("channel")){
    		updateItem = new UpdateItem();
    	}
    	else if(localName.equals("promotion")){
    		// Each promotion element starts a new list, replacing any earlier one.
    		arrPromotion = new ArrayList<PromotionItem>();
    		bPromotion = true;
    	}
    	else if(localName.equals("item"))
    	{
    		// endElement adds this object to arrPromotion when the item closes.
    		promotionItem = new PromotionItem();
    	}
    	
    	sCurTag = localName;
    } 
  
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
    	
    	if(localName.equals("promotion"))
    	{
    		bPromotion = false;
    	}
    	else if(localName.equals("item"))
    		arrPromotion.add(promotionItem);
    		
    	
    	sCurTag = "";
    }
  
    @Override
    public void characters(char[] ch, int start, int length) {
    	if(bPromotion)
    	{
    		// display is stored on the update item even though it is read inside promotion.
    		if(sCurTag.equals("display"))
        		updateItem.setDisplay(Integer.parseInt(new String(ch, start, length)));
        			
        	else if(sCurTag.equals("title"))
        	{
        		String sTitle = new String(ch, start, length);
        		// Text may arrive in several chunks, so title, link and description are appended
        		// instead of replaced.
        		promotionItem.setTitle(promotionItem.getTitle() + sTitle);
        	}
        		
        	else if(sCurTag.equals("link"))
        		promotionItem.setLink(promotionItem.getLink() + new String(ch, start, length));
        	
        	else if(sCurTag.equals("description"))
        	{
        		String sDescription = new String(ch, start, length);
        		promotionItem.setDescription(promotionItem.getDescription() + sDescription);
        	}
        	else if(sCurTag.equals("width"))
        		promotionItem.setWidth(Integer.parseInt(new String(ch, start, length)));
        	else if(sCurTag.equals("height"))
        		promotionItem.setHeight(Integer.parseInt(new String(ch, start, length)));
        	else if(sCurTag.equals("position"))
        	{
        		String sPosition = new String(ch, start, length);
        		// position holds "x,y"; for example "12,34" gives x 12 and y 34.
        		String[] arrPosition = sPosition.split(",");
        		promotionItem.setX(Integer.valueOf(arrPosition[0]));
        		promotionItem.setY(Integer.valueOf(arrPosition[1]));
        	}
    	}
    	else
    	{
    		// Outside promotion, link, description and title are appended the same way, and status
    		// is parsed as a whole integer.
    		if(sCurTag.equals("link"))
        		updateItem.setLink(updateItem.getLink() + new String(ch, start, length));
        	else if(sCurTag.equals("status"))
        		updateItem.setStatus(Integer.parseInt(new String(ch, start, length)));
        	else if(sCurTag.equals("description"))
        	{
        		String sDescription = new String(ch, start, length);
        		updateItem.setDescription(updateItem.getDescription() + sDescription);
        	}
        	else if(sCurTag.equals("title"))
        	{
        		String sTitle = new String(ch, start, length);
        		updateItem.setTitle(updateItem.getTitle() + sTitle);
        	}
    	}
    }
  
}

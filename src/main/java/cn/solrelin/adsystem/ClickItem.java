/*
 * Holds one parsed click response: an integer action code and a link that starts empty, so text
 * chunks from the parser can be appended to it.
 */
package cn.solrelin.adsystem;

public class ClickItem {
	private int clickFlag;
	private String link = "";
	
	public int getClickFlag(){
		return this.clickFlag;
	}
	public void setClickFlag(int iValue){
		this.clickFlag = iValue;
	}
	public String getLink(){
		return this.link;
	}
	public void setLink(String sValue){
		this.link = sValue;
	}
}

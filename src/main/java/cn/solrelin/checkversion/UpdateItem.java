package cn.solrelin.checkversion;

/**
 * Version service answer: status, promotion display form, link, and the title and description that
 * RssKeywordParser appends to.
 */
public class UpdateItem {
	private int status;
	private int display;
	/**
	 * The text fields start empty rather than null, so RssKeywordParser's appends add no "null"
	 * prefix.
	 */
	private String link = "";
	private String title = "";
	private String description = "";
	
	public int getStatus(){
		return this.status;
	}
	public void setStatus(int iValue){
		this.status = iValue;
	}
	public int getDisplay(){
		return this.display;
	}
	public void setDisplay(int iValue){
		this.display = iValue;
	}
	public String getLink(){
		return this.link;
	}
	public void setLink(String sValue){
		this.link = sValue;
	}
	public String getTitle(){
		return this.title;
	}
	public void setTitle(String sValue){
		this.title = sValue;
	}
	public String getDescription(){
		return this.description;
	}
	public void setDescription(String sValue){
		this.description = sValue;
	}
}

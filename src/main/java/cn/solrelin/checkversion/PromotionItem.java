/*
 * Holds one promotion item from the version service. Title, link and description start as empty
 * strings, while width, height, x and y start at zero. Each field has a getter and setter that do
 * no checks.
 */
package cn.solrelin.checkversion;

/**
 * One promotion item of the version service answer; title, link and description are appended to.
 */
public class PromotionItem {
	/**
	 * Empty rather than null, so the first append yields only the new text and the getter returns
	 * "" until then.
	 */
	private String title = "";
	private String link = "";
	private String description = "";
	private int width;
	private int height;
	private int x;
	private int y;
	
	public String getTitle(){
		return this.title;
	}
	public void setTitle(String sValue){
		this.title = sValue;
	}
	public String getLink(){
		return this.link;
	}
	public void setLink(String sValue){
		this.link = sValue;
	}
	public String getDescription(){
		return this.description;
	}
	public void setDescription(String sValue){
		this.description = sValue;
	}
	public int getWidth(){
		return this.width;
	}
	public void setWidth(int iValue){
		this.width = iValue;
	}
	public int getHeight(){
		return this.height;
	}
	public void setHeight(int iValue){
		this.height = iValue;
	}
	public int getX(){
		return this.x;
	}
	public void setX(int iValue){
		this.x = iValue;
	}
	public int getY(){
		return this.y;
	}
	public void setY(int iValue){
		this.y = iValue;
	}
}

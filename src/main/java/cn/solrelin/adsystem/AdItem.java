/*
 * Holds one ad from the ad service. The three text fields start as empty strings, so text appended
 * to them never begins from null. The four ints start at zero. Every field sits behind a getter
 * and setter that do no checks.
 */
package cn.solrelin.adsystem;

/**
 * One ad of the ad service answer; data, code and tips are appended to.
 */
public class AdItem {
	/**
	 * Empty rather than null, so the first append gives just the appended text.
	 */
	private String data = "";
	private String code = "";
	private String tips = "";
	private int status;
	private int width;
	private int height;
	private int right;
	
	public String getData(){
		return this.data;
	}
	public void setData(String sValue){
		this.data = sValue;
	}
	public String getCode(){
		return this.code;
	}
	public void setCode(String sValue){
		this.code = sValue;
	}
	public String getTips(){
		return this.tips;
	}
	public void setTips(String sValue){
		this.tips = sValue;
	}
	public int getStatus(){
		return this.status;
	}
	public void setStatus(int iValue){
		this.status = iValue;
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
	public int getRight(){
		return this.right;
	}
	public void setRight(int iValue){
		this.right = iValue;
	}
}

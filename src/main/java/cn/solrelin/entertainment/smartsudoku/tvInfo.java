/*
 * Mutable bean with one getter and one setter for each of its ten fields, and no other logic.
 * Three display strings start as a single space, the flag starts true, the five ints start at 0,
 * and Msg starts null.
 */
package cn.solrelin.entertainment.smartsudoku;

public class tvInfo {
   /**
    * The single-space default means these getters return non-empty text before any setter runs.
    */
   private String tvMsg=" ";
   private String  tvFuhao=" ";
   private String tvResult=" ";
   private boolean bool=true;
   private int tvBack;
   private int tvSrc;
   private int  MsgBack;
   private int FuhaoBack;
   private int ResultBack;
   /**
    * Unlike the other strings this has no initializer, so getMsg returns null until setMsg is
    * called.
    */
   private String Msg;
   
	public String getMsg() {
	return Msg;
	}
	public void setMsg(String msg) {
	Msg = msg;
	}
	public int getTvSrc() {
	return tvSrc;
	}
	public void setTvSrc(int tvSrc) {
	this.tvSrc = tvSrc;
	}
	public String getTvResult() {
	return tvResult;
	}
	public void setTvResult(String tvResult) {
	this.tvResult = tvResult;
	}
	public int getTvBack() {
	return tvBack;
	}
	public void setTvBack(int tvBack) {
	this.tvBack = tvBack;
	}
	public String getTvMsg() {
	return tvMsg;
	}
	public void setTvMsg(String tvMsg) {
	this.tvMsg = tvMsg;
	}
	public String getTvFuhao() {
	return tvFuhao;
	}
	public void setTvFuhao(String tvFuhao) {
	this.tvFuhao = tvFuhao;
	}
	public boolean isBool() {
	return bool;
	}
	public void setBool(boolean bool) {
	this.bool = bool;
	}
	public int getMsgBack() {
	return MsgBack;
	}
	public void setMsgBack(int msgBack) {
	MsgBack = msgBack;
	}
	public int getFuhaoBack() {
	return FuhaoBack;
	}
	public void setFuhaoBack(int fuhaoBack) {
	FuhaoBack = fuhaoBack;
	}
	public int getResultBack() {
	return ResultBack;
	}
	public void setResultBack(int resultBack) {
	ResultBack = resultBack;
	}
}

package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.content.res.Resources;
import java.util.ArrayList;

public class MainActivity extends Activity  {
	public ArrayList<tvInfo> arrItem;
	private ArrayList<String> arrMsg;

	/**
	 * Walks the 3x3 grid in index order, with the right neighbour at i+1 and the lower one at i+3.
	 * Each cell heads the cage it shares a background with and clears isBool on its partners, so
	 * the loop skips them when it reaches them. Partners always have a larger index, so the first
	 * cell of a cage owns the symbol.
	 */
	private void allFuhao(){
		for(int i=0;i<9;i++){
			switch(i){//根据位置选正确符号
			case 0:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao("");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+2).getTvBack())){//第一行
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 1:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			// In the right column, i+1 would wrap to the next row, so only downward shapes are
			// tried. Likewise cases 6 and 7 look only right and case 8 looks nowhere, which keeps
			// every index within 0..8.
			case 2:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+6).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+6));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+6).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult((arrMsg.get(i)).toString());
				}
				break;
			case 3:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+2).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 4:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+3,i+4));
					arrItem.get(i+3).setBool(false);
					arrItem.get(i+4).setBool(false);
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+3));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+3).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 5:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+3).getTvBack()){//下边
					arrItem.get(i).setTvFuhao(jisuan1(i,i+3));
					arrItem.get(i+3).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 6:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if((arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack())&&(arrItem.get(i).getTvBack()==arrItem.get(i+2).getTvBack())){
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 7:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else if(arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()){//右边
					arrItem.get(i).setTvFuhao(jisuan1(i, i+1));
					arrItem.get(i+1).setBool(false);
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 8:
				if(!arrItem.get(i).isBool()){
					arrItem.get(i).setTvFuhao(" ");
				} else {//结果
					arrItem.get(i).setResultBack(R.drawable.resultback_hard);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			}
		}
	}


	private void allBacks() {
		// mb is 0..29, which gives the names moban00 to moban29. A missing array gives identifier
		// 0, and getIntArray then throws Resources.NotFoundException.
		int mb= (int)(Math.random() * 30);//根据随机数选模版
		Resources res = getResources();

		int resId = res.getIdentifier(String.format("moban%02d", mb), "array",getPackageName());
		int[] currentGrid = res.getIntArray(resId);

		for(int i=0;i<9;i++) {
			//获取某个数字所对应的位图资源ID
			int barId = res.getIdentifier(String.format("pic%d", currentGrid[i]),"drawable",getPackageName());
			arrItem.get(i).setTvBack(barId);
		}
	}

	/**
	 * Checks a three-cell cage headed at i against its target text. parseInt throws
	 * NumberFormatException if a cell's text is not a whole number. Only + and * are handled; any
	 * other symbol leaves result at 0, which matches only a target of "0". Example: 2, 3 and 4
	 * with "*" give "24".
	 */
	private boolean YuSuan_general(int i,int j,int k) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());
		int n3 = Integer.parseInt(arrItem.get(k).getTvMsg());
		if (arrItem.get(i).getTvFuhao().equals("+")) {
			result = n1 + n2 + n3;
		}
		if (arrItem.get(i).getTvFuhao().equals("*")) {
			result = n1 * n2 * n3;
		}
		return Integer.toString(result).equals(arrItem.get(i).getTvResult());
	}

	private boolean YuSuan_hard1(int i,int j) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());

		if (arrItem.get(i).getTvFuhao().equals("+"))
			result = n1 + n2;
		if (arrItem.get(i).getTvFuhao().equals("*"))
			result = n1 * n2;
		// Subtraction ignores order, so 3 and 7 give 4 either way.
		if (arrItem.get(i).getTvFuhao().equals("-")){
			if(n1>n2){
				result = n1 - n2; 
			} else {
				result = n2 - n1;
			}
		}
		if (arrItem.get(i).getTvFuhao().equals("/")){
			// Division uses whichever operand divides the other, so 8 and 2 give 4 in either
			// order. If neither divides, result stays 0, and an n2 of 0 throws
			// ArithmeticException.
			if(n1%n2==0) {//整除
				result = n1 /n2;
			}else if(n2%n1==0){//整除
				result = n2 /n1;
			}
		}
		if (Integer.toString(result).equals(arrItem.get(i).getTvResult())) {}
		return true;
	}
	/**
	 * Same rule as YuSuan_general: only + and * combine the three cells, and the result is
	 * compared as text.
	 */
	private boolean YuSuan_hard(int i,int j,int k) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());
		int n3 = Integer.parseInt(arrItem.get(k).getTvMsg());

		if (arrItem.get(i).getTvFuhao().equals("+"))
			result = n1 + n2 + n3;
		if (arrItem.get(i).getTvFuhao().equals("*"))
			result = n1 * n2 * n3;
		return Integer.toString(result).equals(arrItem.get(i).getTvResult());
	}
	private boolean YuSuan_general1(int i,int j) {
		int result = 0;
		int n1 = Integer.parseInt(arrItem.get(i).getTvMsg());
		int n2 = Integer.parseInt(arrItem.get(j).getTvMsg());
		if (arrItem.get(i).getTvFuhao().equals("+"))
			result = n1 + n2;
		if (arrItem.get(i).getTvFuhao().equals("*"))
			result = n1 * n2 ; 
		// Same order-free subtraction as in YuSuan_hard1: the smaller value is taken from the
		// larger.
		if (arrItem.get(i).getTvFuhao().equals("-")){
			if(n1>n2){
				result = n1 - n2; 
			} else {
				result = n2 - n1;
			}
		} 
		if (Integer.toString(result).equals(arrItem.get(i).getTvResult())) {}
		return true;
	}
}

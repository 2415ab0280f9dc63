package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import java.util.ArrayList;

public class MainActivity extends Activity {
	
	/**
	 * Must hold at least sixteen items in grid order before the check runs. The check writes
	 * symbols, flags and results onto these items.
	 */
	public ArrayList<tvInfo> arrItem;
	/**
	 * Read at the same index as arrItem, so it needs at least sixteen entries. A null entry makes
	 * the toString call throw.
	 */
	private ArrayList<String> arrMsg;
	
	
	// Checks each of the sixteen cells against its neighbours and marks the matches.
	private void allFuhao_general(){
		// The sixteen cells form a 4x4 grid in row-major order, so cell i sits at row i/4, column
		// i%4. From cell i, i+1 is one to the right, i+2 two to the right, i+4 one below, i+8 two
		// below and i+5 diagonally down-right. For example, cell 6 is row 1, column 2, and 6+5=11
		// is row 2, column 3.
		for (int i = 0; i < 16; i++) {
			// Each case lists only the shapes that stay on the board from that cell, which is why
			// the lists shrink toward the right column and the bottom rows. A shape added to a
			// case must not step past column 3, because i+1 from column 3 lands on the next row.
			// It must also not pass index 15, where get throws IndexOutOfBoundsException.
			switch (i) {
			// Cell 0 skips the isBool check because no earlier cell in this pass can have cleared
			// it.
			case 0:
				// Shapes are tried in a fixed order and the first match wins: row of three, column
				// of three, the three corner shapes, then pairs. A cell that can form a group of
				// three therefore never settles for a pair.
				if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					// The head cell of a group carries the symbol for the whole group. Its
					// partners only lose their flag.
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					// Clearing a partner's flag works only because the loop walks upward and every
					// partner has a larger index. When the loop reaches that partner, its isBool
					// branch blanks its symbol instead of starting a new group.
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					// The result background and message go only to a flagged cell with no match.
					// Matched cells keep their symbol and no result.
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 1:
				// A cleared cell gets a blank symbol, looks for no group of its own and gets no
				// result background. The result branch runs only for a cell still flagged that
				// found no partner.
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 2:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 3:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
			case 4:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 5:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 6:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 7:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+8).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+8));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+8).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 8:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 9:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+1));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 10:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+5));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+5).setBool(false);
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+5).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+4,i+5));
					arrItem.get(i+4).setBool(false);
					arrItem.get(i+5).setBool(false);
				}else if (arrItem.get(i).getTvBack() ==arrItem.get(i+4).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+4));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+4).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 11:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				}  else if (arrItem.get(i).getTvBack()==arrItem.get(i+4).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+4));
					arrItem.get(i+4).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 12:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 13:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack() ==arrItem.get(i+1).getTvBack() && arrItem.get(i).getTvBack() == arrItem.get(i+2).getTvBack()) {
					arrItem.get(i).setTvFuhao(JiShuan(i,i+1,i+2));
					arrItem.get(i+1).setBool(false);
					arrItem.get(i+2).setBool(false);
				}else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 14:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else if (arrItem.get(i).getTvBack()==arrItem.get(i+1).getTvBack()) {
					arrItem.get(i).setTvFuhao(jisuan1(i,i+1));
					arrItem.get(i+1).setBool(false);
				}else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			case 15:
				if (!arrItem.get(i).isBool()) {
					arrItem.get(i).setTvFuhao(" ");
				} else {//若没有满足上述条件，则改变背景，显示结果
					arrItem.get(i).setResultBack(R.drawable.resultback);
					arrItem.get(i).setTvResult(arrMsg.get(i).toString());
				}
				break;
				
			// Never reached, since the loop only produces indexes 0 to 15.
			default:
				break;
			}
		}
	}
	
	

	}

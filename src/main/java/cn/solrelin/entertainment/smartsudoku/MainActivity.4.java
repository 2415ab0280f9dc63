package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends Activity 
{
	private ArrayList<String> arrNums;					// 数独数哦
	private ArrayList<String> arrNum;
	private ArrayList<String> arrMsg;
	public  ArrayList<tvInfo> arrItem;

	private int iCount1;						// 数独数
	/**
	 * Both cells get the operator background, but only cell i gets the result text. Returns the
	 * operator actually used, which after a division fallback comes from sFuhao2. arrMsg must be
	 * filled by alliNums_hard first; its values are all at least 1, so % and / never see zero.
	 */
	private String JiShuan_hard(int i,int j)
	{   
		String sResult;
		int[]  iNums = new int[2];	//  保存运算数
		int    iResult;			//	保存结果
		String[] sFuhao = new String[]{"+","-","*","/"};
		String[] sFuhao2 = new String[]{"+","-","*"};
		int iNum = (int)(Math.random()*4);
		sResult = sFuhao[iNum];
		iNums[0] = Integer.parseInt(arrMsg.get(i));
		iNums[1] = Integer.parseInt(arrMsg.get(j));
		iResult = 0;
		switch(iNum)
		{
			case 0:	iResult = iNums[0] + iNums[1];
					arrItem.get(i).setFuhaoBack(R.drawable.jiahao_hard);
					arrItem.get(j).setFuhaoBack(R.drawable.jiahao_hard);
					break;
			// Subtraction gives the absolute difference, so 3 and 5 give 2, never -2.
			case 1:	if(iNums[0] > iNums[1])
						iResult = iNums[0] - iNums[1];
					else
						iResult = iNums[1] - iNums[0];
					arrItem.get(i).setFuhaoBack(R.drawable.jianhao_hard);
					arrItem.get(j).setFuhaoBack(R.drawable.jianhao_hard);
					break;
			case 2:	iResult = iNums[0] * iNums[1];
					arrItem.get(i).setFuhaoBack(R.drawable.chenghao_hard);
					arrItem.get(j).setFuhaoBack(R.drawable.chenghao_hard);
					break;
			// Division is used only when one number divides the other: 8 and 2 give 4, while 6 and
			// 4 fall back to a random +, - or *.
			case 3: if( iNums[0] % iNums[1] == 0 )
					{
						iResult = iNums[0]/iNums[1];
						arrItem.get(i).setFuhaoBack(R.drawable.chuhao_hard);
						arrItem.get(j).setFuhaoBack(R.drawable.chuhao_hard);
					}
					else if( iNums[1] % iNums[0] == 0)
					{
						iResult = iNums[1]/iNums[0];
						arrItem.get(i).setFuhaoBack(R.drawable.chuhao_hard);
						arrItem.get(j).setFuhaoBack(R.drawable.chuhao_hard);
					}
					else
					{			
				        iNum = (int)(Math.random()*3); // 不能整除时改用加、减、乘
				    	sResult = sFuhao2[iNum];
				        switch(iNum)
						{	
							case 0:	iResult = iNums[0] + iNums[1];
									arrItem.get(i).setFuhaoBack(R.drawable.jiahao_hard);
									arrItem.get(j).setFuhaoBack(R.drawable.jiahao_hard);
									break;
							case 1:	if(iNums[0] > iNums[1])
										iResult = iNums[0] - iNums[1];
									else
										iResult = iNums[1] - iNums[0];
									arrItem.get(i).setFuhaoBack(R.drawable.jianhao_hard);
									arrItem.get(j).setFuhaoBack(R.drawable.jianhao_hard);	
									break;
							case 2:	iResult = iNums[0] * iNums[1];
									arrItem.get(i).setFuhaoBack(R.drawable.chenghao_hard);
									arrItem.get(j).setFuhaoBack(R.drawable.chenghao_hard);
									break;
						}	
				        arrItem.get(i).setResultBack(R.drawable.resultback_hard);
						arrItem.get(i).setTvResult(Integer.toString(iResult));
						return sResult;
					}
					break;		
		}

		arrItem.get(i).setResultBack(R.drawable.resultback_hard);
		arrItem.get(i).setTvResult(Integer.toString(iResult));
		return sResult;
	}
	
	// 生成不同数
	private void alliNums_hard()
	{
		arrNums = new ArrayList<String>();
		arrMsg = new ArrayList<String>();
		String[][] strNums = new String[5][];
		
		// 分别填入5个可以更改的数组
		strNums[0] = new String[] { "", "", "", "", "" };
		strNums[1] = new String[] { "", "", "", "" ,""};
		strNums[2] = new String[] { "", "", "", "", "" };
		strNums[3] = new String[] { "", "", "", "", "" };
		strNums[4] = new String[] { "", "", "", "", "" };		
		
		boolean istrue = false;//判断数组是否有相同的元素
		boolean istrue1 = false;
		int n = 0;//需要比较的上方行数
		
		// 先填入1到iCount1
		for (int i = 0; i < iCount1; i++)
			arrNums.add(Integer.toString(i + 1));
		// 再次打散
		Collections.shuffle(arrNums);
		
		// Rows after the first pick only from arrNums[0..4], the values row 0 used, with no repeat
		// in any row or column. The grid is therefore a 5x5 Latin square over those five values.
		for (int i = 0; i < 5; i++) {
			if(i>0) n++;//从第二行开始，增加比较的行数
			for (int j = 0; j < 5; j++) {//j即为列
				arrNum = new ArrayList<String>();
				if (i == 0)
					strNums[i][j] = arrNums.get(j);
				// If [0][4] is not among [1][0..3], it is the only value left for [1][4], yet the
				// column forbids it, so that cell has no candidate. Setting j = 0 and then the
				// loop's j++ redoes columns 1 to 4 and keeps column 0.
				if(i==1 && j==4 && !strNums[0][4].equals(strNums[1][0]) && !strNums[0][4].equals(strNums[1][1]) && !strNums[0][4].equals(strNums[1][2]) && !strNums[0][4].equals(strNums[1][3])){
					j=0;
				} else {
					// 以下条件不满足时，j=-1 使本行从头重新生成
					if(i==2 && j==2){	
							boolean istrue04 = false;
							boolean istrue14 = false;
							if(strNums[0][3].equals(strNums[2][0]) || strNums[0][3].equals(strNums[2][1]) || strNums[0][3].equals(strNums[2][2]))
								istrue04 = true;
							if(strNums[1][3].equals(strNums[2][0]) || strNums[1][3].equals(strNums[2][1]) || strNums[1][3].equals(strNums[2][2]))
								istrue14 = true;
							if(!istrue04 && !istrue14){
								j = -1;
								continue;
							}
					}
					if(i==2 && j==4){	
							boolean istrue04 = false;
							boolean istrue14 = false;
							if(strNums[0][4].equals(strNums[2][0]) || strNums[0][4].equals(strNums[2][1]) || strNums[0][4].equals(strNums[2][2]) || strNums[0][4].equals(strNums[2][3]))
								istrue04 = true;
							if(strNums[1][4].equals(strNums[2][0]) || strNums[1][4].equals(strNums[2][1]) || strNums[1][4].equals(strNums[2][2]) || strNums[1][4].equals(strNums[2][3]))
								istrue14 = true;
							if(!istrue04 || !istrue14){
								j = -1;
								continue;
							}
					}
					if(i==3 && j==2){	
							boolean istrue34 = false;
							boolean istrue35 = false;
							if(strNums[3][0].equals(strNums[0][2]) || strNums[3][0].equals(strNums[1][2]) || strNums[3][0].equals(strNums[2][2]))
							    istrue34 = true;
							if(strNums[3][1].equals(strNums[0][2]) || strNums[3][1].equals(strNums[1][2]) || strNums[3][1].equals(strNums[2][2]))
								istrue35 = true;
							if(!istrue34 && !istrue35){
								j = -1;
								continue;
							}
					}
					if(i==3 && j==3){	
							boolean istrue34 = false;
							boolean istrue35 = false;
							boolean istrue45 = false;
							if(strNums[0][3].equals(strNums[3][0]) || strNums[0][3].equals(strNums[3][1]) || strNums[0][3].equals(strNums[3][2]))
							    istrue34 = true;
							if(strNums[1][3].equals(strNums[3][0]) || strNums[1][3].equals(strNums[3][1]) || strNums[1][3].equals(strNums[3][2]))
								istrue35 = true;
							if(strNums[2][3].equals(strNums[3][0]) || strNums[2][3].equals(strNums[3][1]) || strNums[2][3].equals(strNums[3][2]))
								istrue45 = true;
							if(!((istrue34&&istrue35) ||(istrue34&&istrue45)||(istrue35&&istrue45))){
								j = -1;
								continue;
							}
					}
					if(i==3 && j==4){	
							boolean istrue01 = false;
							boolean istrue11 = false;
							boolean istrue21 = false;
							if(strNums[0][4].equals(strNums[3][0]) || strNums[0][4].equals(strNums[3][1]) || strNums[0][4].equals(strNums[3][2])||strNums[0][4].equals(strNums[3][3]))
							    istrue01 = true;
							if(strNums[1][4].equals(strNums[3][0]) || strNums[1][4].equals(strNums[3][1]) || strNums[1][4].equals(strNums[3][2])||strNums[1][4].equals(strNums[3][3]))
								istrue11 = true;
							if(strNums[2][4].equals(strNums[3][0]) || strNums[2][4].equals(strNums[3][1]) || strNums[2][4].equals(strNums[3][2])||strNums[2][4].equals(strNums[3][3]))
								istrue21 = true;
							if(!(istrue01&&istrue11&&istrue21)){
								j = -1;
								continue;
							}
					}
					if (i > 0) {	
						for (int h = 0; h < 5; h++) {
							// n equals i here, so every row above is checked and the loop runs at
							// least once, setting istrue for each h.
							for (int k = 1; k <= n; k++) //就是列不能有相同的元素
							 {
								if (arrNums.get(h).equals(strNums[i - k][j])) {   
									istrue = false;
									break;
								}
								istrue = true;
							}
								if (j > 0) {
									for (int k = 0; k < j; k++) {
										if (arrNums.get(h).equals(strNums[i][k])) {
											istrue1 = false;
											break;	
										}
										istrue1 = true;
									}
								} else
									istrue1 = true;
								if (istrue == true && istrue1 == true)
									arrNum.add(arrNums.get(h));
							}
						// 再次打散
						Collections.shuffle(arrNum);
						// arrNum holds those of the first five arrNums values not used above in
						// this column or to the left in this row. An empty list makes get(0) throw
						// IndexOutOfBoundsException.
						strNums[i][j] = arrNum.get(0);
					}
				}
			}
		}
		// Flattening is row-major: cell (i, j) lands at index i*5+j, so (2, 3) goes to 13. arrItem
		// needs at least 25 entries.
		for (int i = 0; i < 5; i++)
			for (int j = 0; j < 5; j++)
				arrMsg.add(strNums[i][j]);
		for (int i = 0; i < 25; i++)
			arrItem.get(i).setMsg(arrMsg.get(i));
	}
	private void allBacks_hard()
	{
		// randomIndex runs 0 to 29, so names run hardmoban00 to hardmoban29. A missing name makes
		// getIdentifier return 0, and getIntArray then throws Resources.NotFoundException.
		int randomIndex = (int)(Math.random() * 30);
		int resId = getResources().getIdentifier(String.format("hardmoban%02d", randomIndex),
				"array", getPackageName());
		int[] backs = getResources().getIntArray(resId);
		for (int i = 0; i < 25; i++)
		{	
			// Each of the first 25 array values picks a drawable, so 12 gives pic_hard12.
			int res = getResources().getIdentifier(String.format("pic_hard%d", backs[i]), "drawable", getPackageName());
			arrItem.get(i).setTvBack(res);			
		}
	}
}

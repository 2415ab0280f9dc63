package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends Activity {
	public ArrayList<tvInfo> arrItem;
	private int iCount1=0;
	
	private int[] nums = new int[] { 1, 2, 3 };
	private int[][] iNums ;
	private ArrayList<String> arrMsg;
	
	private String jisuan1(int i1,int i2){
		String sFuhao = "";
		String []Fuhao = {"+","-","*"};
		int b = (int)(Math.random() * 3);
		sFuhao = Fuhao[b];
		
		int itemp1 = Integer.parseInt(arrMsg.get(i1));
		int itemp2 = Integer.parseInt(arrMsg.get(i2));
		int result=0;
		switch(b){			
			   case 0://加号
				   
				   result = itemp1+itemp2;
				   arrItem.get(i1).setFuhaoBack(R.drawable.jiahao);
				   arrItem.get(i2).setFuhaoBack(R.drawable.jiahao);
				   break;
			   case 1://减号
				   // The larger value minus the smaller keeps the result at zero or above, e.g. 2
				   // and 3 give 1.
				   if (itemp1 > itemp2){
					   result = itemp1 - itemp2;   
				   }else{
					   result = itemp2 - itemp1;
				   }
				   arrItem.get(i1).setFuhaoBack(R.drawable.jianhao);
				   arrItem.get(i2).setFuhaoBack(R.drawable.jianhao);
				   break;
			   case 2://乘号
				   result = itemp1*itemp2;
				   arrItem.get(i1).setFuhaoBack(R.drawable.chenghao);
				   arrItem.get(i2).setFuhaoBack(R.drawable.chenghao);
				   break;
		}
		// Only cell i1 shows the result. i1 and i2 index arrMsg and arrItem in the same row-major
		// order.
		arrItem.get(i1).setResultBack(R.drawable.resultback);			
		arrItem.get(i1).setTvResult(Integer.toString(result));
		return sFuhao;
	}
	private String JiShuan(int i1, int i2, int i3) {// 计算一行或一列结果值
		String[] strFuhao = new String[]{"+","*"};// 定义运算符的数组
		String sFuhao = "";
		int iResult = 0;
		int itemp1 = Integer.parseInt(arrMsg.get(i1));
		int itemp2 = Integer.parseInt(arrMsg.get(i2));
		int itemp3 = Integer.parseInt(arrMsg.get(i3));;		
		Random random = new Random();// 定义随机类型			
		
		// nextInt()%2 can be -1, so abs keeps b at 0 or 1.
		int b = Math.abs(random.nextInt()%2);
		sFuhao = strFuhao[b];
		switch (b) {
		case 0:// 加号
			iResult = itemp1+itemp2+itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.jiahao);
			arrItem.get(i2).setFuhaoBack(R.drawable.jiahao);
			arrItem.get(i3).setFuhaoBack(R.drawable.jiahao);
			break;
		case 1:// 乘号
			iResult = itemp1*itemp2*itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.chenghao);
			arrItem.get(i2).setFuhaoBack(R.drawable.chenghao);
			arrItem.get(i3).setFuhaoBack(R.drawable.chenghao);
			break;
		}
		
		arrItem.get(i1).setTvResult(Integer.toString(iResult));
		arrItem.get(i1).setResultBack(R.drawable.resultback);	
	
		return sFuhao;// 返回运算法则
	}
	private String JiShuan_hard1(int i1, int i2, int i3) {// 计算一行或一列结果值
		String[] strFuhao = new String[]{"+","*"};// 定义运算符的数组
		String sFuhao = "";
		int iResult = 0;
		int itemp1 = Integer.parseInt(arrMsg.get(i1));
		int itemp2 = Integer.parseInt(arrMsg.get(i2));
		int itemp3 = Integer.parseInt(arrMsg.get(i3));;		
		Random random = new Random();// 定义随机类型			
		
		int b = Math.abs(random.nextInt()%2);
		sFuhao = strFuhao[b];
		switch (b) {
		case 0:// 加号
			iResult = itemp1+itemp2+itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.jiahao_hard);//注意从+法转成难模式的不同资源
			arrItem.get(i2).setFuhaoBack(R.drawable.jiahao_hard);
			arrItem.get(i3).setFuhaoBack(R.drawable.jiahao_hard);
			break;
		case 1:// 乘号
			iResult = itemp1*itemp2*itemp3;
			arrItem.get(i1).setFuhaoBack(R.drawable.chenghao_hard);
			arrItem.get(i2).setFuhaoBack(R.drawable.chenghao_hard);
			arrItem.get(i3).setFuhaoBack(R.drawable.chenghao_hard);
			break;
		}
		
		arrItem.get(i1).setTvResult(Integer.toString(iResult));
		arrItem.get(i1).setResultBack(R.drawable.resultback_hard);	
	
		return sFuhao;// 返回运算法则
	}
    private ArrayList<String> arrNums;
    private ArrayList<String> arrNum;
	private void alliNums_general() {// 一般模式游戏nums创建
		arrNums = new ArrayList<String>();
		arrMsg = new ArrayList<String>();
		String strNums[][] = new String[4][4];
		for (int i=0; i<4; i++) {   
			for (int j=0; j<4; j++) {
				strNums[i][j] = "";
			}
		}
		boolean bool_general=false, bool1_general=false;
		int t = 0;
		
		for (int i=0; i<4; i++) {   
			arrNums.add(Integer.toString(i+1));
		}
		Collections.shuffle(arrNums);	
		for(int i=0; i<4; i++){
			if (i > 0) {
				 t += 1;
			}
		
		for (int j=0; j<4; j++) {
				arrNum = new ArrayList<String>();
				if (i == 0) {
					strNums[i][j] = arrNums.get(j);
				}
				// If row 0's last value is not in row 1's first three cells, row 1's last cell has
				// no candidate and arrNum.get(0) would throw. The continue moves j to 1, so cell
				// [1][0] is kept.
				if (i == 1 && j == 3) {
					// 第一行末位的数字须出现在第二行前三格中，否则重排第二行
					if (!strNums[0][3].equals(strNums[1][0]) && !strNums[0][3].equals(strNums[1][1]) && !strNums[0][3].equals(strNums[1][2])) {
						i = 1;j=0;continue;
					}
				}
				// Row 2's third cell has a candidate only if [2][0] or [2][1] repeats a value
				// already in column 2. j = -1 plus the continue restarts row 2 at column 0.
				if (i == 2 && j == 2) {
					boolean bool2_general = false, bool5_general = false;
					if (strNums[2][0].equals(strNums[0][2]) || strNums[2][0].equals(strNums[1][2])) {
						bool2_general = true;
					}					
					if (strNums[2][1].equals(strNums[1][2]) || strNums[2][1].equals(strNums[0][2])) {
						bool5_general = true;
					}
					if (!bool2_general && !bool5_general) {
						i = 2;j = -1; continue;
					}
				}
				// Row 2's last cell has a candidate only if both values above it appear among the
				// row's first three cells.
				if (i == 2 && j == 3) {
					boolean bool3_general = false, bool4_general = false;
					if (strNums[0][3].equals(strNums[2][0]) || strNums[0][3].equals(strNums[2][1]) || strNums[0][3].equals(strNums[2][2])) {
						bool3_general = true;
					}
					if (strNums[1][3].equals(strNums[2][0]) || strNums[1][3].equals(strNums[2][1]) || strNums[1][3].equals(strNums[2][2])) {
						bool4_general = true;
					}
					if (!bool3_general || !bool4_general) {
						i = 2;j = -1; continue;
					}
				}
				
				if (i > 0) {
				for (int k=0; k<4; k++) {             
					for (int l=1; l<=t; l++) {
						// A candidate stays only if it differs from every cell above it in column
						// j. t equals i here.
						if (!arrNums.get(k).equals(strNums[i-l][j])) {
							bool_general = true;
						} else {
							bool_general = false;
							break;
						}
					}
					if (j > 0) {
						for (int m=0; m<j; m++) {              
							if (!arrNums.get(k).equals(strNums[i][m])) {
								bool1_general = true;   
							} else {
								bool1_general = false;        
								break;
							}
						}
					} else {
						bool1_general = true;
					}
						if (bool_general && bool1_general) {
							arrNum.add(arrNums.get(k));
						}
				}
				// Shuffling and taking the first element picks a random legal value. An empty list
				// throws IndexOutOfBoundsException.
				Collections.shuffle(arrNum);				
				strNums[i][j] = arrNum.get(0);
			}
		}
	}
		for (int i=0; i<4; i++) {   
			for (int j=0; j<4; j++) {
				arrMsg.add(strNums[i][j]);
			}
		}
		
		for(int i=0; i<4*4; i++)
			arrItem.get(i).setMsg(arrMsg.get(i));
	}

	private void allBacks_general() {// 所有格子的背景，一般模式游戏随机产生
		int iResId = 0;
		int[] intArr;
		// m is 0..29 and "%02d" pads it, e.g. 7 gives putongmoban07. The array needs at least 16
		// entries.
		int m = (int)(Math.random()*30);//30个随机数字
		String strBack = String.format("putongmoban%02d", m);
		iResId = this.getResources().getIdentifier(strBack, "array", this.getPackageName());//取得相应背景图名字
		
		intArr = this.getResources().getIntArray(iResId);//取得相应背景序号
		
		for(int i=0; i<4*4; i++){
			iResId = this.getResources().getIdentifier(String.format("pic%d", intArr[i]),
					"drawable", this.getPackageName());//用格式，取相应背景图名字
			arrItem.get(i).setTvBack(iResId);// 设置背景
		}
	}	
	
	private void alliNums() {// 三阶数独nums创建
		boolean bool = true;
		int b=0;
		iNums = new int[3][3];
		arrMsg = new ArrayList<String>();
		int i1=0,i2=0,i3=0,i4=0;//初始化防报错
		int k1=1,k2=2,k3=3,k4=4;
		for(int i=0; i<2; i++){// i for row
			for(int j=0; j<2; j++){// j for column
				b = (int)(Math.random()*nums.length);
				
				if(i==0&&j==0){					
					iNums[i][j]=nums[b];
					i1 = b;
				}	
				if(i==0&&j==1){
					if(nums[b]!=iNums[0][0]){
						iNums[i][j]=nums[b];
						i2 = b;
					}else{
						// j-- cancels the coming j++ so the same cell is drawn again.
						j--;
					}
				}
				if(i==1&&j==0){
					if(nums[b]!=iNums[0][0]){
						iNums[i][j]=nums[b];
						i3 = b;
					}else{
						j--;
					}
				}				
				if(i==1&&j==1){
					if(nums[b]!=iNums[1][0]&&nums[b]!=iNums[0][1]){
						iNums[i][j]=nums[b];
						i4 = b;
					}else{
						j--;
					}
				}	
			}
			if(i==1){
				// If both diagonals of the top-left 2x2 match, k1 equals k2 and k3 equals k4,
				// which would repeat values in column 2 and row 2. Setting i to 0 lets the loop's
				// i++ regenerate only row 1.
				if(iNums[0][0]==iNums[1][1]&&iNums[0][1]==iNums[1][0]){
					i=0;
				}
			}
		}
		// Indices 0, 1 and 2 sum to 3, so the index missing from a pair is 3 minus their sum: i1=0
		// and i2=2 give index 1, value 2. This needs the two indices to differ.
		k1 = nums[3-(i1+i2)];
		k2 = nums[3-(i3+i4)];
		k3 = nums[3-(i1+i3)];
		k4 = nums[3-(i2+i4)];
		iNums[0][2] = k1;
		iNums[1][2] = k2;
		iNums[2][0] = k3;
		iNums[2][1] = k4;
		bool = true;
		int k5 = nums[0];
		while(bool){
			b = (int)(Math.random()*nums.length);
			// Since k3 and k4 differ, exactly one value fits here, and the loop draws until it
			// hits that value.
			if(nums[b]!=iNums[2][0]&&nums[b]!=iNums[2][1]){
				k5 = nums[b];
				iNums[2][2] = k5;
				bool = false;
			}			
		}		
		
		for (int row=0; row<3; row++) {   
			for (int cols=0; cols<3; cols++) {  				
				arrMsg.add(Integer.toString(iNums[row][cols]));//这里iNums是二维的……注意arrlist存储的是字符串
			}
		}
		
		for(int i=0; i<3*3; i++){
			arrItem.get(i).setMsg(arrMsg.get(i));
		}
	}
	private void initData() {// 为每个格子创建数据项
		// iCount1 starts at 0, so this adds no cells until it is set.
		for (int i=0; i<iCount1*iCount1; i++) {
			tvInfo mTvInfo = new tvInfo();
			arrItem.add(mTvInfo);
		}
	}
}

package cn.solrelin.entertainment.smartsudoku;

/**
 * Keys for the saved preferences; the Chinese comments describe each stored value.
 */
public class Constant {
/*	 父类文件  
	 父类文件  */
	final static String FIRSTRUN = "FirstRun";//是否为初次运行程序
/*	 方格内显示文件  
	 方格内显示文件  */	
	final static String MSG = "Msg";//每个方格文件内容
	final static String FUHAO = "FuHap";//符号图片信息
	final static String RESULT = "Result";//结果区内容
	final static String BOOL = "Bool";//是否有繁体字
	final static String TIME = "Time";//每个方格的背景图片
/*	 按钮后的显示文件  
	 按钮后的显示文件  */
	final static String MSGBACK = "MsgBack";//每个方格文件内容
	final static String FUHAOBACK = "FuHaoBack";//符号图片信息
	final static String RESULTBACK = "ResultBack";//结果区内容
	final static String BACK = "Back";//每个方格的背景图片
/*	 mianActivity中用到的文件  
	 mianActivity中用到的文件  */
	final static String USEMSG = "UseMsg";//是否使用提示
	final static String ICOUNT = "iCount";//此次玩的数独基数
	final static String ITISHI = "iTiShi";//提示的次数
	final static String ISPLAY = "IsPlay";//是否有数独正在进行中
	final static String ISNEWPLAY = "IsNewPlay";//是否开始一次新的游戏
	final static String INITVALUE = "InitValue";//保存方格的初始值
	final static String HAOMIAO = "HaoMiao";//秒的计时 为了毫秒计时
	final static String FEN = "Fen";//分的计时 
	final static String MIAO = "Miao";//秒的计时
	final static String TIME_NORMAL = "Time_Normal";//保存普通数独的完成时间
	final static String TIME_HARD = "Time_Hard";//保存困难数独的完成时间
}

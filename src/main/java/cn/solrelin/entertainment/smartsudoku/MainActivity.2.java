package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Random;

/**
 * Game screen for a square board iCount1 cells wide (3, 4 or 5). The board is saved to the
 * "InitValue" preferences in onDestroy and restored in onCreate when IsNewPlay is set.
 */
public class MainActivity extends Activity {
	private ImageButton ImgBtnMusic;
	private ImageButton ImgBtnHelp;
	private ImageButton ImgBtnJunior;
	private ImageButton ImgBtnMiddle;
	private ImageButton ImgBtnHigh;

	private boolean FirstRun;
	private float density;
	private boolean IsDown;
	private boolean IsHelp;
	private boolean IsNewPlay;
	private boolean isPlay;
	private int iTime, iSec, iMiu;
	private int iTiShiCiShu;
	private int iCount1;
	private int iGameState;
	private int iPosition1 = 0;

	private MyAdapter adapter;
	public ArrayList<tvInfo> arrItem;
	private Button btnFinish;
	private Button btnPro;
	private Button btnRefresh;
	private Button btnSteUp;
	private AnimationDrawable frameAnimation;
	private GridView gridview;
	private ImageView imgbtnHand;
	private ImageView imgbtnHand1;
	private ImageView imgbtnHand2;
	private ImageView imgbtnshuru;
	private LinearLayout laySetup;
	private RelativeLayout layTime;
	private RelativeLayout lineHelpPic;
	private LinearLayout linefirst;
	private SharedPreferences.Editor mEditor;
	private SharedPreferences myshaper;
	private ImageButton num1;
	private ImageButton num1_general;
	private ImageButton num1_hard;
	private ImageButton num2;
	private ImageButton num2_general;
	private ImageButton num2_hard;
	private ImageButton num3;
	private ImageButton num3_general;
	private ImageButton num3_hard;
	private ImageButton num4_general;
	private ImageButton num4_hard;
	private ImageButton num5_hard;
	private LinearLayout num_layout;
	private LinearLayout num_layout_general;
	private LinearLayout num_layout_hard;
	private TextView tvWarn;
	private TextView tvtimeshow;

	private RelativeLayout.LayoutParams params;

	private AdapterView.OnItemClickListener mItemClick;
	private View.OnTouchListener mTouch;
	private View.OnClickListener mClick;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v("qq1", "main oncreate//...");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// nextInt(10) returns 0..9, so values 0..7 pick main and 8..9 pick main_jp: an 80/20
		// split.
		Random rnd = new Random();
		int iRnd = rnd.nextInt(10);
		if (iRnd < 8) {
			setContentView(R.layout.main);
		} else {
			setContentView(R.layout.main_jp);
		}
		
		IsDown = true;
		arrItem = new ArrayList<tvInfo>();
		density = getResources().getDisplayMetrics().density;

		// Must run after setContentView. Both main and main_jp have to contain every id initUI
		// looks up, or a later setOnClickListener call throws on a null view.
		this.initUI();
		myshaper = getSharedPreferences("InitValue", 0);
		// With no stored size, the board defaults to 3 wide.
		iCount1 = myshaper.getInt("iCount", 3);
		FirstRun = myshaper.getBoolean("FirstRun", true);

		if (FirstRun)// 第一次运行的话
		{
			IsHelp = false;
			gridview.setVisibility(View.GONE);
			linefirst.setVisibility(View.VISIBLE);
			imgbtnHand.setBackgroundResource(R.anim.handdonghua);
			frameAnimation = (AnimationDrawable) imgbtnHand.getBackground();
			Handler mHandler = new Handler();
			// The start is posted 50 ms later so the AnimationDrawable is attached to the window
			// first. Started directly in onCreate, it can stay on its first frame.
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					frameAnimation.start();
				}
			}, 50);

		} else {
			gridview.setVisibility(View.VISIBLE);
			linefirst.setVisibility(View.GONE);

		}

		// 根据难度等级定位数独整体位置
		if (iCount1 == 3) {
			params = new RelativeLayout.LayoutParams((int) (186 * density),
					(int) (192 * density));
			params.setMargins(0, (int) (115 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.VISIBLE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.GONE);
		}
		if (iCount1 == 4) {
			params = new RelativeLayout.LayoutParams((int) (249 * density),
					(int) (255 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.VISIBLE);
			num_layout_hard.setVisibility(View.GONE);
		}
		if (iCount1 == 5) {
			params = new RelativeLayout.LayoutParams((int) (262 * density),
					(int) (268 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.VISIBLE);
		}

		initData();// 初始化

		// onDestroy always stores true here, so once a board has been saved, every later start
		// restores it instead of starting fresh.
		IsNewPlay = myshaper.getBoolean("IsNewPlay", false);
		if (IsNewPlay)// 非新游戏
		{

			iTime = myshaper.getInt("HaoMiao", 0);
			iSec = myshaper.getInt("Miao", 0);
			iMiu = myshaper.getInt("Fen", 0);
			iTiShiCiShu = myshaper.getInt("iTiShi", 0);
			// For example, iMiu=1, iSec=5, iTime=7 shows "01:05.07".
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			tvtimeshow.setText(String.format("%02d:%02d.%02d", iMiu, iSec,
					iTime));

			// onDestroy writes all nine keys together, so each is present whenever IsNewPlay is
			// true. "FuHap" must stay spelled the same in both places.
			String strBack = myshaper.getString("Back", null);
			String[] backs = strBack.split(",");
			String strMsg = myshaper.getString("Msg", null);
			String[] Msgs = strMsg.split(",");
			String strFuhao = myshaper.getString("FuHap", null);
			String[] Fuhaos = strFuhao.split(",");
			String strFuhaoBack = myshaper.getString("FuHaoBack", null);
			String[] FuhaoBacks = strFuhaoBack.split(",");
			String strResult = myshaper.getString("Result", null);
			String[] Results = strResult.split(",");
			String strResultBack = myshaper.getString("ResultBack", null);
			String[] ResultBacks = strResultBack.split(",");
			String strUseMsg = myshaper.getString("UseMsg", null);
			String[] UseMsgs = strUseMsg.split(",");
			String strMsgBack = myshaper.getString("MsgBack", null);
			String[] MsgBacks = strMsgBack.split(",");
			String strBool = myshaper.getString("Bool", null);
			String[] Bools = strBool.split(",");

			// arrItem must already hold iCount1*iCount1 cells from initData. The stored "iCount"
			// must match the size the board was saved with, or the arrays are indexed past their
			// end.
			for (int i = 0; i < iCount1 * iCount1; i++) {
				arrItem.get(i).setTvBack(Integer.parseInt(backs[i]));
				arrItem.get(i).setMsg(Msgs[i]);
				arrItem.get(i).setTvFuhao(Fuhaos[i]);
				arrItem.get(i).setFuhaoBack(Integer.parseInt(FuhaoBacks[i]));
				arrItem.get(i).setTvResult(Results[i]);
				arrItem.get(i).setResultBack(Integer.parseInt(ResultBacks[i]));
				arrItem.get(i).setTvMsg(UseMsgs[i]);
				arrItem.get(i).setMsgBack(Integer.parseInt(MsgBacks[i]));
				// Anything other than "1" restores as false.
				if (Bools[i].equals("1"))
					arrItem.get(i).setBool(true);
				else
					arrItem.get(i).setBool(false);
			}
		} else// 存储新游戏的值
		{
			// The three generators are called only for a 3-wide board.
			if (iCount1 == 3) {
				allBacks();
				alliNums();
				allFuhao();
			}
			iGameState = 0;
		}
		// The column count equals the board width, so the iCount1*iCount1 cells lay out as a
		// square.
		gridview.setNumColumns(iCount1);
		adapter = new MyAdapter(this, arrItem);
		gridview.setAdapter(adapter);
	}

	@Override
	protected void onPause() {
		// The player is a static owned by StartActivity and may not exist yet.
		if (StartActivity.myPlayer != null) {
			StartActivity.myPlayer.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Music resumes unless "IsPlay" was stored as false. A missing key counts as on.
		isPlay = myshaper.getBoolean("IsPlay", true);
		if (isPlay) {
			if (StartActivity.myPlayer != null) {
				StartActivity.myPlayer.start();
			}
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Every field is written as one comma-joined string per key, in cell order, with a
		// trailing comma. A 3-wide board gives nine entries such as "a,b,c,d,e,f,g,h,i,". onCreate
		// splits these and reads them by the same index.
		mEditor = getSharedPreferences("InitValue", 0).edit();
		mEditor.putBoolean("IsNewPlay", true);
		mEditor.putInt("HaoMiao", iTime);
		mEditor.putInt("Miao", iSec);
		mEditor.putInt("Fen", iMiu);
		mEditor.putInt("iTiShi", iTiShiCiShu);
		StringBuffer strBacks = new StringBuffer();
		StringBuffer strMsgs = new StringBuffer();
		StringBuffer strFuhaos = new StringBuffer();
		StringBuffer strFuhaoBacks = new StringBuffer();
		StringBuffer strResults = new StringBuffer();
		StringBuffer strResultBacks = new StringBuffer();
		StringBuffer strUseMsgs = new StringBuffer();
		StringBuffer strMsgBacks = new StringBuffer();
		StringBuffer strBools = new StringBuffer();

		for (int i = 0; i < iCount1 * iCount1; i++) {
			strBacks.append(Integer.toString(arrItem.get(i).getTvBack()) + ",");
			strMsgs.append(arrItem.get(i).getMsg() + ",");
			strFuhaos.append(arrItem.get(i).getTvFuhao() + ",");
			strFuhaoBacks.append(Integer.toString(arrItem.get(i).getFuhaoBack())
					+ ",");
			strResults.append(arrItem.get(i).getTvResult() + ",");
			strResultBacks.append(Integer.toString(arrItem.get(i)
					.getResultBack()) + ",");
			strUseMsgs.append(arrItem.get(i).getTvMsg() + ",");
			strMsgBacks.append(Integer.toString(arrItem.get(i).getMsgBack())
					+ ",");
			// Stored as "1"/"0" to match the check in onCreate.
			if (arrItem.get(i).isBool())
				strBools.append("1" + ",");
			else
				strBools.append("0" + ",");
		}

		mEditor.putString("Back", strBacks.toString());
		mEditor.putString("Msg", strMsgs.toString());
		mEditor.putString("FuHap", strFuhaos.toString());
		mEditor.putString("FuHaoBack", strFuhaoBacks.toString());
		mEditor.putString("Result", strResults.toString());
		mEditor.putString("ResultBack", strResultBacks.toString());
		mEditor.putString("UseMsg", strUseMsgs.toString());
		mEditor.putString("MsgBack", strMsgBacks.toString());
		mEditor.putString("Bool", strBools.toString());
		// commit writes synchronously, so the data is on disk before the activity goes away.
		mEditor.commit();

		// This runs after commit, and the selection flag is not among the saved fields, so it is
		// never persisted. arrItem must be non-empty, since iPosition1 starts at 0.
		arrItem.get(iPosition1).setTvSrc(0);// 退出前将记录置为没点中

		super.onDestroy();
	}

	/**
	 * Looks up every view in the current content layout and attaches the shared listeners. mClick
	 * handles all buttons, and the grid gets both the touch and the item-click listener.
	 */
	private void initUI() {
		gridview = (GridView) findViewById(R.id.gridView1);
		num_layout = (LinearLayout) findViewById(R.id.num_layout);
		num_layout_general = (LinearLayout) findViewById(R.id.num_layout_general);
		num_layout_hard = (LinearLayout) findViewById(R.id.num_layout_hard);
		lineHelpPic = (RelativeLayout) findViewById(R.id.lineHelpPic);
		linefirst = (LinearLayout) findViewById(R.id.linefirst);
		laySetup = (LinearLayout) findViewById(R.id.laysetup);
		layTime = (RelativeLayout) findViewById(R.id.laytime);
		num1 = (ImageButton) findViewById(R.id.num1);
		num2 = (ImageButton) findViewById(R.id.num2);
		num3 = (ImageButton) findViewById(R.id.num3);
		num1_general = (ImageButton) findViewById(R.id.num1_general);
		num2_general = (ImageButton) findViewById(R.id.num2_general);
		num3_general = (ImageButton) findViewById(R.id.num3_general);
		num4_general = (ImageButton) findViewById(R.id.num4_general);
		num1_hard = (ImageButton) findViewById(R.id.num1_hard);
		num2_hard = (ImageButton) findViewById(R.id.num2_hard);
		num3_hard = (ImageButton) findViewById(R.id.num3_hard);
		num4_hard = (ImageButton) findViewById(R.id.num4_hard);
		num5_hard = (ImageButton) findViewById(R.id.num5_hard);
		tvWarn = (TextView) findViewById(R.id.tvWarn);
		tvtimeshow = (TextView) findViewById(R.id.tvtimeshow);
		btnFinish = (Button) findViewById(R.id.btnFinish);
		btnPro = (Button) findViewById(R.id.btnPro);
		btnRefresh = (Button) findViewById(R.id.btnRefresh);
		btnSteUp = (Button) findViewById(R.id.btnSelect);
		ImgBtnJunior = (ImageButton) findViewById(R.id.ImgBtnJunior);
		ImgBtnMiddle = (ImageButton) findViewById(R.id.ImgBtnMiddle);
		ImgBtnHigh = (ImageButton) findViewById(R.id.ImgBtnHigh);
		ImgBtnMusic = (ImageButton) findViewById(R.id.ImgBtnMusic);
		ImgBtnHelp = (ImageButton) findViewById(R.id.ImgBtnHelp);
		imgbtnHand = (ImageView) findViewById(R.id.imgbtnHand);
		imgbtnHand1 = (ImageView) findViewById(R.id.imgbtnHand1);
		imgbtnHand2 = (ImageView) findViewById(R.id.imgbtnHand2);
		imgbtnshuru = (ImageView) findViewById(R.id.imgbtnshuru);

		num1.setOnClickListener(mClick);
		num2.setOnClickListener(mClick);
		num3.setOnClickListener(mClick);
		num1_general.setOnClickListener(mClick);
		num2_general.setOnClickListener(mClick);
		num3_general.setOnClickListener(mClick);
		num4_general.setOnClickListener(mClick);
		num1_hard.setOnClickListener(mClick);
		num2_hard.setOnClickListener(mClick);
		num3_hard.setOnClickListener(mClick);
		num4_hard.setOnClickListener(mClick);
		num5_hard.setOnClickListener(mClick);
		btnFinish.setOnClickListener(mClick);
		btnRefresh.setOnClickListener(mClick);
		btnPro.setOnClickListener(mClick);
		btnSteUp.setOnClickListener(mClick);
		ImgBtnJunior.setOnClickListener(mClick);
		ImgBtnMiddle.setOnClickListener(mClick);
		ImgBtnHigh.setOnClickListener(mClick);
		ImgBtnMusic.setOnClickListener(mClick);
		ImgBtnHelp.setOnClickListener(mClick);

		lineHelpPic.setOnClickListener(mClick);
		gridview.setOnTouchListener(mTouch);
		gridview.setOnItemClickListener(mItemClick);

	}

}

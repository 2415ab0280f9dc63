package cn.solrelin.entertainment.smartsudoku;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Game screen for a grid puzzle of size iCount1 by iCount1. Cells are kept row by row in arrItem,
 * so cell i sits in row i / iCount1 and column i % iCount1. Cell i + 1 is its right neighbour and
 * i + iCount1 the cell below it. The Finish checks depend on this layout and on
 * gridview.setNumColumns(iCount1) wrapping rows at the same index.
 */
public class MainActivity extends Activity {
	/**
	 * Message code the timer thread posts to splashHanler. The handler ignores any other what
	 * value.
	 */
	public final int MSG_TIMER = 4;
	private RelativeLayout.LayoutParams params;
	/**
	 * Board size: 3, 4 or 5. Cell taps and the Finish check only act for these three values.
	 */
	private int iCount1;
	private ImageView imgbtnHand1, imgbtnHand2;
	private ImageView imgbtnHand;
	private ImageView imgbtnshuru;
	private Button btnFinish, btnPro, btnRefresh, btnSteUp;
	private ImageButton num1, num2, num3, num1_general, num2_general,
			num3_general, num4_general, num1_hard, num2_hard, num3_hard,
			num4_hard, num5_hard;
	private GridView gridview;
	private TextView tvWarn, tvtimeshow;
	/**
	 * Clock parts shown as mm:ss.cc. iTime counts timer ticks, iSec seconds and iMiu minutes. The
	 * timer thread writes them and the handler reads them on the main thread.
	 */
	private int iTime = 0;
	private int iSec;
	private int iMiu;
	/**
	 * IsDown is true while the time bar is shown and the settings panel is hidden. bHelp is set by
	 * every cell tap and cleared by a hint, so each selection allows at most one hint.
	 */
	private boolean IsDown, isPlay, bHelp;
	/**
	 * True once a cell has been selected on the current board. Digit buttons and hints do nothing
	 * until then, and every board rebuild sets it back to false.
	 */
	private boolean bOnClick = false;
	/**
	 * iPosition1 and iDownBack1 hold the previously selected cell and its own background, which
	 * are restored when another cell is tapped. iDownBack is the current cell's background from
	 * before the input animation covered it.
	 */
	private int iPosition1, iDownBack1, iDownBack;
	private RelativeLayout layTime;
	private LinearLayout laySetup, num_layout, num_layout_general,
			num_layout_hard;
	/**
	 * Hints left on this board. Every rebuild resets it to 3.
	 */
	private int iTiShiCiShu = 3;
	private ImageButton ImgBtnJunior, ImgBtnMiddle, ImgBtnHigh, ImgBtnMusic;
	/**
	 * With IsNewPlay set, the timer adds two ticks per run instead of one. IsHelp makes the next
	 * Finish press close the tutorial instead of checking the board.
	 */
	private boolean IsNewPlay, IsHelp, FirstRun;
	private SharedPreferences myshaper;
	private SharedPreferences.Editor mEditor;
	private LinearLayout linefirst;
	private ImageButton ImgBtnHelp;
	private ArrayList<String> arrNum;
	private MyAdapter adapter;
	private ArrayList<String> arrMsg, arrNums;
	private int[][] iNums;
	private float density;
	public ArrayList<tvInfo> arrItem;// 包含GridView上显示的值
	private int[] nums = { 1, 2, 3, };
	/**
	 * Index in arrItem of the selected cell.
	 */
	public int iPosition = 0;
	private AnimationDrawable frameAnimation;

	private RelativeLayout lineHelpPic;
	/**
	 * 0 lets the timer count and 1 freezes it. Finish and the board rebuilds set 1; tapping a cell
	 * sets 0 again.
	 */
	private int iGameState;// 判断游戏是否结束
	/**
	 * Created on the first cell tap and never replaced. One timer serves every later board, and a
	 * new board only zeroes the counters.
	 */
	private Timer timer;

	/**
	 * Created in a field initializer, so it is bound to the main thread's looper. The timer thread
	 * must post here because views may only be changed on the main thread.
	 */
	private Handler splashHanler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_TIMER) {
				// Example: iMiu 1, iSec 5, iTime 7 gives "01:05.07". The best-time check in
				// myDialog compares this text character by character, so the fixed two-digit width
				// matters.
				tvtimeshow.setText(String.format("%02d:%02d.%02d", iMiu, iSec,
						iTime));
			}

		}
	};

	// 每个物品点击事件
	private AdapterView.OnItemClickListener mItemClick = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// Allows one hint for this selection.
			bHelp = true;
			// The three size branches do the same thing; only iCount1 chooses which one runs.
			if (iCount1 == 3) {
				// Put the previously selected cell back: its own background and no input
				// animation.
				if (bOnClick) {
					arrItem.get(iPosition1).setTvBack(iDownBack1);
					arrItem.get(iPosition1).setTvSrc(0);
					gridview.setAdapter(adapter);
				}
				bOnClick = true;
				// Save this cell's background before the input animation covers it. A digit press,
				// a hint or the next selection puts it back.
				iDownBack = arrItem.get(position).getTvBack();
				arrItem.get(position).setTvSrc(R.anim.shuru);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}

				iPosition = position;
				// bOnClick was set just above, so this always runs. The new cell becomes the
				// previous one for the next tap.
				if (bOnClick) {
					iPosition1 = iPosition;
					iDownBack1 = iDownBack;
				}

			}
			if (iCount1 == 4) {
				if (bOnClick) {
					arrItem.get(iPosition1).setTvBack(iDownBack1);
					arrItem.get(iPosition1).setTvSrc(0);

					gridview.setAdapter(adapter);
				}
				bOnClick = true;
				iDownBack = arrItem.get(position).getTvBack();
				arrItem.get(position).setTvSrc(R.anim.shuru);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				iPosition = position;
				if (bOnClick) {
					iPosition1 = iPosition;
					iDownBack1 = iDownBack;
				}

			}
			if (iCount1 == 5) {
				if (bOnClick) {
					arrItem.get(iPosition1).setTvSrc(0);
					arrItem.get(iPosition1).setTvBack(iDownBack1);
					gridview.setAdapter(adapter);
				}
				bOnClick = true;
				iDownBack = arrItem.get(position).getTvBack();
				arrItem.get(position).setTvSrc(R.anim.shuru);
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				iPosition = position;
				if (bOnClick) {
					iPosition1 = iPosition;
					iDownBack1 = iDownBack;
				}

			}
			// Any tap clears the message left by a failed Finish.
			tvWarn.setText("");
			tvWarn.setBackgroundResource(0);
			// Resumes the clock after Finish or a board rebuild froze it.
			iGameState = 0;
			// 开始计时
			if (timer == null) {
				timer = new Timer();
				// Runs on the Timer's own thread, first at once and then every 10 ms.
				timer.scheduleAtFixedRate(new TimerTask() {
					public void run() {
						setTimer();
					}

					private void setTimer() {
						if (iGameState == 0) {
							// iTime goes 1 to 98 and then wraps. Worked numbers: 99 runs of about
							// 10 ms each add one to iSec. iSec only wraps after passing 60, so the
							// seconds shown can reach 60.
							iTime = iTime + 1;
							if (iTime >= 99) {
								iTime = 0;
								iSec = iSec + 1;
								if (iSec > 60) {
									iSec = 0;
									iMiu++;
								}
							}
							// With IsNewPlay set, the same step runs a second time, so the clock
							// moves twice as fast.
							if (IsNewPlay) {
								iTime = iTime + 1;
								if (iTime >= 99) {
									iTime = 0;
									iSec = iSec + 1;
									if (iSec > 60) {
										iSec = 0;
										iMiu++;
									}
								}
							}

							// Hand the redraw to the main thread.
							splashHanler.sendEmptyMessage(MSG_TIMER);
						}
					}
				}, 0, 10);
			}

			// Reassigning the adapter makes the grid rebuild every cell view.
			gridview.setAdapter(adapter);

		}

	};
	/**
	 * Set by tapping the tutorial picture; num2 only advances the tutorial after that. The locals
	 * named b2 inside the Finish checks hide this field only within their own blocks.
	 */
	private boolean b2 = false;

	// 触屏事件
	private View.OnTouchListener mTouch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Consumes ACTION_MOVE so a drag on the view does not scroll it. Other actions return
			// false and still reach click handling.
			if (MotionEvent.ACTION_MOVE == event.getAction()) {
				return true;
			}
			return false;
		}
	};

	// 点击事件
	private View.OnClickListener mClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			String str;
			switch (v.getId()) {
			// Start a fresh board of the current size.
			case R.id.btnRefresh:
				if (iCount1 == 3) {
					jiandanmoshi();
				}
				if (iCount1 == 4) {
					zhongdengmoshi();

				}
				if (iCount1 == 5) {
					kunnanmoshi();

				}

				break;
			case R.id.btnSelect:
				// The default here is false, while num2 reads it with a default of true. While the
				// stored flag is true, the settings panel stays closed.
				FirstRun = myshaper.getBoolean("FirstRun", false);
				if (FirstRun) {
					break;
				}
				// Each press switches between the time bar and the settings panel.
				if (IsDown) {
					layTime.setVisibility(View.GONE);
					laySetup.setVisibility(View.VISIBLE);
					// Show the current difficulty with its pressed image.
					if (iCount1 == 3) {
						ImgBtnJunior.setBackgroundResource(R.drawable.junior_down);
						ImgBtnMiddle
								.setBackgroundResource(R.drawable.btnmeddlestyle);
						ImgBtnHigh.setBackgroundResource(R.drawable.btnhighstyle);
					}
					if (iCount1 == 4) {
						ImgBtnJunior
								.setBackgroundResource(R.drawable.btnjuniorstyle);
						ImgBtnMiddle.setBackgroundResource(R.drawable.meddle_down);
						ImgBtnHigh.setBackgroundResource(R.drawable.btnhighstyle);

					}
					if (iCount1 == 5) {
						ImgBtnJunior
								.setBackgroundResource(R.drawable.btnjuniorstyle);
						ImgBtnMiddle
								.setBackgroundResource(R.drawable.btnmeddlestyle);
						ImgBtnHigh.setBackgroundResource(R.drawable.high_down);

					}
					// The music icon follows the "IsPlay" preference, which defaults to on.
					isPlay = myshaper.getBoolean("IsPlay", true);
					if (isPlay) {
						ImgBtnMusic
								.setBackgroundResource(R.drawable.btnmusicstyle);
					} else {
						ImgBtnMusic
								.setBackgroundResource(R.drawable.music_down);
					}

					IsDown = false;
				} else {

					layTime.setVisibility(View.VISIBLE);
					laySetup.setVisibility(View.GONE);

					IsDown = true;
				}
				break;

			case R.id.btnPro:
				// Needs a selected cell and no hint used since it was selected.
				if (bOnClick && bHelp) {
					if (iTiShiCiShu > 0) {
						bHelp = false;
						iTiShiCiShu--;
						btnPro.setText("X" + Integer.toString(iTiShiCiShu));
						// Clear the input animation and put back the cell's own background.
						arrItem.get(iPosition).setTvSrc(0);
						if (iCount1 == 3) {
							arrItem.get(iPosition).setTvBack(iDownBack);
						}
						if (iCount1 == 4) {
							arrItem.get(iPosition).setTvBack(iDownBack);

						}
						if (iCount1 == 5) {
							arrItem.get(iPosition).setTvBack(iDownBack);
						}
						// getMsg holds the cell's answer, and copying it into TvMsg fills the cell
						// as if typed. Any value other than "1" to "5" gets no digit image but
						// still sets the text.
						str = arrItem.get(iPosition).getMsg();
						if (str.equals("1")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_one);
						}
						if (str.equals("2")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_two);
						}
						if (str.equals("3")) {
							arrItem.get(iPosition)
									.setMsgBack(R.drawable.p_three);
						}
						if (str.equals("4")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_four);
						}
						if (str.equals("5")) {
							arrItem.get(iPosition).setMsgBack(R.drawable.p_five);
						}
						arrItem.get(iPosition).setTvMsg(str);

						gridview.setAdapter(adapter);
					}
					// Once no hints are left, the button shows its used-up image. Later presses
					// only set this image again.
					if (iTiShiCiShu == 0) {
						btnPro.setBackgroundResource(R.drawable.help_down);
					}

				}

				break;
			case R.id.btnFinish:
				// During the tutorial, Finish shows the tutorial-end dialog instead of checking
				// the board. Clearing IsHelp makes this happen once.
				if (IsHelp && FirstRun) {
					myDialog1 dlg = new myDialog1(MainActivity.this,
							R.style.MyDialog);
					dlg.show();
					IsHelp = false;
					break;
				}

				if (iCount1 == 3) {
					boolean b1 = true;// 横竖是否都没有重复的数字
					boolean b2 = true;// 算式是否都正确
					boolean b3 = false;// 是否有未填写的格子
					// Freezes the clock while checking. It stays frozen after a failure until a
					// cell is tapped.
					iGameState = 1;
					// A cell holding " " is empty. One empty cell fails the board before any
					// arithmetic runs, which also keeps Integer.parseInt in the cage checks from
					// receiving " ".
					for (int i = 0; i < 9; i++) {
						if (arrItem.get(i).getTvMsg().equals(" ")) {
							b3 = true;
							b1 = false;
							b2 = false;
							break;
						}
					}
					if (!b3) {
						// One pass over the cells. For each cell it checks for the same digit to
						// its right in the row, the same digit below in the column, and the cell's
						// cage.
						for (int i = 0; i < 9; i++) {
							// Row check: each cell is compared with every cell to its right, so
							// each pair is compared once. Example: cell 0 against 1 and 2, then
							// cell 1 against 2.
							switch (i) {
							case 0:
							case 3:
							case 6:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 1:
							case 4:
							case 7:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg()))// 与右侧邻居为同一个数字
								{
									b1 = false;
								}
								break;
							case 2:

								break;
							case 5:

								break;

							case 8:
							default:
								break;
							}
							// Column check done the same way with a step of 3. Example: cell 0
							// against 3 and 6.
							switch (i) {
							case 0:
							case 1:
							case 2:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 3).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 6)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 3:
							case 4:
							case 5:

								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 3).getTvMsg()))// 与下面邻居为同一个数字
								{
									b1 = false;
								}
								break;
							case 6:

								break;
							case 7:

								break;
							case 8:
							default:
								break;
							}

							// Cage check. Cells of one cage share the same TvBack value. Shapes
							// are tried in a fixed order, and the first one whose cells all share
							// cell i's background is taken. Three-cell cages go to YuSuan_general
							// and two-cell cages to YuSuan. A cell with no matching neighbour must
							// itself hold TvResult.
							switch (i) {
							case 0:
								// A false flag marks a cell already checked as part of an earlier
								// cage, so it passes here.
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {

									b2 = YuSuan_general(i, i + 1, i + 2);
									// Mark the partners so their own turn skips them.
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {

									b2 = YuSuan_general(i, i + 3, i + 4);
									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);
									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);
									arrItem.get(i + 1).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);
									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 1:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);
									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvFuhao()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 2:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 6);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 6).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);

									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 3:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);
									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 4:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 4);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 4).getTvBack()) {
									b2 = YuSuan_general(i, i + 3, i + 4);

									arrItem.get(i + 3).setBool(false);
									arrItem.get(i + 4).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 3).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 3);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 3).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);

									arrItem.get(i + 3).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 5:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 3).getTvBack()) {
									b2 = YuSuan(i, i + 3);

									arrItem.get(i + 3).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;
							case 6:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {

									b2 = YuSuan_general(i, i + 1, i + 2);

									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 7:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()) {

									b2 = YuSuan(i, i + 1);

									arrItem.get(i + 1).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 8:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvResult()
										.equals(arrItem.get(i).getTvMsg())) {
								} else {
									b2 = false;
								}
								break;
							default:
								break;
							}
							// Stop at the first wrong cage. Later cells then skip their row and
							// column checks, which cannot change the result because b2 is already
							// false.
							if (!b2)
								break;
						}
					}

					// Both the no-repeat rule and every cage must hold.
					if (b1 && b2) {
						iGameState = 1;
						myDialog dlg = new myDialog(MainActivity.this,
								R.style.MyDialog);

						dlg.show();

					} else {
						// b3 tells an incomplete board apart from a wrong one for the message
						// shown.
						if (b3) {
							tvWarn.setText(" "
									+ getString(R.string.tishiwanzheng));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						} else {
							tvWarn.setText(" " + getString(R.string.tishicuowu));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						}

					}

				}
				// 4X4
				if (iCount1 == 4) {

					boolean b1 = true;// 横竖是否都没有重复的数字
					boolean b2 = true;// 算式是否都正确
					boolean b3 = false;// 是否有未填写的格子
					// The 4x4 check records cells already covered by a cage in these local flags
					// instead of clearing a flag on the items. bN1 stands for cell N, and the
					// board's items are left unchanged.
					boolean b11 = false;
					boolean b21 = false;
					boolean b31 = false;
					boolean b41 = false;
					boolean b51 = false;
					boolean b61 = false;
					boolean b71 = false;
					boolean b81 = false;
					boolean b91 = false;
					boolean b101 = false;
					boolean b111 = false;
					boolean b121 = false;
					boolean b131 = false;
					boolean b141 = false;
					boolean b151 = false;
					iGameState = 1;
					for (int i = 0; i < 16; i++) {
						if (arrItem.get(i).getTvMsg().equals(" ")) {
							b3 = true;
							b1 = false;
							b2 = false;
							break;
						}
					}
					if (!b3) {
						for (int i = 0; i < 16; i++) {
							switch (i) {
							// Row check for a row 4 wide: a cell in column 0 is compared with
							// three cells to its right, column 1 with two, and column 2 with one.
							case 0:
							case 4:
							case 8:
							case 12:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 3)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 1:
							case 5:
							case 9:
							case 13:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 2:
							case 6:
							case 10:
							case 14:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())) {
									b1 = false;
								}
								break;
							case 3:
							case 7:
							case 11:
							case 15:
							default:
								break;
							}
							// Column check with a step of 4. Example: cell 1 is compared with 5, 9
							// and 13.
							switch (i) {
							case 0:
							case 1:
							case 2:
							case 3:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 4).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 8)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 12)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 4:
							case 5:
							case 6:
							case 7:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 4).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 8)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 8:
							case 9:
							case 10:
							case 11:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 4).getTvMsg())) {
									b1 = false;
								}
								break;
							case 12:
							case 13:
							case 14:
							case 15:
							default:
								break;
							}

							// Shapes tried, in order: two cells to the right, two cells down, and
							// L shapes using the right neighbour, the cell below and the one
							// diagonally below. Three-cell cages use YuSuan_general and two-cell
							// cages YuSuan_general1.
							switch (i) {
							case 0:
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b11 = true;
									b21 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b41 = true;
									b81 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b11 = true;
									b51 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b41 = true;
									b51 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b11 = true;
									b41 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b11 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b41 = true;

								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 1:
								// Cell 1 was already checked with cell 0's cage.
								if (b11) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b21 = true;
									b31 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b51 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b21 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b51 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b21 = true;
									b51 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b21 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b51 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 2:
								if (b21) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b61 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b31 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b61 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b31 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b31 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b61 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 3:
								if (b31) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b71 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b71 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;
							case 4:
								if (b41) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b51 = true;
									b61 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b81 = true;
									b121 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b51 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b81 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b51 = true;
									b81 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b51 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b81 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 5:
								if (b51) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b61 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b91 = true;
									b131 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b61 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b91 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b61 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b61 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b91 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;
							case 6:
								if (b61) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b101 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b71 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b101 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b101 = true;
									b71 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b71 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b101 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 7:
								if (b71) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 8).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 8);
									b111 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b111 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 8:
								if (b81) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b91 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b91 = true;
									b131 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b121 = true;
									b131 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b121 = true;
									b91 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b91 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b121 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 9:
								if (b91) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b101 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b101 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b131 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b131 = true;
									b101 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b101 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b131 = true;
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 10:
								if (b101) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 5);
									b111 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 5).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 5);
									b141 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_general(i, i + 4, i + 1);
									b141 = true;
									b111 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b111 = true;

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b141 = true;
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;

							case 11:
								if (b111) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 4).getTvBack()) {
									b2 = YuSuan_general1(i, i + 4);
									b151 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 12:
								if (b121) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b131 = true;
									b141 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b131 = true;

								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 13:
								if (b131) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_general(i, i + 1, i + 2);
									b141 = true;
									b151 = true;
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b141 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 14:
								if (b141) {
									b2 = true;
									break;
								}

								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()) {
									b2 = YuSuan_general1(i, i + 1);
									b151 = true;

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;

							case 15:
								if (b151) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvResult()
										.equals(arrItem.get(i).getTvMsg())) {
								} else {

									b2 = false;
								}
								break;
							default:
								break;

							}

							if (!b2)
								break;

						}

					}

					// iGameState was already set to 1 when the check began, so the clock stays
					// frozen for the dialog.
					if (b1 && b2) {

						myDialog dlg = new myDialog(MainActivity.this,
								R.style.MyDialog);

						dlg.show();

					} else {
						if (b3) {
							tvWarn.setText(" "
									+ getString(R.string.tishiwanzheng));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						} else {
							tvWarn.setText(" " + getString(R.string.tishicuowu));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						}
					}

				}

				// 5X5
				if (iCount1 == 5) {
					boolean b1 = true;// 横竖是否都没有重复的数字
					boolean b2 = true;// 算式是否都正确
					boolean b3 = false;// 是否有未填写的格子
					iGameState = 1;
					for (int i = 0; i < 25; i++) {
						if (arrItem.get(i).getTvMsg().equals(" ")) {
							b3 = true;
							b1 = false;
							b2 = false;
							break;
						}
					}
					if (!b3) {
						for (int i = 0; i < 25; i++) {
							switch (i) {
							case 0:
							case 5:
							case 10:
							case 15:
							case 20:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 3)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 4)
														.getTvMsg())) {
									b1 = false;
								}
								break;

							case 1:
							case 6:
							case 11:
							case 16:
							case 21:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 3)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 2:
							case 7:
							case 12:
							case 17:
							case 22:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 2)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 3:
							case 8:
							case 13:
							case 18:
							case 23:

								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 1).getTvMsg())) {
									b1 = false;
								}
								break;
							case 4:
							case 9:
							case 14:
							case 19:
							case 24:
							default:
								break;
							}
							switch (i) {
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 10)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 15)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 20)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 5:
							case 6:
							case 7:
							case 8:
							case 9:


								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 10)
														.getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 15)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 10:
							case 11:
							case 12:
							case 13:
							case 14:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())
										|| arrItem
												.get(i)
												.getTvMsg()
												.equals(arrItem.get(i + 10)
														.getTvMsg())) {
									b1 = false;
								}
								break;
							case 15:
							case 16:
							case 17:
							case 18:
							case 19:
								if (arrItem.get(i).getTvMsg()
										.equals(arrItem.get(i + 5).getTvMsg())) {
									b1 = false;
								}
								break;
							case 20:
							case 21:
							case 22:
							case 23:
							case 24:
							default:
								break;
							}

							// Cells are grouped by which shapes fit inside the 5x5 board. Columns
							// 0 to 2 of rows 0 to 2 can reach i + 2 and i + 10. Column 3 cannot
							// reach i + 2. Column 4 only reaches downwards. Rows 3 and 4 only
							// reach right or one row down.
							switch (i) {
							case 0:
							case 1:
							case 2:
							case 5:
							case 6:
							case 7:
							case 10:
							case 11:
							case 12:
								// A false flag means the cell was already checked with an earlier
								// cage.
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									// Three-cell cages use YuSuan_hard and two-cell cages
									// YuSuan_hard1.
									b2 = YuSuan_hard(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 10).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 10);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 10).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;

							case 3:
							case 8:
							case 13:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 10).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 10);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 10).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {
									if (!arrItem.get(i).getTvFuhao()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 4:
							case 9:
							case 14:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 10).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 10);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 10).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}

								}
								break;
							case 15:
							case 16:
							case 17:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 18:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 6);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 6).getTvBack()) {
									b2 = YuSuan_hard(i, i + 5, i + 6);
									arrItem.get(i + 5).setBool(false);
									arrItem.get(i + 6).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 5);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 5).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);

								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 5).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);
								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 19:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 5).getTvBack()) {

									b2 = YuSuan_hard1(i, i + 5);
									arrItem.get(i + 5).setBool(false);

								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 20:
							case 21:
							case 22:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()
										&& arrItem.get(i).getTvBack() == arrItem
												.get(i + 2).getTvBack()) {
									b2 = YuSuan_hard(i, i + 1, i + 2);
									arrItem.get(i + 1).setBool(false);
									arrItem.get(i + 2).setBool(false);
								} else if (arrItem.get(i).getTvBack() == arrItem
										.get(i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);

								} else {

									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}
								break;
							case 23:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvBack() == arrItem.get(
										i + 1).getTvBack()) {
									b2 = YuSuan_hard1(i, i + 1);
									arrItem.get(i + 1).setBool(false);
								} else {
									if (!arrItem.get(i).getTvResult()
											.equals(arrItem.get(i).getTvMsg())) {
										b2 = false;
									}
								}

								break;

							case 24:
								if (arrItem.get(i).isBool() == false) {
									b2 = true;
									break;
								}
								if (arrItem.get(i).getTvResult()
										.equals(arrItem.get(i).getTvMsg())) {

								} else {
									b2 = false;
								}
								break;
							default:
								break;

							}

							// Same early stop as on the smaller boards.
							if (!b2)
								break;
						}

					}

					if (b1 && b2) {

						myDialog dlg = new myDialog(MainActivity.this,
								R.style.MyDialog);

						dlg.show();

					} else {
						if (b3) {
							tvWarn.setText(" "
									+ getString(R.string.tishiwanzheng));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						} else {
							tvWarn.setText(" " + getString(R.string.tishicuowu));
							tvWarn.setBackgroundResource(R.drawable.cuowutishi);
						}

					}

				}
				break;
			case R.id.ImgBtnHelp:
				// Opening help also closes the settings panel, so IsDown goes back to true.
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				Intent intent = new Intent();
				intent.setClass(getBaseContext(), HelpActivity.class);
				startActivity(intent);

				IsDown = true;
				break;
			case R.id.ImgBtnJunior:
				// Difficulty buttons close the settings panel and start a new board of that size.
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				IsDown = true;
				jiandanmoshi();

				break;
			case R.id.ImgBtnMiddle:
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				IsDown = true;
				zhongdengmoshi();

				break;

			case R.id.ImgBtnHigh:
				layTime.setVisibility(View.VISIBLE);
				laySetup.setVisibility(View.GONE);
				IsDown = true;
				kunnanmoshi();

				break;
			case R.id.ImgBtnMusic:
				// Toggles the background music held in StartActivity.myPlayer and stores the
				// choice as "IsPlay".
				mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
						.edit();
				isPlay = myshaper.getBoolean("IsPlay", true);

				// A null player takes the else branch, so music is started even when the
				// preference already says on.
				if (isPlay && StartActivity.myPlayer != null) {
					StartActivity.myPlayer.pause();
					ImgBtnMusic.setBackgroundResource(R.drawable.music_down);
					mEditor.putBoolean("IsPlay", false);
					mEditor.commit();
				} else {
					// A new player is created every time music is turned on; the paused one is not
					// resumed.
					StartActivity.myPlayer = MediaPlayer.create(MainActivity.this,
							R.raw.beijingmusic);
					StartActivity.myPlayer.setLooping(true);
					StartActivity.myPlayer.start();
					ImgBtnMusic.setBackgroundResource(R.drawable.btnmusicstyle);
					mEditor.putBoolean("IsPlay", true);
					mEditor.commit();

				}

				break;
			case R.id.lineHelpPic:
				// Sets the field b2, which lets num2 continue the tutorial.
				b2 = true;
				tvWarn.setText("");
				tvWarn.setBackgroundResource(0);
				// Tutorial step: replace the pointing hand with the input animation, then show a
				// second hand animation.
				imgbtnHand.setVisibility(View.GONE);
				imgbtnshuru.setVisibility(View.VISIBLE);
				imgbtnshuru.setBackgroundResource(R.anim.shuru);
				// The cast needs R.anim.shuru to be a frame animation. start() then plays it.
				frameAnimation = (AnimationDrawable) imgbtnshuru.getBackground();
				frameAnimation.start();
				imgbtnHand1.setVisibility(View.VISIBLE);
				imgbtnHand1.setBackgroundResource(R.anim.handdonghua);
				frameAnimation = (AnimationDrawable) imgbtnHand1.getBackground();
				frameAnimation.start();
				break;
			case R.id.num1:

				// Digit buttons of the 3-wide pad. After every cell tap iPosition1 equals
				// iPosition, so restoring at iPosition1 restores the selected cell.
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					// Put back the background saved at selection and remove the input animation.
					// Then set the digit image and the TvMsg text that Finish reads.
					arrItem.get(iPosition1).setTvBack(iDownBack);
					arrItem.get(iPosition).setTvSrc(0);
					str = "1";
					arrItem.get(iPosition).setMsgBack(R.drawable.one);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num2:
				// The default here is true, so the tutorial step runs when nothing is stored yet.
				FirstRun = myshaper.getBoolean("FirstRun", true);
				// After the tutorial picture was tapped, pressing 2 sets IsHelp, so the next
				// Finish shows the tutorial-end dialog.
				if (FirstRun && b2) {
					IsHelp = true;
					imgbtnHand1.setVisibility(View.GONE);
					imgbtnHand2.setVisibility(View.VISIBLE);
					imgbtnHand2.setBackgroundResource(R.anim.handdonghua);
					frameAnimation = (AnimationDrawable) imgbtnHand2.getBackground();
					frameAnimation.start();
					imgbtnshuru.setBackgroundResource(R.drawable.two);

				}
				// The digit still goes into the selected cell, if there is one.
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition1).setTvBack(iDownBack);
					arrItem.get(iPosition).setTvSrc(0);
					str = "2";
					arrItem.get(iPosition).setMsgBack(R.drawable.two);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);

				}

				break;
			case R.id.num3:

				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition1).setTvBack(iDownBack);
					arrItem.get(iPosition).setTvSrc(0);
					str = "3";
					arrItem.get(iPosition).setMsgBack(R.drawable.three);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num1_general:
				// The 4-wide and 5-wide pads follow the same steps as the 3-wide pad.
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "1";
					arrItem.get(iPosition).setMsgBack(R.drawable.one);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num2_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "2";
					arrItem.get(iPosition).setMsgBack(R.drawable.two);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num3_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "3";
					arrItem.get(iPosition).setMsgBack(R.drawable.three);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num4_general:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "4";
					arrItem.get(iPosition).setMsgBack(R.drawable.four);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num1_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "1";
					arrItem.get(iPosition).setMsgBack(R.drawable.one);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num2_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "2";
					arrItem.get(iPosition).setMsgBack(R.drawable.two);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num3_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "3";
					arrItem.get(iPosition).setMsgBack(R.drawable.three);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num4_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "4";
					arrItem.get(iPosition).setMsgBack(R.drawable.four);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;
			case R.id.num5_hard:
				if (bOnClick) {
					tvWarn.setText("");
					tvWarn.setBackgroundResource(0);
					arrItem.get(iPosition).setTvSrc(0);
					arrItem.get(iPosition).setTvBack(iDownBack);
					str = "5";
					arrItem.get(iPosition).setMsgBack(R.drawable.five);
					arrItem.get(iPosition).setTvMsg(str);
					gridview.setAdapter(adapter);
				}
				break;

			default:
				break;
			}

		}

		// Builds a new 5x5 board. It stores the size as "iCount" in "InitValue", resets hints,
		// clock and selection, sizes the grid, and shows the 5-digit pad before filling the cells.
		private void kunnanmoshi() {
			iCount1 = 5;
			mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
					.edit();
			mEditor.putInt("iCount", iCount1);
			mEditor.commit();
			iTiShiCiShu = 3;
			btnPro.setBackgroundResource(R.drawable.btnhelpstyle);
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			// removeAll called with the list itself empties it, so no cell from the previous board
			// survives the refill.
			arrItem.removeAll(arrItem);
			tvWarn.setText(" ");
			tvWarn.setBackgroundResource(0);
			// The clock stays frozen at 00:00.00 until the first cell tap.
			iGameState = 1;
			tvtimeshow.setText("00:00.00");
			iTime = 0;
			iSec = 0;
			iMiu = 0;
			iPosition = 0;
			iPosition1 = 0;
			iDownBack1 = 0;
			iDownBack = 0;
			bOnClick = false;
			// Sizes are in dp times density. Example: 262 dp at density 1.5 gives 393 px.
			params = new RelativeLayout.LayoutParams((int) (262 * density),
					(int) (268 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			// -1 is RelativeLayout.TRUE, which centres the grid horizontally.
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.VISIBLE);
			initData();
			allBacks_hard();
			alliNums_hard();
			allFuhao_hard();
			// The column count must equal iCount1 so each grid row wraps at the index the checks
			// assume.
			gridview.setNumColumns(iCount1);
			adapter.notifyDataSetChanged();
		}

		// Builds a new 4x4 board with the 4-digit pad, following the same steps as the 5x5 board.
		private void zhongdengmoshi() {
			iTiShiCiShu = 3;
			btnPro.setBackgroundResource(R.drawable.btnhelpstyle);
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			iCount1 = 4;
			mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
					.edit();
			mEditor.putInt("iCount", iCount1);
			mEditor.commit();
			arrItem.removeAll(arrItem);
			tvWarn.setText(" ");
			tvWarn.setBackgroundResource(0);
			iGameState = 1;
			tvtimeshow.setText("00:00.00");
			iPosition = 0;
			iPosition1 = 0;
			iDownBack1 = 0;
			iDownBack = 0;
			params = new RelativeLayout.LayoutParams((int) (249 * density),
					(int) (255 * density));
			params.setMargins(0, (int) (110 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.GONE);
			num_layout_general.setVisibility(View.VISIBLE);
			num_layout_hard.setVisibility(View.GONE);
			bOnClick = false;
			iTime = 0;
			iSec = 0;
			iMiu = 0;
			initData();
			allBacks_general();
			alliNums_general();
			allFuhao_general();
			gridview.setNumColumns(iCount1);
			adapter.notifyDataSetChanged();
		}

		// Builds a new 3x3 board with the 3-digit pad, following the same steps.
		private void jiandanmoshi() {
			iCount1 = 3;
			mEditor = getSharedPreferences("InitValue", Activity.MODE_PRIVATE)
					.edit();
			mEditor.putInt("iCount", iCount1);
			mEditor.commit();
			iTiShiCiShu = 3;
			btnPro.setText("X" + Integer.toString(iTiShiCiShu));
			btnPro.setBackgroundResource(R.drawable.btnhelpstyle);
			arrItem.removeAll(arrItem);
			tvWarn.setText(" ");
			tvWarn.setBackgroundResource(0);
			iGameState = 1;
			tvtimeshow.setText("00:00.00");
			iPosition = 0;
			params = new RelativeLayout.LayoutParams((int) (186 * density),
					(int) (192 * density));
			params.setMargins(0, (int) (115 * density), 0, 0);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
			gridview.setLayoutParams(params);
			num_layout.setVisibility(View.VISIBLE);
			num_layout_general.setVisibility(View.GONE);
			num_layout_hard.setVisibility(View.GONE);
			bOnClick = false;
			iTime = 0;
			iSec = 0;
			iMiu = 0;
			initData();
			allBacks();
			alliNums();
			allFuhao();
			gridview.setNumColumns(iCount1);
			adapter.notifyDataSetChanged();
		}

		// Checks a two-cell cage. The operator and target come from the first cell x. "-" gives
		// the absolute difference, so 1 and 3 give 2 in either order. Any other operator leaves z
		// at 0. The result is compared as text, so TvResult must be a plain decimal. Both cells
		// must hold digits.
		private boolean YuSuan(int x, int y) {
			int z = 0;
			int t1 = Integer.parseInt((arrItem.get(x).getTvMsg()));
			int t2 = Integer.parseInt((arrItem.get(y).getTvMsg()));
			if (arrItem.get(x).getTvFuhao().equals("+")) {
				z = t1 + t2;
			}
			if (arrItem.get(x).getTvFuhao().equals("*")) {
				z = t1 * t2;
			}
			if (arrItem.get(x).getTvFuhao().equals("-")) {
				if (t1 > t2) {
					z = t1 - t2;
				} else {
					z = t2 - t1;
				}
			}

			return Integer.toString(z).equals(arrItem.get(x).getTvResult());
		}

		// Win dialog. It shows the time used, and on OK it records a best time for the size and
		// starts a new board of the same size.
		class myDialog extends Dialog {
			private Button btnok;
			private TextView txtUseTime;
			Context context;

			public myDialog(Context context) {
				super(context);
				this.context = context;
			}

			public myDialog(Context context, int theme) {
				super(context, theme);
				this.context = context;
			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.dialog);
				btnok = (Button) findViewById(R.id.btnok);
				txtUseTime = (TextView) findViewById(R.id.txtUseTime);
				// The time is still frozen because Finish set iGameState to 1 before checking.
				txtUseTime.setText(getString(R.string.usetime)
						+ tvtimeshow.getText());
				btnok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						// The board is only rebuilt once the dialog has been dismissed.
						if (!isShowing()) {
							if (iCount1 == 3) {
								myshaper = MainActivity.this.getSharedPreferences(
										"InitValue", Activity.MODE_PRIVATE);
								String str = null;
								// With nothing stored, any time below "59:59.99" is recorded.
								str = myshaper.getString("Time", "59:59.99");
								String str_time = tvtimeshow.getText().toString();

								// Both strings have the fixed form mm:ss.cc, so the first
								// differing character decides. Example: "01:05.30" against a
								// stored "01:12.00" differs at the tens of seconds, '0' < '1', so
								// it is stored. An equal time leaves the stored value.
								for (int i = 0; i < str.length(); i++) {
									if (str_time.charAt(i) < str.charAt(i)) {
										mEditor = MainActivity.this
												.getSharedPreferences("InitValue",
														Activity.MODE_PRIVATE)
												.edit();
										mEditor.putString("Time", tvtimeshow
												.getText().toString());
										mEditor.commit();
										break;
									} else if (str_time.charAt(i) > str.charAt(i)) {
										break;
									}

								}
								jiandanmoshi();

							}
							if (iCount1 == 4) {
								myshaper = MainActivity.this.getSharedPreferences(
										"InitValue", Activity.MODE_PRIVATE);
								String str = null;
								// The 4x4 best time is kept under "Time_Normal" and the 5x5 best
								// time under "Time_Hard".
								str = myshaper.getString("Time_Normal", "59:59.99");
								String str_time = tvtimeshow.getText().toString();

								for (int i = 0; i < str.length(); i++) {
									if (str_time.charAt(i) < str.charAt(i)) {
										mEditor = MainActivity.this
												.getSharedPreferences("InitValue",
														Activity.MODE_PRIVATE)
												.edit();

										mEditor.putString("Time_Normal", tvtimeshow
												.getText().toString());
										mEditor.commit();
										break;
									} else if (str_time.charAt(i) > str.charAt(i)) {
										break;

									}
								}

								zhongdengmoshi();
							}
							if (iCount1 == 5) {
								myshaper = MainActivity.this.getSharedPreferences(
										"InitValue", Activity.MODE_PRIVATE);
								String str = null;
								str = myshaper.getString("Time_Hard", "59:59.99");
								String str_time = tvtimeshow.getText().toString();

								for (int i = 0; i < str.length(); i++) {
									if (str_time.charAt(i) < str.charAt(i)) {
										mEditor = MainActivity.this
												.getSharedPreferences("InitValue",
														Activity.MODE_PRIVATE)
												.edit();

										mEditor.putString("Time_Hard", tvtimeshow
												.getText().toString());
										mEditor.commit();
										break;
									} else if (str_time.charAt(i) > str.charAt(i)) {
										break;

									}
								}

								kunnanmoshi();
							}
						}

					}
				});
			}

		}

		// Tutorial-end dialog. On OK it stores FirstRun as false so the tutorial does not return,
		// hides the tutorial layer, shows the grid and starts a 3x3 board.
		class myDialog1 extends Dialog {
			private Button btnok;
			Context context;

			public myDialog1(Context context) {
				super(context);
				this.context = context;
			}

			public myDialog1(Context context, int theme) {
				super(context, theme);
				this.context = context;
			}

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.dialog);
				btnok = (Button) findViewById(R.id.btnok);
				btnok.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dismiss();
						if (!isShowing()) {
							imgbtnHand2.setVisibility(View.GONE);
							mEditor = getSharedPreferences("InitValue",
									Activity.MODE_PRIVATE).edit();
							mEditor.putBoolean("FirstRun", false);
							mEditor.commit();
							linefirst.setVisibility(View.GONE);
							gridview.setVisibility(View.VISIBLE);

							jiandanmoshi();
						}

					}
				});
			}
		}

	};
}
